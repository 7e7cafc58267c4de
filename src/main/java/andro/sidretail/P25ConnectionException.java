/*
 * Checked exception whose message is stored both as the exception message and in the public error
 * field.
 */
package andro.sidretail;

public class P25ConnectionException extends Exception
{
	
    private static final long serialVersionUID = 1L;
	
  public String error = "";

  public P25ConnectionException(String msg) {
    super(msg);
    this.error = msg;
  }

  public String getError() {
    return this.error;
  }
}
