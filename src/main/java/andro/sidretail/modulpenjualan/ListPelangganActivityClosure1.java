/*
 * Reacts to a tap on a list row. When $change holds a replacement, the call and its boxed
 * arguments are handed to it. Otherwise the tapped position goes to kembalikepenjualan, but only
 * while ListPelangganActivity.form_kembali equals "tambah_penjualan", so taps in any other mode do
 * nothing. The outer activity is kept in this$0 for the listener's whole life. access$super and
 * the private super$ helpers give replacement code a route to Object's own methods.
 */
package andro.sidretail.modulpenjualan;

import android.view.View;
import android.widget.AdapterView;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class ListPelangganActivityClosure1 implements AdapterView.OnItemClickListener {
    /**
     * The field is volatile and is read once into a local per call, so one call never mixes the
     * replaced path with the local one; null means run the body here.
     */
    public static transient volatile IncrementalChange $change;
    public static final long serialVersionUID;
    /**
     * This is the activity the listener acts on, so every action goes through it.
     */
    public final ListPelangganActivity this$0;

    public ListPelangganActivityClosure1(ListPelangganActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        IncrementalChange change = $change;
        if(change != null) {
            // The receiver comes first, then the parameters in declared order; position and id are
            // boxed as Integer and Long so they fit the Object array.
            Object[] args = new Object[]{this, parent, view, Integer.valueOf(position), Long.valueOf(id)};
            // The descriptor names the parameter types AdapterView, View, int and long with a void
            // return, so the replacement can pick the matching body.
            change._access$dispatch("onItemClick.(Landroid/widget/AdapterView;Landroid/view/View;IJ)V", args);
        } else {
            // form_kembali must be non-null whenever a row is tapped, because equals is called on
            // it.
            if(ListPelangganActivity.form_kembali.equals("tambah_penjualan")) {
                // position is the adapter index of the tapped row, for example 0 for the first,
                // and it is passed on unchanged.
                this$0.kembalikepenjualan(position);
            }

        }
    }

    // Lets hot-swapped code reach the Object methods this class inherits.
    public static Object access$super(ListPelangganActivityClosure1 instance, String methodSignature, Object... args) {
        try {
            Object result;
            // Switching on hashCode lets the signature string be matched with int cases, and each
            // case forwards to one super$ helper.
            switch (methodSignature.hashCode()) {
                case -2128160755:
                    result = instance.super$toString();
                    break;
                case -1554832987:
                    instance.super$finalize();
                    result = null;
                    break;
                case -1021472056:
                    // The timeout arrives boxed; reading it through Number accepts either a Long
                    // or an Integer.
                    instance.super$wait(((Number) args[0]).longValue());
                    result = null;
                    break;
                case 244142972:
                    instance.super$wait();
                    result = null;
                    break;
                case 1814730534:
                    result = Boolean.valueOf(instance.super$equals(args[0]));
                    break;
                case 2025021518:
                    result = instance.super$clone();
                    break;
                default:
                    // An unknown signature fails at once, and the message names the signature, its
                    // hash and this class.
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            methodSignature, Integer.valueOf(methodSignature.hashCode()), "andro/sidretail/modulpenjualan/ListPelangganActivity$1"));
            }
            return result;
        } catch (Throwable undeclared) {
            // rethrow$ lets checked throwables such as InterruptedException escape unwrapped from
            // a method that declares none.
            throw rethrow$(undeclared);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown unchanged;
        // the RuntimeException return type exists only so callers can write throw.
        throw (T) thrown;
    }

    private String super$toString() {
        // Calling through super reaches Object's implementation even when this class's own methods
        // are replaced.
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

    static {
        // The constant is assigned here in the static initializer and not at its declaration.
        serialVersionUID = 0L;
    }
}
