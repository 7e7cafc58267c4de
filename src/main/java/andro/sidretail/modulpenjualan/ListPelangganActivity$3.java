/*
 * Click handler for a view that calls kembalikepenjualan on the outer activity with -1 instead of
 * a row position. It has the same two paths as the other listeners: forward to $change when one is
 * set, otherwise run locally. The access$super switch and the super$ helpers give replacement code
 * Object's own methods.
 */
package andro.sidretail.modulpenjualan;

import android.view.View;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class ListPelangganActivity$3 implements View.OnClickListener {
    /**
     * This field is read once per click, and null selects the local body.
     */
    public static transient volatile IncrementalChange $change;
    public static final long serialVersionUID;
    public final ListPelangganActivity this$0;

    public ListPelangganActivity$3(ListPelangganActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onClick(View arg0) {
        IncrementalChange change = $change;
        if(change != null) {
            Object[] args = new Object[]{this, arg0};
            // The replacement receives the receiver and view, and the descriptor names a single
            // View parameter.
            change._access$dispatch("onClick.(Landroid/view/View;)V", args);
        } else {
            // -1 lies outside the range of real row positions, which the row-tap listener passes
            // as 0 or more, so kembalikepenjualan receives a value that is not a list index here.
            this$0.kembalikepenjualan(-1);
        }
    }

    // Lets hot-swapped code reach the Object methods this class inherits.
    public static Object access$super(ListPelangganActivity$3 instance, String methodSignature, Object... args) {
        try {
            Object result;
            // The switch works on the int hash of the signature, so every case must equal that
            // hash exactly.
            switch (methodSignature.hashCode()) {
                case -2128160755:
                    result = instance.super$toString();
                    break;
                case -1554832987:
                    instance.super$finalize();
                    result = null;
                    break;
                case -1021472056:
                    // The boxed timeout is unboxed via Number before wait(long) is called.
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
                    // The message carries the signature, its hash and the class path to help trace
                    // a failed lookup.
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            methodSignature, Integer.valueOf(methodSignature.hashCode()), "andro/sidretail/modulpenjualan/ListPelangganActivity$3"));
            }
            return result;
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The throwable is rethrown unchanged, so callers see the original exception type.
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
        // Assigned once, in the static initializer.
        serialVersionUID = initialValue;
    }
}
