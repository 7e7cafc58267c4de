/*
 * Opens a TCP session to a server whose host, port, login name and password come from static
 * fields of SetKoneksiActivity, sends a login line, then reads replies until a welcome, a refusal
 * or a "<nick> Connected to system" line settles the flags. The constructor does this
 * synchronously, so creating an instance blocks on the network for up to 30 seconds per connect or
 * read. sendMessage then writes one request through the same writer and reads lines until one fits
 * the terminator it was given, and close shuts the socket and clears the flags. The public fields
 * are shared by all three, so sendMessage depends on the out and in_msg left by the constructor.
 * The constructor, sendMessage and close first check $change and, when it is set, hand the call to
 * it instead of running their own body.
 */
package andro.sidretail;

import android.util.Log;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.UnknownHostException;

public class KoneksiTcp 
{
	  public static transient volatile IncrementalChange $change = null;

	  public static final long serialVersionUID = 0L;
	/**
	 * Becomes true only when the server echoes the nick's connected line during login; close
	 * resets it.
	 */
	public boolean verified;
    public BufferedReader in_msg;
    public PrintWriter out;
    /**
     * In this class it is only ever set true, so both read loops end only by break, return or
     * exception.
     */
    public boolean ulangi;
    public String serverMessage;
    public InetAddress serverAddr;
    public Socket socket;
    /**
     * Set by the welcome line and also by the refusal line, so true alone does not mean login
     * succeeded.
     */
    public boolean connected;
    public String result;
    
    
	public KoneksiTcp()
	{
		super();
		initConstructor();
	}     
	
	 
  private void initConstructor() {
    IncrementalChange change = $change;
    if(change != null) {
      Object[] args = (Object[])change._access$dispatch("init$args.([Landro/sidretail/KoneksiTcp;[Ljava/lang/Object;)Ljava/lang/Object;", (Object)null, new Object[0]);
      Object[] bodyArgs = (Object[])args[0];
      this.initFromArgs(args, (InstantReloadException)null);
      bodyArgs[0] = this;
      change._access$dispatch("init$body.(Landro/sidretail/KoneksiTcp;[Ljava/lang/Object;)V", bodyArgs);
    } else {
  // Defaults are set before connecting so a failure leaves verified false and out null, which
  // sendMessage turns into "belum konek".
  this.verified = false;
                in_msg = null;
                out = null;
                ulangi = true;
		result = null;  
		serverAddr = null;
		socket = null;
                try {
                          String nick = SetKoneksiActivity.operator;
                          String password = SetKoneksiActivity.password;
                          Integer prt = SetKoneksiActivity.port;
                          String ipadd = SetKoneksiActivity.ipaddres;
                          // An unknown host throws UnknownHostException, caught below with the
                          // fields still at their defaults.
                          serverAddr = InetAddress.getByName(ipadd);
                          socket = new Socket();
                          socket.connect(new InetSocketAddress(serverAddr, prt), 30000);
                          // The 30 s read timeout makes a silent server's readLine throw
                          // SocketTimeoutException, an IOException, instead of blocking forever.
                          socket.setSoTimeout(30000);
                          //Kirim data pertama buat identifikasi
                          out = new PrintWriter(new BufferedWriter(
                                          new OutputStreamWriter(socket.getOutputStream())),true);
                          // The writer autoflushes on println, so with nick "kasir1" and password
                          // "abc" the line "nick=kasir1#PASS=abc" is sent at once.
                          out.println("nick=" + nick + "#PASS=" + password);

                          in_msg = new BufferedReader(new InputStreamReader(socket.getInputStream()));
                          while (ulangi)
                          {
                                  serverMessage = in_msg.readLine();
                                  if (serverMessage == null) break; // server closed the connection

                                  if (serverMessage != null)
                                  {
                                          // A refusal marks the session connected but unverified
                                          // and stops the login read.
                                          if (serverMessage.equals("Otorisasi server P2P gagal atau belum register"))
                                          {
                                                  this.connected = true;
                                                  this.verified = false;

                                                  break;
                                          }

                                          if (serverMessage.equals("Welcome to server P2P SID"))
                                          {
                                                  this.connected = true;
                                          }
                                          if ((this.connected) && (serverMessage.indexOf("LIST_USER#") >= 0))
                                          {
                                                  // Keeps only the text after the last '#', so
                                                  // "LIST_USER#a#b" stores "b".
                                                  SetKoneksiActivity.usertujuan = serverMessage.substring(serverMessage.lastIndexOf("#") + 1, serverMessage.length());
                                          }

                                          // The match ignores case: nick "kasir1" builds "KASIR1
                                          // CONNECTED TO SYSTEM", found anywhere in the uppercased
                                          // line.
                                          if (serverMessage.toUpperCase().indexOf(nick.toUpperCase() + " Connected to system".toUpperCase()) >= 0)
                                          {
                                                  this.verified = true;

                                                  break;
                                          }
                                  }
                          }

                  }
                  catch (UnknownHostException e1) {
                          // Failures are only printed; the constructor still returns normally,
                          // leaving verified false.
                          e1.printStackTrace();
                  }
                  catch (IOException e1) {
                          e1.printStackTrace();
                  }
    }

  }

  /**
   * Used by the hot-swap runtime to build an instance and then run the constructor body chosen in
   * initFromArgs.
   */
  KoneksiTcp(Object[] args, InstantReloadException exception) {
    this.initFromArgs(args, exception);
  }

  private void initFromArgs(Object[] args, InstantReloadException exception) {
    try {
      // args[1] holds a constructor descriptor; an unmatched hash throws InstantReloadException,
      // passed on unchecked by rethrow$.
      switch (((String)args[1]).hashCode()) {
        case -1968665286:
          break;
        case 1135787771:
          this.initConstructor();
          break;
        default:
          throw new InstantReloadException(String.format("String switch could not find \'%s\' with hashcode %s in %s", new Object[]{args[1], Integer.valueOf(((String)args[1]).hashCode()), "andro/sidretail/KoneksiTcp"}));
      }
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }

  }

  // Routes super calls of hot-swapped code to the Object methods.
  public static Object access$super(KoneksiTcp tcp, String name, Object... args) {
    try {
      Object result;
      // The hash of name picks which Object method to call; any other name throws
      // InstantReloadException.
      switch (name.hashCode()) {
        case -2128160755:
          result = tcp.super$toString();
          break;
        case -1554832987:
          tcp.super$finalize();
          result = null;
          break;
        case -1021472056:
          tcp.super$wait(((Number) args[0]).longValue());
          result = null;
          break;
        case 244142972:
          tcp.super$wait();
          result = null;
          break;
        case 1814730534:
          result = new Boolean(tcp.super$equals(args[0]));
          break;
        case 2025021518:
          result = tcp.super$clone();
          break;
        default:
          throw new InstantReloadException(String.format("String switch could not find \'%s\' with hashcode %s in %s", new Object[]{name, Integer.valueOf(name.hashCode()), "andro/sidretail/KoneksiTcp"}));
      }
      return result;
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  
	public String sendMessage(String message, String batas_akhir)
	{
    IncrementalChange change = $change;
    if(change != null) {
      return (String)change._access$dispatch("sendMessage.(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;", this, message, batas_akhir);
    } else {
			String temp_string="MULAI";
			int posisi=0;

			// checkError flushes and reports any earlier write failure, so a broken or missing
			// writer skips sending entirely.
			if (out != null && !out.checkError())  {
					out.println(message);
	
					while (ulangi)
					{
							try
							{
                                    // Each read may block up to 30 s; a timeout lands in the catch
                                    // below and is returned as text.
                                    serverMessage = in_msg.readLine();
                                    // A null line means the server closed the stream; the thrown
                                    // exception is returned as its toString by the catch.
                                    if (serverMessage == null) throw new IOException("Koneksi ke server terputus");
									// List updates and "Processing..." progress lines never end
									// the wait.
									if ((serverMessage == null) || 
									    (serverMessage.indexOf("LIST_USER#") >= 0) || 
									     (serverMessage.indexOf("Processing...") >= 0)) continue;
									// When batas_akhir is the empty literal, the first line that
									// was not skipped is returned unchanged.
									if (batas_akhir == "")
									{
											return serverMessage;
									} 

									// These server error markers are checked before the
									// terminator, so any of them ends the wait with a fixed
									// message or the line itself.
									if (serverMessage.indexOf("PERINTAH_SQL_INVALID") >= 0) return "Format SQL yang dikirim salah, hubungi vendor.example";
									if (serverMessage.indexOf("FORMAT_REQUEST_ERROR") >= 0) return "Format Request yang dikirim salah, hubungi vendor.example";
									if (serverMessage.indexOf("User destination has offline") >= 0) return "Server yang di toko offline...";
									if (serverMessage.indexOf("Toko tidak menjawab request anda") >= 0) return "Server di toko tidak menjawab request anda, transaksi batal...";
									if (serverMessage.indexOf("Error") >= 0) return serverMessage;
									if (serverMessage.indexOf("TIDAK_ADA_AKSES") >= 0) return "Akses ditolak...";
									if (batas_akhir.equals("SQL_RESULT"))
									{
											if (serverMessage.indexOf("SQL_RESULT") >= 0)
											{
													// temp_string starts as "MULAI" and the branch
													// returns, so only the first result line of a call
													// is used.
													if (temp_string.equals("MULAI"))
													{
															// Example: "SQL_RESULT#s#a~^~b" gives posisi 10,
															// becomes "SQL_RESULT#s#a;b", and substring(13)
															// yields "SQL_RESULT#a;b"; posisi is taken before
															// the replacements, so it only lines up when no ';'
															// or "~^~" precedes "#s#".
															posisi = serverMessage.indexOf("#s#");
															// drop ';' and turn the "~^~" separator into ';'
															serverMessage = serverMessage.replace(";", "");
															serverMessage = serverMessage.replace("~^~", ";");
															serverMessage = serverMessage.substring(posisi + 3, serverMessage.length());
															temp_string = serverMessage;
															return "SQL_RESULT#" + temp_string;
											  }
										  }
									 
											else if (serverMessage.equals("SQL_SUKSES_TERKIRIM"))
											{
													// Reached with temp_string still "MULAI" if no
													// result line came first, returning
													// "SQL_RESULT#MULAI".
													return "SQL_RESULT#" + temp_string; 
													}

									  }
									else if (batas_akhir.equals("INSERT_OK"))
									{
											if (serverMessage.indexOf("INSERT_OK") >= 0)	return "INSERT_OK";
									}
									else
									{
											// Any other terminator found in a line returns the
											// terminator itself, unless the line carries
											// "SELECT_SQL_CUSTOM_OK#", when "x
											// SELECT_SQL_CUSTOM_OK#5" returns
											// "SELECT_SQL_CUSTOM_OK#5"; lines that match nothing
											// loop again.
											if (serverMessage.indexOf(batas_akhir) >= 0)
											{
													if (serverMessage.indexOf("SELECT_SQL_CUSTOM_OK#") >= 0)
													{
													 posisi = serverMessage.indexOf("SELECT_SQL_CUSTOM_OK#");
													 serverMessage = serverMessage.substring(posisi, serverMessage.length());
													  return serverMessage;

											 }
										 
										   else
													return batas_akhir;
										 }

								   }
						   }
				   
							catch (Exception e)
							{
								
								// Callers get the exception as a string, not a thrown error.
								Log.e("TCP SI Error", "SI: Error", e);
								e.printStackTrace();
								return e.toString();
							}
			  }

		  // Reached only if ulangi was set false elsewhere, returning the last line read.
		  return serverMessage;
	   }

        else
           {
             return "belum konek";
	   }
    }
  }

  
	public void close()
	{
    IncrementalChange change = $change;
    if(change != null) {
      change._access$dispatch("close.()V", this);
    } else {
			try
			{
				// A null socket, as after a failed host lookup, is skipped; out and in_msg keep
				// their references.
				if (this.socket != null) this.socket.close();
				serverMessage=null;
				this.connected=false;
				this.verified=false;
			} catch (IOException e) {e.printStackTrace();}
    }

	}

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    throw (T) thrown;
  }

  private String super$toString() {
    return super.toString();
  }

  private void super$finalize() throws Throwable {
    super.finalize();
  }

  private void super$wait(long timeout) throws InterruptedException {
    super.wait(timeout);
  }

  private void super$wait() throws InterruptedException {
    super.wait();
  }

  private boolean super$equals(Object other) {
    return super.equals(other);
  }

  private Object super$clone() throws CloneNotSupportedException {
    return super.clone();
  }
 
}
