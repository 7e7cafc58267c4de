package andro.sidretail.datagrid;

import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class DataGridFragment$7
  implements DialogInterface.OnClickListener
{
  public static transient volatile IncrementalChange $change;
  public static final long serialVersionUID = 0L;
  public final DataGridFragment this$0;
  public final EditText val$input;
  
  public DataGridFragment$7(DataGridFragment fragment, EditText input)
  {
    IncrementalChange change = $change;
    this.this$0 = fragment;
    this.val$input = input;
    if (change != null)
    {
      Object[] initArgs = (Object[])change.access$dispatch("init$args.([Landro/sidretail/datagrid/DataGridFragment$7;Landro/sidretail/datagrid/DataGridFragment;Landroid/widget/EditText;[Ljava/lang/Object;)Ljava/lang/Object;", new Object[] { null, fragment, input, new Object[0] });
      Object[] bodyArgs = (Object[])initArgs[0];
      bodyArgs[0] = this;
      change.access$dispatch("init$body.(Landro/sidretail/datagrid/DataGridFragment$7;Landro/sidretail/datagrid/DataGridFragment;Landroid/widget/EditText;[Ljava/lang/Object;)V", bodyArgs);
    }
  }
  
  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    IncrementalChange change = $change;
    if (change != null)
    {
      change.access$dispatch("onClick.(Landroid/content/DialogInterface;I)V", new Object[] { this, dialog, new Integer(which) });
      return;
    }
    InputMethodManager imm = (InputMethodManager)this.this$0.getActivity().getSystemService("input_method");
    imm.hideSoftInputFromWindow(this.val$input.getWindowToken(), 0);
    dialog.cancel();
  }
  
  DataGridFragment$7(Object[] args, InstantReloadException e)
  {
    try
    {
      String signature = (String)args[1];
      switch (signature.hashCode())
      {
      case -1968665286:
        this.this$0 = null;
        this.val$input = null;
        break;
      case -298070332:
        this.this$0 = (DataGridFragment)args[2];
        this.val$input = (EditText)args[3];
        break;
      default:
        throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", new Object[] { signature, Integer.valueOf(signature.hashCode()), "andro/sidretail/datagrid/DataGridFragment$7" }));
      }
    }
    catch (Throwable undeclared)
    {
      throw rethrow$(undeclared);
    }
  }
  
  public static Object access$super(DataGridFragment$7 target, String signature, Object... args)
  {
    try
    {
      Object result;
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
        throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", new Object[] { signature, Integer.valueOf(signature.hashCode()), "andro/sidretail/datagrid/DataGridFragment$7" }));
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
    throw (T)thrown;
  }
  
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
