package andro.sidretail.datagrid;

import android.content.DialogInterface;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class DataGridFragment$9
  implements DialogInterface.OnClickListener
{
  public static transient volatile IncrementalChange $change;
  public static final long serialVersionUID = 0L;
  public final DataGridFragment this$0;
  
  public DataGridFragment$9(DataGridFragment fragment)
  {
    IncrementalChange change = $change;
    this.this$0 = fragment;
    if (change != null)
    {
      Object[] initArgs = (Object[])change.access$dispatch("init$args.([Landro/sidretail/datagrid/DataGridFragment$9;Landro/sidretail/datagrid/DataGridFragment;[Ljava/lang/Object;)Ljava/lang/Object;", new Object[] { null, fragment, new Object[0] });
      Object[] bodyArgs = (Object[])initArgs[0];
      bodyArgs[0] = this;
      change.access$dispatch("init$body.(Landro/sidretail/datagrid/DataGridFragment$9;Landro/sidretail/datagrid/DataGridFragment;[Ljava/lang/Object;)V", bodyArgs);
    }
  }
  
  @Override
  public void onClick(DialogInterface dialog, int id)
  {
    IncrementalChange change = $change;
    if (change != null)
    {
      change.access$dispatch("onClick.(Landroid/content/DialogInterface;I)V", new Object[] { this, dialog, new Integer(id) });
      return;
    }
    dialog.cancel();
  }
  
  DataGridFragment$9(Object[] args, InstantReloadException e)
  {
    try
    {
      String signature = (String)args[1];
      switch (signature.hashCode())
      {
      case -1968665286:
        this.this$0 = null;
        break;
      case 1711543449:
        this.this$0 = (DataGridFragment)args[2];
        break;
      default:
        throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", new Object[] { signature, Integer.valueOf(signature.hashCode()), "andro/sidretail/datagrid/DataGridFragment$9" }));
      }
    }
    catch (Throwable undeclared)
    {
      throw rethrow$(undeclared);
    }
  }
  
  public static Object access$super(DataGridFragment$9 target, String signature, Object... args)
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
        throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", new Object[] { signature, Integer.valueOf(signature.hashCode()), "andro/sidretail/datagrid/DataGridFragment$9" }));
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
