/*
 * Click handler that routes on the static DataBarangActivity.form_kembali. "tambah_penjualan" and
 * "tambah_koreksi" call formtambahpenjualan or formtambahkoreksi on the activity and stay in it.
 * "list_pesanan" and "utama" start DataPenjualanActivity or MainActivity and finish this activity;
 * the second also sets SetKoneksiActivity.otomatis_mulai_index to 4. Any other value, null
 * included, does nothing.
 */
package andro.sidretail.modulpenjualan;

import andro.sidretail.MainActivity;
import andro.sidretail.SetKoneksiActivity;

import android.content.Intent;
import android.view.View;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class DataBarangActivityClosure2  implements View.OnClickListener
{
  public static transient volatile IncrementalChange $change;
  public static final  long serialVersionUID = 0L;

  /**
   * this$0 is stored before the hook test. init$args gets the activity and an empty array, and
   * init$body gets the returned arguments with this in slot 0.
   */
  public DataBarangActivityClosure2(DataBarangActivity paramDataBarangActivity) { IncrementalChange localIncrementalChange = $change; this.this$0 = paramDataBarangActivity; if (localIncrementalChange != null) { Object[] arrayOfObject1 = (Object[])localIncrementalChange._access$dispatch("init$args.([Landro/sidretail/modulpenjualan/DataBarangActivity$2;Landro/sidretail/modulpenjualan/DataBarangActivity;[Ljava/lang/Object;)Ljava/lang/Object;", new Object[] { null, paramDataBarangActivity, new Object[0] }); Object[] arrayOfObject2 = (Object[])arrayOfObject1[0]; arrayOfObject2[0] = this; localIncrementalChange._access$dispatch("init$body.(Landro/sidretail/modulpenjualan/DataBarangActivity$2;Landro/sidretail/modulpenjualan/DataBarangActivity;[Ljava/lang/Object;)V", arrayOfObject2); } } 
  /**
   * The clicked View is not read. Each test puts the literal first, so a null form_kembali makes
   * equals return false instead of throwing. Each match returns, so at most one branch runs.
   */
  public void onClick(View paramView) { if ($change != null) { $change._access$dispatch("onClick.(Landroid/view/View;)V", new Object[] { this, paramView }); return; } if ("tambah_penjualan".equals(DataBarangActivity.form_kembali))
    {
      // Only this branch writes a trace line to standard output.
      System.out.println("kembali ke form penjualan");
      this.this$0.formtambahpenjualan();
      return;
    }
    if ("tambah_koreksi".equals(DataBarangActivity.form_kembali))
    {
      this.this$0.formtambahkoreksi();
      return;
    }
    if ("list_pesanan".equals(DataBarangActivity.form_kembali))
    {
      Intent intent = new Intent(this.this$0, DataPenjualanActivity.class);
      // Request code 0 is passed. The finish right after takes this activity off the back stack,
      // so Back from DataPenjualanActivity does not return here.
      this.this$0.startActivityForResult(intent, 0);
      this.this$0.finish();
      return;
    }
    if ("utama".equals(DataBarangActivity.form_kembali))
    {
      Intent intent = new Intent(this.this$0, MainActivity.class);
      this.this$0.startActivityForResult(intent, 0);
      // The launch is posted to the system and cannot run MainActivity's code while this handler
      // holds the main thread. The static is therefore already 4 by the time MainActivity starts.
      SetKoneksiActivity.otomatis_mulai_index = 4;
      this.this$0.finish();
      return;
    } } 

/**
 * Final, and every branch reads it, either to call an activity method or as the Context for the
 * Intent and the caller of finish.
 */
public final  DataBarangActivity this$0;

  // Instant Run: re-runs a constructor picked by the patched class
  DataBarangActivityClosure2(Object[] paramArrayOfObject, InstantReloadException paramInstantReloadException) { try { String str = (String)paramArrayOfObject[1]; switch (str.hashCode()) { case -1968665286: this.this$0 = null; break; case 1077753382: this.this$0 = (DataBarangActivity)paramArrayOfObject[2]; break; default: throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", new Object[] { str, Integer.valueOf(str.hashCode()), "andro/sidretail/modulpenjualan/DataBarangActivity$2" })); } } catch (Throwable localThrowable) { throw rethrow$(localThrowable); } } 

  // Instant Run: lets patched code call the superclass methods
  public static Object access$super(DataBarangActivityClosure2 paramDataBarangActivityClosure2, String paramString, Object... paramArrayOfObject) { try { Object localObject; switch (paramString.hashCode()) { case -2128160755: localObject = paramDataBarangActivityClosure2.super$toString(); break; case -1554832987: paramDataBarangActivityClosure2.super$finalize(); localObject = null; break; case -1021472056: paramDataBarangActivityClosure2.super$wait(((Number)paramArrayOfObject[0]).longValue()); localObject = null; break; case 244142972: paramDataBarangActivityClosure2.super$wait(); localObject = null; break; case 1814730534: localObject = new Boolean(paramDataBarangActivityClosure2.super$equals(paramArrayOfObject[0])); break; case 2025021518: localObject = paramDataBarangActivityClosure2.super$clone(); break; default: throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", new Object[] { paramString, Integer.valueOf(paramString.hashCode()), "andro/sidretail/modulpenjualan/DataBarangActivity$2" })); } return localObject; } catch (Throwable localThrowable) { throw rethrow$(localThrowable); } } 

  // Rethrows any throwable without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow$(Throwable paramThrowable) throws T { throw (T)paramThrowable; } 
  private String super$toString() { return super.toString(); } 
  private void super$finalize() throws Throwable { super.finalize(); } 
  private void super$wait(long paramLong) throws InterruptedException { super.wait(paramLong); } 
  private void super$wait() throws InterruptedException { super.wait(); } 
  /**
   * Identity comparison from Object, true only for this same listener.
   */
  private boolean super$equals(Object paramObject) { return super.equals(paramObject); } 
  /**
   * Object.clone throws CloneNotSupportedException for this non-Cloneable class.
   */
  private Object super$clone() throws CloneNotSupportedException { return super.clone(); } 
}
