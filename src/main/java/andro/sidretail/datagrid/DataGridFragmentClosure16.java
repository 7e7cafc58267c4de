/*
 * Focus listener that lets the user pick a shipping method for the kirimvia field from a fixed
 * list instead of typing. On gaining focus it builds an AlertDialog on the fragment's activity
 * with five options and passes the option array together with this instance to
 * DataGridFragmentClosure16_1, which setItems uses as the listener for a tapped option. It also
 * overwrites the static ClientToServer.operator with the literal text operator every time the
 * field gains focus.
 */
package andro.sidretail.datagrid;

import andro.sidretail.ClientToServer;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class DataGridFragmentClosure16 implements View.OnFocusChangeListener {
    public static transient volatile IncrementalChange $change;
    public static final long serialVersionUID = 0L;
    public final DataGridFragment fragment;
    /**
     * Final and public, so code given this instance, such as the DataGridFragmentClosure16_1
     * created on focus, can read the field.
     */
    public final EditText kirimvia;

    /**
     * Only stores its arguments; the $change check happens in onFocusChange.
     */
    public DataGridFragmentClosure16(DataGridFragment dataGridfragment, EditText viadikirim) {        
        fragment = dataGridfragment;
        kirimvia = viadikirim;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        IncrementalChange localIncrementalChange = $change;
        // When the hook is set it receives the view and the boxed focus flag, and no dialog is
        // built here.
        if (localIncrementalChange != null) {
            localIncrementalChange._access$dispatch("onFocusChange.(Landroid/view/View;Z)V", new Object[]{this, view, new Boolean(hasFocus)});

            return;
        }
        // Losing focus does nothing, so leaving the field neither opens a dialog nor touches
        // ClientToServer.operator.
        if (hasFocus) {
            // The same array goes to setItems and to the item listener, so the index the dialog
            // reports matches this order: 0 is POS and 4 is LAINNYA.
            CharSequence[] colors = new CharSequence[]
            {
                "POS", "TIKI", "JNE REGULER", "JNE YES", "LAINNYA"
            };

            AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
            // Written before the dialog is shown, on every focus gain, whatever option is later
            // chosen and even if the dialog is dismissed without a choice.
            ClientToServer.operator = "operator";
            builder.setTitle("Paket dikirim via");
            builder.setItems(colors, new DataGridFragmentClosure16_1(this, colors));
            // show() creates and displays the dialog; a new one is built each time the field gains
            // focus, and getActivity() must be non-null for the builder.
            builder.show();
        }
    }

    // Constructor used by Instant Run when a reloaded class is instantiated
    DataGridFragmentClosure16(Object[] paramArrayOfObject, InstantReloadException paramInstantReloadException) {
        try {
            // Slot 1 holds a string whose hash selects the case: one leaves both fields null, the
            // other casts slots 2 and 3.
            String paramString = (String) paramArrayOfObject[1];
            switch (paramString.hashCode()) {
                case -1968665286:
                    this.fragment = null;
                    this.kirimvia = null;
                    break;
                case 955821678:
                    this.fragment = ((DataGridFragment) paramArrayOfObject[2]);
                    this.kirimvia = ((EditText) paramArrayOfObject[3]);
                    break;
                default:
                    // Any other hash fails with InstantReloadException naming the string, its hash
                    // and the class path.
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", new Object[]{paramString, Integer.valueOf(paramString.hashCode()), "andro/sidretail/datagrid/DataGridFragment$16"}));
            }
        } catch (Throwable thrown) {
            // Cast or index failures are rethrown unchanged.
            throw rethrow$(thrown);
        }
    }

    // Lets reloaded code call the Object methods this class inherits
    public static Object access$super(DataGridFragmentClosure16 instance, String paramString, Object... paramArrayOfObject) {
        try {
            Object result;
            switch (paramString.hashCode()) {
                // Each case forwards to the super$ helper for one Object method; void helpers
                // yield null and equals is boxed.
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
                    // Unknown method names raise InstantReloadException with the name, hash and
                    // class path.
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", new Object[]{paramString, Integer.valueOf(paramString.hashCode()), "andro/sidretail/datagrid/DataGridFragment$16"}));
            }
            return result;
        } catch (Throwable thrown) {
            // Checked exceptions from the helpers pass out unchanged through rethrow$.
            throw rethrow$(thrown);
        }
    }

    // Rethrows any throwable without having to declare it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The unchecked cast means callers need no throws clause for the rethrown throwable.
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
