/*
 * Click handler whose plain path passes the enclosing activity to the static
 * DataBarangActivity.muatData on every click, ignoring the View that was clicked. The constructor
 * captures the activity once in this$0. While the static $change hook is set, construction and
 * clicks are sent to it instead. access$super maps a signature's hashCode to one of the super$
 * helpers and throws InstantReloadException for any other.
 */
package andro.sidretail.modulpenjualan;

import android.view.View;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class DataBarangActivityClosure3  implements View.OnClickListener
{
  /**
   * Volatile, and read into a local in the constructor, so one hook value governs the whole
   * construction.
   */
  public static transient volatile IncrementalChange $change;
  public static final  long serialVersionUID = 0L;

  /**
   * this$0 is set before the hook test, so it holds the activity whichever path runs. init$body
   * receives the argument array from init$args with this in slot 0.
   */
  public DataBarangActivityClosure3(DataBarangActivity paramDataBarangActivity) { IncrementalChange localIncrementalChange = $change; this.this$0 = paramDataBarangActivity; if (localIncrementalChange != null) { Object[] arrayOfObject1 = (Object[])localIncrementalChange._access$dispatch("init$args.([Landro/sidretail/modulpenjualan/DataBarangActivity$3;Landro/sidretail/modulpenjualan/DataBarangActivity;[Ljava/lang/Object;)Ljava/lang/Object;", new Object[] { null, paramDataBarangActivity, new Object[0] }); Object[] arrayOfObject2 = (Object[])arrayOfObject1[0]; arrayOfObject2[0] = this; localIncrementalChange._access$dispatch("init$body.(Landro/sidretail/modulpenjualan/DataBarangActivity$3;Landro/sidretail/modulpenjualan/DataBarangActivity;[Ljava/lang/Object;)V", arrayOfObject2); } } 
  /**
   * The return after dispatch keeps muatData from also running when a hook handles the click.
   * Repeated clicks call muatData once each.
   */
  public void onClick(View paramView) { if ($change != null) { $change._access$dispatch("onClick.(Landroid/view/View;)V", new Object[] { this, paramView }); return; } DataBarangActivity.muatData(this.this$0); } 

/**
 * Final and never reassigned after construction. muatData receives it as its only argument.
 */
public final  DataBarangActivity this$0;

  // Instant Run: re-runs a constructor picked by the patched class
  DataBarangActivityClosure3(Object[] paramArrayOfObject, InstantReloadException paramInstantReloadException) { try { String str = (String)paramArrayOfObject[1]; switch (str.hashCode()) { case -1968665286: this.this$0 = null; break; case 1098090757: this.this$0 = (DataBarangActivity)paramArrayOfObject[2]; break; default: throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", new Object[] { str, Integer.valueOf(str.hashCode()), "andro/sidretail/modulpenjualan/DataBarangActivity$3" })); } } catch (Throwable localThrowable) { throw rethrow$(localThrowable); } } 

  // Instant Run: lets patched code call the superclass methods
  public static Object access$super(DataBarangActivityClosure3 paramDataBarangActivityClosure3, String paramString, Object... paramArrayOfObject) { try { Object localObject; switch (paramString.hashCode()) { case -2128160755: localObject = paramDataBarangActivityClosure3.super$toString(); break; case -1554832987: paramDataBarangActivityClosure3.super$finalize(); localObject = null; break; case -1021472056: paramDataBarangActivityClosure3.super$wait(((Number)paramArrayOfObject[0]).longValue()); localObject = null; break; case 244142972: paramDataBarangActivityClosure3.super$wait(); localObject = null; break; case 1814730534: localObject = new Boolean(paramDataBarangActivityClosure3.super$equals(paramArrayOfObject[0])); break; case 2025021518: localObject = paramDataBarangActivityClosure3.super$clone(); break; default: throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", new Object[] { paramString, Integer.valueOf(paramString.hashCode()), "andro/sidretail/modulpenjualan/DataBarangActivity$3" })); } return localObject; } catch (Throwable localThrowable) { throw rethrow$(localThrowable); } } 

  // Rethrows any throwable without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow$(Throwable paramThrowable) throws T { throw (T)paramThrowable; } 
  /**
   * Object.toString gives the class name, '@' and the hex identity hash.
   */
  private String super$toString() { return super.toString(); } 
  private void super$finalize() throws Throwable { super.finalize(); } 
  private void super$wait(long paramLong) throws InterruptedException { super.wait(paramLong); } 
  /**
   * Blocks until notify or interrupt, and the caller must hold this object's monitor.
   */
  private void super$wait() throws InterruptedException { super.wait(); } 
  private boolean super$equals(Object paramObject) { return super.equals(paramObject); } 
  /**
   * Object.clone rejects this non-Cloneable class with CloneNotSupportedException.
   */
  private Object super$clone() throws CloneNotSupportedException { return super.clone(); } 
}
