/*
 * Focus listener that replaces typing with a date picker on a date field. When the field gains
 * focus it hides the soft keyboard using the field's window token, then shows a new
 * DatePickerDialog on the fragment's activity, starting at the year, month and day fixed at
 * construction and writing the choice back through mDateSetListener bound to the field. Losing
 * focus does nothing. Because the picker opens on focus rather than on click, it opens again each
 * time the field regains focus.
 */
package andro.sidretail.datagrid;

import andro.sidretail.mDateSetListener;

import android.app.DatePickerDialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class DataGridFragmentClosure15 implements View.OnFocusChangeListener {
    public static transient volatile IncrementalChange $change;
    public static final long serialVersionUID = 0L;
    public final DataGridFragment fragment;
    public final EditText tanggal;
    public final int year;
    /**
     * Uses DatePickerDialog's 0-based month count, so 0 is January and 11 is December.
     */
    public final int month;
    public final int day;

    /**
     * Only stores its arguments; the $change check happens in onFocusChange, not here.
     */
    public DataGridFragmentClosure15(DataGridFragment dataGridfragment, EditText teditText, int year, int month, int day) {
        fragment = dataGridfragment;
        tanggal = teditText;
        this.year = year;
        this.month = month;
        this.day = day;
    }

	  public void onFocusChange(View view, boolean hasFocus)
	  {
	    IncrementalChange localIncrementalChange = $change;
	    // When the hook is set it receives the view and the boxed focus flag, and nothing else
	    // runs.
	    if (localIncrementalChange != null)
	    {
	     localIncrementalChange._access$dispatch("onFocusChange.(Landroid/view/View;Z)V", new Object[] { this, view, new Boolean(hasFocus)});

	      return;
	    }
	      // Only gaining focus matters; when hasFocus is false, as on leaving the field,
	      // everything is skipped.
	      if (hasFocus)
	    {	        
	        // The keyboard is hidden first so it does not stay open under the picker; flag 0 asks
	        // for no special hide behaviour. getActivity() must be non-null, so the fragment must
	        // be attached.
	        InputMethodManager imm = (InputMethodManager)fragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);            
	        imm.hideSoftInputFromWindow(tanggal.getWindowToken(), 0);
	        // Starts from the stored date every time, not from the field's current text, and a new
	        // dialog is built on each focus gain.
	        DatePickerDialog pickerDialog = new DatePickerDialog(fragment.getActivity(), new mDateSetListener(tanggal), year, month, day);            
	        pickerDialog.show();	        
	    }
	  }

	  // Constructor used by Instant Run when a reloaded class is instantiated
	  DataGridFragmentClosure15(Object[] paramArrayOfObject, InstantReloadException paramInstantReloadException)
	   {
	    try {
	      // Slot 1 holds a string whose hash picks the case: one sets every field to null or 0,
	      // the other copies slots 2 to 6, unboxing the three ints through Number.
	      String paramString = (String) paramArrayOfObject[1];
	      switch (paramString.hashCode())
	      {
	      case -1968665286:
	        this.fragment = null;
	        this.tanggal = null;
	        this.year = 0;
	        this.month = 0;
	        this.day = 0;
	        break;
	      case -1829141482:
	        this.fragment = ((DataGridFragment)paramArrayOfObject[2]);
	        this.tanggal = ((EditText)paramArrayOfObject[3]);
	        this.year = ((Number)paramArrayOfObject[4]).intValue();
	        this.month = ((Number)paramArrayOfObject[5]).intValue();
	        this.day = ((Number)paramArrayOfObject[6]).intValue();
	        break;
	      default:
	        // Any other hash fails with InstantReloadException naming the string, its hash and the
	        // class path.
	        throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", new Object[] { paramString, Integer.valueOf(paramString.hashCode()), "andro/sidretail/datagrid/DataGridFragment$15" }));
	      }
	    } catch (Throwable thrown) {
	      // Casting or index failures are rethrown unchanged.
	      throw rethrow$(thrown);
	    }
	  }

	  // Lets reloaded code call the Object methods this class inherits
	  public static Object access$super(DataGridFragmentClosure15 instance, String paramString, Object... paramArrayOfObject)
	  {
	    try {
	      Object result;
	      switch (paramString.hashCode())
	      {
	      // Each case calls the matching super$ helper; void helpers give null and equals is
	      // boxed.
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
	        // Unknown method names raise InstantReloadException with the name, hash and class
	        // path.
	        throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", new Object[] { paramString, Integer.valueOf(paramString.hashCode()), "andro/sidretail/datagrid/DataGridFragment$15" }));
	      }
	      return result;
	    } catch (Throwable thrown) {
	      // Checked exceptions such as InterruptedException from wait leave unchanged through
	      // rethrow$.
	      throw rethrow$(thrown);
	    }
	  }

	  // Rethrows any throwable without having to declare it
	  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
	    // The unchecked cast lets any Throwable escape without a throws clause at the caller.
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
