/*
 * Dialog button listener that turns the text of an EditText into the item-name search key. On a
 * click it writes the text to the static DataBarangActivity.keycarinama, shows a short toast
 * naming it, then calls the activity's onCreate with a null Bundle. Because the key is static, it
 * outlives this listener and is shared by every DataBarangActivity instance. A set $change hook
 * takes over both construction and clicks.
 */
package andro.sidretail.modulpenjualan;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class DataBarangActivityClosure15  implements DialogInterface.OnClickListener
{
  public static transient volatile IncrementalChange $change;
  public static final  long serialVersionUID = 0L;

  /**
   * this$0 and val$input are assigned ahead of the hook test. With a hook, init$args receives a
   * null instance slot, the activity, the EditText and an empty array. init$body then gets the
   * returned argument array with this in slot 0.
   */
  public DataBarangActivityClosure15(DataBarangActivity paramDataBarangActivity, EditText paramEditText) { IncrementalChange localIncrementalChange = $change; this.this$0 = paramDataBarangActivity; this.val$input = paramEditText; if (localIncrementalChange != null) { Object[] arrayOfObject1 = (Object[])localIncrementalChange._access$dispatch("init$args.([Landro/sidretail/modulpenjualan/DataBarangActivity$15;Landro/sidretail/modulpenjualan/DataBarangActivity;Landroid/widget/EditText;[Ljava/lang/Object;)Ljava/lang/Object;", new Object[] { null, paramDataBarangActivity, paramEditText, new Object[0] }); Object[] arrayOfObject2 = (Object[])arrayOfObject1[0]; arrayOfObject2[0] = this; localIncrementalChange._access$dispatch("init$body.(Landro/sidretail/modulpenjualan/DataBarangActivity$15;Landro/sidretail/modulpenjualan/DataBarangActivity;Landroid/widget/EditText;[Ljava/lang/Object;)V", arrayOfObject2); } } 
  /**
   * The text is read at click time, so the last edit before the tap counts, and an empty field
   * stores an empty key. The return after dispatch keeps the plain body from running too.
   */
  public void onClick(DialogInterface paramDialogInterface, int paramInt) { if ($change != null) { $change._access$dispatch("onClick.(Landroid/content/DialogInterface;I)V", new Object[] { this, paramDialogInterface, new Integer(paramInt) }); return; } DataBarangActivity.keycarinama = this.val$input.getText().toString();
    // Example: typing gula shows "Mencari Nama Barang gula".
    Toast.makeText(this.this$0
      .getApplicationContext(), "Mencari Nama Barang " + DataBarangActivity.keycarinama, Toast.LENGTH_SHORT).show();
    // Runs after keycarinama is assigned, so any code onCreate runs sees the new key. The null
    // argument means no saved state is handed in.
    this.this$0.onCreate(null); } 

public final  DataBarangActivity this$0;

/**
 * The field itself, not its text, is captured, which is what lets the click read the latest text.
 */
public final  EditText val$input;

  // Instant Run: re-runs a constructor picked by the patched class
  DataBarangActivityClosure15(Object[] paramArrayOfObject, InstantReloadException paramInstantReloadException) { try { String str = (String)paramArrayOfObject[1]; switch (str.hashCode()) { case -1968665286: this.this$0 = null; this.val$input = null; break; case -1602604851: this.this$0 = (DataBarangActivity)paramArrayOfObject[2]; this.val$input = (EditText)paramArrayOfObject[3]; break; default: throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", new Object[] { str, Integer.valueOf(str.hashCode()), "andro/sidretail/modulpenjualan/DataBarangActivity$15" })); } } catch (Throwable localThrowable) { throw rethrow$(localThrowable); } } 

  // Instant Run: lets patched code call the superclass methods
  public static Object access$super(DataBarangActivityClosure15 paramDataBarangActivityClosure15, String paramString, Object... paramArrayOfObject) { try { Object localObject; switch (paramString.hashCode()) { case -2128160755: localObject = paramDataBarangActivityClosure15.super$toString(); break; case -1554832987: paramDataBarangActivityClosure15.super$finalize(); localObject = null; break; case -1021472056: paramDataBarangActivityClosure15.super$wait(((Number)paramArrayOfObject[0]).longValue()); localObject = null; break; case 244142972: paramDataBarangActivityClosure15.super$wait(); localObject = null; break; case 1814730534: localObject = new Boolean(paramDataBarangActivityClosure15.super$equals(paramArrayOfObject[0])); break; case 2025021518: localObject = paramDataBarangActivityClosure15.super$clone(); break; default: throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", new Object[] { paramString, Integer.valueOf(paramString.hashCode()), "andro/sidretail/modulpenjualan/DataBarangActivity$15" })); } return localObject; } catch (Throwable localThrowable) { throw rethrow$(localThrowable); } } 

  // Rethrows any throwable without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow$(Throwable paramThrowable) throws T { throw (T)paramThrowable; } 
  private String super$toString() { return super.toString(); } 
  private void super$finalize() throws Throwable { super.finalize(); } 
  /**
   * Object.wait with a timeout returns after notify, interrupt or the timeout, and needs this
   * object's monitor to be held.
   */
  private void super$wait(long paramLong) throws InterruptedException { super.wait(paramLong); } 
  private void super$wait() throws InterruptedException { super.wait(); } 
  private boolean super$equals(Object paramObject) { return super.equals(paramObject); } 
  private Object super$clone() throws CloneNotSupportedException { return super.clone(); } 
}
