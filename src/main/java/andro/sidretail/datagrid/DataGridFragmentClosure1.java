/*
 * Dialog button listener that stops the owning fragment's background job. On click it dismisses
 * the dialog, cancels the fragment's kasAsyncTask with interruption allowed, and shows a short
 * toast through the activity's application context. The fragment reference is fixed at
 * construction and only read at click time, so the fragment must still be attached to an activity
 * when the button is pressed, because getActivity() is dereferenced. The constructor and onClick
 * both check the static $change hook first and, when it is set, hand the call to it instead of
 * running their own body.
 */
package andro.sidretail.datagrid;

import android.content.DialogInterface;
import android.widget.Toast;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class DataGridFragmentClosure1 implements DialogInterface.OnClickListener {
   public static final long serialVersionUID = 0L;
   /**
    * Static and volatile, so one assignment redirects the constructor and onClick for every
    * instance and is seen across threads; null means the local bodies run.
    */
   public static transient volatile IncrementalChange $change;
   public final DataGridFragment this$0;

   public DataGridFragmentClosure1(DataGridFragment fragment) {
      IncrementalChange change = $change;
      // The field is assigned before the hook is consulted, so the instance holds the fragment
      // even when the hook takes over construction.
      this.this$0 = fragment;
      if(change != null) {
         // The hook returns an array whose first element becomes the argument array for the body
         // call, with slot 0 replaced by this instance.
         Object[] initArgs = (Object[])change._access$dispatch("init$args.([Landro/sidretail/datagrid/DataGridFragment$1;Landro/sidretail/datagrid/DataGridFragment;[Ljava/lang/Object;)Ljava/lang/Object;", new Object[]{null, fragment, new Object[0]});
         Object[] bodyArgs = (Object[])initArgs[0];
         bodyArgs[0] = this;
         change._access$dispatch("init$body.(Landro/sidretail/datagrid/DataGridFragment$1;Landro/sidretail/datagrid/DataGridFragment;[Ljava/lang/Object;)V", new Object[]{bodyArgs});
      }

   }

   public void onClick(DialogInterface dialog, int which) {
      IncrementalChange change = $change;
      if(change != null) {
         change._access$dispatch("onClick.(Landroid/content/DialogInterface;I)V", new Object[]{this, dialog, new Integer(which)});
      } else {
         dialog.dismiss();
         // cancel(true) lets the task's thread be interrupted if it is already running; the dialog
         // is dismissed first, so it closes even if this line throws.
         this.this$0.kasAsyncTask.cancel(true);
         Toast.makeText(this.this$0.getActivity().getApplicationContext(), "Dibatalkan data", Toast.LENGTH_SHORT).show();
      }
   }

   // Lets a hot-swapped version of this class reach the original Object methods.
   public static Object access$super(DataGridFragmentClosure1 self, String method, Object... args) {
      try {
         Object result;
         switch(method.hashCode()) {
         // Each case matches the hash of the requested method name and forwards to the private
         // super$ helper for that Object method; void helpers yield null.
         case -2128160755:
            result = self.super$toString();
            break;
         case -1554832987:
            self.super$finalize();
            result = null;
            break;
         case -1021472056:
            self.super$wait(((Number)args[0]).longValue());
            result = null;
            break;
         case 244142972:
            self.super$wait();
            result = null;
            break;
         case 1814730534:
            boolean equals = self.super$equals(args[0]);
            result = new Boolean(equals);
            break;
         case 2025021518:
            result = self.super$clone();
            break;
         default:
            // An unmatched name fails with InstantReloadException, reporting the name, its hash
            // and the class path string.
            throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", method, Integer.valueOf(method.hashCode()), "andro/sidretail/datagrid/DataGridFragment$1"));
         }
         return result;
      } catch(Throwable thrown) {
         // Checked exceptions from the helpers, such as InterruptedException from wait, leave
         // unchanged through rethrow$ instead of being wrapped.
         throw rethrow$(thrown);
      }
   }

   /**
    * The unchecked cast to the type parameter means thrown need not be declared; the
    * RuntimeException return type only lets callers write throw rethrow$(...).
    */
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      throw (T)thrown;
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
