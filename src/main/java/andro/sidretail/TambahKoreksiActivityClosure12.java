/*
 * Confirm-button listener for TambahKoreksiActivity that checks the choice stored in the
 * activity's pilihan field, which the list-dialog listener fills, and then either reports an error
 * or hands off to TambahKoreksiActivity.kirimDataKoreksi. The choice is read at click time, so
 * whatever pilihan holds then is what counts. As in the other listeners, a loaded Instant Run
 * patch in $change takes over the constructor and onClick, and access$super routes a patch's calls
 * to the Object methods.
 */
package andro.sidretail;

import android.content.DialogInterface;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class TambahKoreksiActivityClosure12 implements DialogInterface.OnClickListener {
  public static transient volatile IncrementalChange $change;
  
  public static final long serialVersionUID = 0L;
  
  public final TambahKoreksiActivity this$0;
  
  public TambahKoreksiActivityClosure12(TambahKoreksiActivity activity) {
    IncrementalChange change = $change;
    this$0 = activity;
    if (change != null) {
      // Instant Run: a loaded patch supplies the constructor body
      Object[] initArgs = (Object[])change._access$dispatch("init$args.([Landro/sidretail/TambahKoreksiActivity$12;Landro/sidretail/TambahKoreksiActivity;[Ljava/lang/Object;)Ljava/lang/Object;", new Object[] { null, activity, new Object[0] });
      Object[] bodyArgs = (Object[])initArgs[0];
      bodyArgs[0] = this;
      change._access$dispatch("init$body.(Landro/sidretail/TambahKoreksiActivity$12;Landro/sidretail/TambahKoreksiActivity;[Ljava/lang/Object;)V", new Object[] { bodyArgs });
    }
  }
  
  @Override
  public void onClick(DialogInterface dialog, int whichButton) {
    IncrementalChange change = $change;
    if (change != null) {
      change._access$dispatch("onClick.(Landroid/content/DialogInterface;I)V", new Object[] { this, dialog, new Integer(whichButton) });
    }
    else if (this$0.pilihan.trim().equals("-1")) {
      this$0.keluarkanpesan("Error", "Tentukan dulu pilihan anda");
    }
    else {
      // Any other value, including "custom" or "0", goes straight to kirimDataKoreksi with the
      // activity as argument; this listener does not check the value further.
      TambahKoreksiActivity.kirimDataKoreksi(this$0);
    }
  }
  
  // Lets an Instant Run patch call the superclass methods of this class.
  public static Object access$super(TambahKoreksiActivityClosure12 target, String name, Object... args) {
    try {
      Object result;
      switch (name.hashCode()) {
        case -2128160755:
          result = target.super$toString();
          break;
        case -1554832987:
          target.super$finalize();
          result = null;
          break;
        case -1021472056:
          // args[0] is read as a Number, so any boxed numeric type is accepted as the timeout in
          // milliseconds.
          target.super$wait(((Number) args[0]).longValue());
          result = null;
          break;
        case 244142972:
          target.super$wait();
          result = null;
          break;
        case 1814730534:
          result = new Boolean(target.super$equals(args[0]));
          break;
        case 2025021518:
          result = target.super$clone();
          break;
        default:
          throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", name, Integer.valueOf(name.hashCode()), "andro/sidretail/TambahKoreksiActivity$12"));
      }
      return result;
    }
    catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }
  
  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    // The unchecked cast lets a checked exception such as InterruptedException leave access$super,
    // which declares none.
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
