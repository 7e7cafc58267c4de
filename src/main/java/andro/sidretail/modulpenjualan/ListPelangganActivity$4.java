/*
 * Click handler for a view that starts manual customer entry by calling the outer activity's
 * isipelangganmanual, ignoring the clicked view. When $change is set, the click goes to the
 * replacement instead. The access$super switch gives replacement code a route to Object's
 * inherited methods on an instance of this class.
 */
package andro.sidretail.modulpenjualan;

import android.view.View;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class ListPelangganActivity$4 implements View.OnClickListener {
    /**
     * Each click reads it once into a local, so a swap during the click cannot mix the two paths.
     */
    public static transient volatile IncrementalChange $change;
    public static final long serialVersionUID;
    /**
     * This is the activity whose method the click calls.
     */
    public final ListPelangganActivity this$0;

    public ListPelangganActivity$4(ListPelangganActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onClick(View arg0) {
        IncrementalChange change = $change;
        if(change != null) {
            // The receiver comes first, followed by the clicked view.
            Object[] args = new Object[]{this, arg0};
            change._access$dispatch("onClick.(Landroid/view/View;)V", args);
        } else {
            // No arguments are passed; everything the manual entry needs is set up inside
            // isipelangganmanual.
            this$0.isipelangganmanual();
        }
    }

    // Lets hot-swapped code reach the Object methods this class inherits.
    public static Object access$super(ListPelangganActivity$4 instance, String methodSignature, Object... args) {
        try {
            Object result;
            // Each matching hash routes to its super$ helper, and unknown hashes fall to the
            // default case.
            switch (methodSignature.hashCode()) {
                case -2128160755:
                    result = instance.super$toString();
                    break;
                case -1554832987:
                    instance.super$finalize();
                    result = null;
                    break;
                case -1021472056:
                    // The number arrives as an Object, so it is cast to Number and read as a long.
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
                    // A failed lookup throws, and the message names this class's path.
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            methodSignature, Integer.valueOf(methodSignature.hashCode()), "andro/sidretail/modulpenjualan/ListPelangganActivity$4"));
            }
            return result;
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // Checked exceptions from the super calls pass through this cast without being wrapped.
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

    static {
        long initialValue = 0L;
        // The static block is the only place this final field is assigned.
        serialVersionUID = initialValue;
    }
}
