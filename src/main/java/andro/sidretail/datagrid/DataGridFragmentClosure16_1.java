/*
 * Handles a tap on one entry of a choice dialog. The chosen CharSequence is written into the
 * holder's kirimvia field and announced in a short toast. The static $change hook, the reload
 * constructor and access$super let Instant Run swap in a replacement onClick body or rebuild the
 * object. While $change is null, the listener runs its own code.
 */
package andro.sidretail.datagrid;

import android.content.DialogInterface;
import android.widget.Toast;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class DataGridFragmentClosure16_1 implements DialogInterface.OnClickListener {
    public static transient volatile IncrementalChange $change;
    public static final long serialVersionUID = 0L;
    /**
     * Holder whose kirimvia field is written and whose fragment supplies the toast context in
     * onClick.
     */
    public final DataGridFragmentClosure16 owner;
    
    /**
     * Choice labels in dialog order; the index passed to onClick selects one of them.
     */
    public final CharSequence[] colors;

    public DataGridFragmentClosure16_1(DataGridFragmentClosure16 closure, CharSequence[] pilihan) {
        owner = closure;
        colors = pilihan;
    }

	  public void onClick(DialogInterface dialogInterface, int i)
	  {
	    // Read once into a local so a concurrent swap of the volatile hook can't change between
	    // the null check and the dispatch.
	    IncrementalChange localIncrementalChange = $change;
	    if (localIncrementalChange != null)
	    {
	      localIncrementalChange._access$dispatch("onClick.(Landroid/content/DialogInterface;I)V", new Object[] { this, dialogInterface, new Integer(i) });
	      return;
	    }
	            // i is the position of the tapped entry. For choices {"A","B"}, a tap on the
	            // second sets "B" and toasts "Koneksi menggunakan B". An index outside the array
	            // throws ArrayIndexOutOfBoundsException.
	            owner.kirimvia.setText(colors[i]);
                    // getActivity() must be non-null here, so the fragment has to still be
                    // attached when the choice is tapped.
                    Toast.makeText(owner.fragment.getActivity().getApplicationContext(), "Koneksi menggunakan " + colors[i], Toast.LENGTH_SHORT).show();
	   }

	  // Constructor used by Instant Run when a reloaded class is instantiated
	  DataGridFragmentClosure16_1(Object[] paramArrayOfObject, InstantReloadException paramInstantReloadException)
	  {
	    try {
	      String paramString = (String) paramArrayOfObject[1];
	      // args[1] holds the constructor signature, and its hash code picks which field
	      // assignments run.
	      switch (paramString.hashCode())
	      {
	      case -1968665286:
	        // Both final fields must be assigned on every path that completes, so this branch sets
	        // them to null explicitly.
	        this.owner = null;
	        this.colors = null;
	        break;
	      case -462337546:
	        // args[2] and args[3] carry the holder and the choice array in the public
	        // constructor's order.
	        this.owner = ((DataGridFragmentClosure16)paramArrayOfObject[2]);
	        this.colors = ((CharSequence[])paramArrayOfObject[3]);
	        break;
	      default:
	        throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", new Object[] { paramString, Integer.valueOf(paramString.hashCode()), "andro/sidretail/datagrid/DataGridFragment$16$1" }));
	      }
	    } catch (Throwable thrown) {
	      // The throwable, including the InstantReloadException above, propagates unchanged.
	      throw rethrow$(thrown);
	    }
	  }

	  // Lets reloaded code call the Object methods this class inherits
	  public static Object access$super(DataGridFragmentClosure16_1 instance, String paramString, Object... paramArrayOfObject)
	  {
	    try {
	      Object result;
	      // Each signature hash maps to one inherited Object method. Void methods yield null and
	      // equals is boxed to Boolean, so every branch produces an Object.
	      switch (paramString.hashCode())
	      {
	      case -2128160755:
	        result = instance.super$toString();
	        break;
	      case -1554832987:
	        instance.super$finalize();
	        result = null;
	        break;
	      case -1021472056:
	        instance.super$wait(((Number) paramArrayOfObject[0]).longValue());
	        result = null;
	        break;
	      case 244142972:
	        instance.super$wait();
	        result = null;
	        break;
	      case 1814730534:
	        result = new Boolean(instance.super$equals(paramArrayOfObject[0]));
	        break;
	      case 2025021518:
	        result = instance.super$clone();
	        break;
	      default:
	        throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", new Object[] { paramString, Integer.valueOf(paramString.hashCode()), "andro/sidretail/datagrid/DataGridFragment$16$1" }));
	      }
	      return result;
	    } catch (Throwable thrown) {
	      throw rethrow$(thrown);
	    }
	  }

	  // Rethrows any throwable without having to declare it
	  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
	    // The cast to the type parameter is erased, so any Throwable leaves as-is without a throws
	    // clause. The RuntimeException return type only lets callers write "throw rethrow$(...)"
	    // so the compiler sees the path end.
	    throw (T) thrown;
	  }

	  /**
	   * These super$ helpers expose the inherited Object implementations, which the static
	   * access$super cannot reach through super.
	   */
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
