/*
 * Opens a date picker when a date EditText gains focus, after hiding the soft keyboard. The picker
 * starts at the year, month and day captured at construction and hands the field to
 * mDateSetListener. Instant Run hooks ($change, the reload constructor and access$super) can
 * replace the constructor body or onFocusChange; with $change null the class runs its own code.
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

public class DataGridFragmentClosure8
  implements View.OnFocusChangeListener
{
  public static transient volatile IncrementalChange $change;
  public static final long serialVersionUID = 0L;
  public final DataGridFragment this$0;
  public final EditText val$tanggal;
  /**
   * Initial picker values, fixed at construction, so the picker does not start from the field's
   * current text. Month follows DatePickerDialog's 0-based numbering, where 0 is January.
   */
  public final int val$year;
  public final int val$month;
  public final int val$day;
  
  public DataGridFragmentClosure8(DataGridFragment fragment, EditText tanggal, int year, int month, int day)
  {
    IncrementalChange change = $change;
    this.this$0 = fragment;
    this.val$tanggal = tanggal;
    this.val$year = year;
    this.val$month = month;
    this.val$day = day;
    // The fields are already set when this runs, so a replacement init$body sees them; slot 0 of
    // its arguments is swapped for this.
    if (change != null)
    {
      // Primitive arguments are boxed as Integer to fit the Object[] dispatch array.
      Object[] initArgs = (Object[])change.access$dispatch("init$args.([Landro/sidretail/datagrid/DataGridFragment$8;Landro/sidretail/datagrid/DataGridFragment;Landroid/widget/EditText;III[Ljava/lang/Object;)Ljava/lang/Object;", new Object[] { null, fragment, tanggal, new Integer(year), new Integer(month), new Integer(day), new Object[0] });
      Object[] bodyArgs = (Object[])initArgs[0];
      bodyArgs[0] = this;
      change.access$dispatch("init$body.(Landro/sidretail/datagrid/DataGridFragment$8;Landro/sidretail/datagrid/DataGridFragment;Landroid/widget/EditText;III[Ljava/lang/Object;)V", bodyArgs);
    }
  }
  
  @Override
  public void onFocusChange(View view, boolean hasFocus)
  {
    IncrementalChange change = $change;
    if (change != null)
    {
      change.access$dispatch("onFocusChange.(Landroid/view/View;Z)V", new Object[] { this, view, new Boolean(hasFocus) });
      return;
    }
    // Losing focus does nothing, so the picker opens only on gaining focus. Focusing the field
    // again after a cancel reopens it.
    if (!hasFocus) {
      return;
    }
    ((InputMethodManager)this.this$0.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.val$tanggal.getWindowToken(), 0);
    // The picker's result goes through mDateSetListener, which is given the same tanggal field.
    new DatePickerDialog(this.this$0.getActivity(), new mDateSetListener(this.val$tanggal), this.val$year, this.val$month, this.val$day).show();
  }
  
  DataGridFragmentClosure8(Object[] args, InstantReloadException e)
  {
    try
    {
      // The signature hash in args[1] selects the branch; an unmatched one throws
      // InstantReloadException.
      String signature = (String)args[1];
      switch (signature.hashCode())
      {
      case -1968665286:
        this.this$0 = null;
        this.val$tanggal = null;
        // In this branch every final field still needs a value, so the ints get 0.
        this.val$year = 0;
        this.val$month = 0;
        this.val$day = 0;
        break;
      case -977807682:
        this.this$0 = (DataGridFragment)args[2];
        this.val$tanggal = (EditText)args[3];
        // Boxed numbers in args[4] to args[6] are unwrapped with intValue in year, month, day
        // order.
        this.val$year = ((Number)args[4]).intValue();
        this.val$month = ((Number)args[5]).intValue();
        this.val$day = ((Number)args[6]).intValue();
        break;
      default:
        throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", new Object[] { signature, Integer.valueOf(signature.hashCode()), "andro/sidretail/datagrid/DataGridFragment$8" }));
      }
    }
    catch (Throwable undeclared)
    {
      throw rethrow$(undeclared);
    }
  }
  
  public static Object access$super(DataGridFragmentClosure8 target, String signature, Object... args)
  {
    try
    {
      Object result;
      // Each signature hash maps to one inherited Object method; void calls yield null.
      switch (signature.hashCode())
      {
      case -2128160755:
        result = target.super$toString();
        break;
      case -1554832987:
        target.super$finalize();
        result = null;
        break;
      case -1021472056:
        target.super$wait(((Number)args[0]).longValue());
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
        throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", new Object[] { signature, Integer.valueOf(signature.hashCode()), "andro/sidretail/datagrid/DataGridFragment$8" }));
      }
      return result;
    }
    catch (Throwable undeclared)
    {
      throw rethrow$(undeclared);
    }
  }
  
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T
  {
    // The erased cast rethrows any throwable unchanged without declaring it.
    throw (T)thrown;
  }
  
  /**
   * These wrappers expose the superclass methods to the static access$super.
   */
  private String super$toString()
  {
    return super.toString();
  }
  
  private void super$finalize() throws Throwable
  {
    super.finalize();
  }
  
  private void super$wait(long timeout) throws InterruptedException
  {
    super.wait(timeout);
  }
  
  private void super$wait() throws InterruptedException
  {
    super.wait();
  }
  
  private boolean super$equals(Object other)
  {
    return super.equals(other);
  }
  
  private Object super$clone() throws CloneNotSupportedException
  {
    return super.clone();
  }
}
