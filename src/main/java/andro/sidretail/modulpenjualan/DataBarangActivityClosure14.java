/*
 * Dialog button listener whose whole effect is a long toast reading "OK button clicked", shown on
 * the enclosing activity's application context. The constructor stores that activity in this$0.
 * Whenever the static $change hook is set, both construction and clicks are handed to it, and the
 * plain body is skipped.
 */
package andro.sidretail.modulpenjualan;

import android.content.DialogInterface;
import android.widget.Toast;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class DataBarangActivityClosure14  implements DialogInterface.OnClickListener
{
  /**
   * Volatile, so a hook installed from another thread is seen by the next construction or click.
   * Null means the code below runs as written.
   */
  public static transient volatile IncrementalChange $change;
  public static final  long serialVersionUID = 0L;

  /**
   * this$0 is assigned before the hook test, so it holds the activity on both paths. With a hook,
   * init$args gets a null instance slot, the activity and an empty array. Element 0 of its result
   * is an argument array whose slot 0 is set to this before init$body runs.
   */
  public DataBarangActivityClosure14(DataBarangActivity paramDataBarangActivity) { IncrementalChange localIncrementalChange = $change; this.this$0 = paramDataBarangActivity; if (localIncrementalChange != null) { Object[] arrayOfObject1 = (Object[])localIncrementalChange._access$dispatch("init$args.([Landro/sidretail/modulpenjualan/DataBarangActivity$14;Landro/sidretail/modulpenjualan/DataBarangActivity;[Ljava/lang/Object;)Ljava/lang/Object;", new Object[] { null, paramDataBarangActivity, new Object[0] }); Object[] arrayOfObject2 = (Object[])arrayOfObject1[0]; arrayOfObject2[0] = this; localIncrementalChange._access$dispatch("init$body.(Landro/sidretail/modulpenjualan/DataBarangActivity$14;Landro/sidretail/modulpenjualan/DataBarangActivity;[Ljava/lang/Object;)V", arrayOfObject2); } } 
  /**
   * paramInt is used only for dispatch, so every button given this listener shows the same toast.
   * The return after dispatch keeps the toast from also appearing.
   */
  public void onClick(DialogInterface paramDialogInterface, int paramInt) { if ($change != null) { $change._access$dispatch("onClick.(Landroid/content/DialogInterface;I)V", new Object[] { this, paramDialogInterface, new Integer(paramInt) }); return; } Toast.makeText(this.this$0
      .getApplicationContext(), "OK button clicked", Toast.LENGTH_LONG).show(); } 

/**
 * Final and set once per instance. The plain click path reads it only to get the application
 * context.
 */
public final  DataBarangActivity this$0;

  // Instant Run: re-runs a constructor picked by the patched class
  DataBarangActivityClosure14(Object[] paramArrayOfObject, InstantReloadException paramInstantReloadException) { try { String str = (String)paramArrayOfObject[1]; switch (str.hashCode()) { case -1968665286: this.this$0 = null; break; case 1318554579: this.this$0 = (DataBarangActivity)paramArrayOfObject[2]; break; default: throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", new Object[] { str, Integer.valueOf(str.hashCode()), "andro/sidretail/modulpenjualan/DataBarangActivity$14" })); } } catch (Throwable localThrowable) { throw rethrow$(localThrowable); } } 

  // Instant Run: lets patched code call the superclass methods
  public static Object access$super(DataBarangActivityClosure14 paramDataBarangActivityClosure14, String paramString, Object... paramArrayOfObject) { try { Object localObject; switch (paramString.hashCode()) { case -2128160755: localObject = paramDataBarangActivityClosure14.super$toString(); break; case -1554832987: paramDataBarangActivityClosure14.super$finalize(); localObject = null; break; case -1021472056: paramDataBarangActivityClosure14.super$wait(((Number)paramArrayOfObject[0]).longValue()); localObject = null; break; case 244142972: paramDataBarangActivityClosure14.super$wait(); localObject = null; break; case 1814730534: localObject = new Boolean(paramDataBarangActivityClosure14.super$equals(paramArrayOfObject[0])); break; case 2025021518: localObject = paramDataBarangActivityClosure14.super$clone(); break; default: throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", new Object[] { paramString, Integer.valueOf(paramString.hashCode()), "andro/sidretail/modulpenjualan/DataBarangActivity$14" })); } return localObject; } catch (Throwable localThrowable) { throw rethrow$(localThrowable); } } 

  // Rethrows any throwable without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow$(Throwable paramThrowable) throws T { throw (T)paramThrowable; } 
  /**
   * Object.toString yields the class name, '@' and the hex identity hash.
   */
  private String super$toString() { return super.toString(); } 
  private void super$finalize() throws Throwable { super.finalize(); } 
  private void super$wait(long paramLong) throws InterruptedException { super.wait(paramLong); } 
  private void super$wait() throws InterruptedException { super.wait(); } 
  /**
   * Object.equals compares identity, so this is true only for the same listener.
   */
  private boolean super$equals(Object paramObject) { return super.equals(paramObject); } 
  /**
   * Object.clone throws CloneNotSupportedException here, as the class is not Cloneable.
   */
  private Object super$clone() throws CloneNotSupportedException { return super.clone(); } 
}
