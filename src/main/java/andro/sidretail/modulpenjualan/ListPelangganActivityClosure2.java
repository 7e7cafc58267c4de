/*
 * Click handler for a view that calls the outer activity's pesanku with fixed arguments 2, true
 * and a prompt string; the clicked view itself is ignored. When $change holds a replacement, the
 * click is forwarded to it instead. The rest of the class routes Object method calls from
 * replacement code to this class's inherited implementations.
 */
package andro.sidretail.modulpenjualan;

import android.view.View;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class ListPelangganActivityClosure2 implements View.OnClickListener {
    /**
     * A volatile field read into a local each time, so one click follows exactly one path.
     */
    public static transient volatile IncrementalChange $change;
    public static final long serialVersionUID;
    /**
     * All work is done through this reference to the outer activity.
     */
    public final ListPelangganActivity this$0;

    public ListPelangganActivityClosure2(ListPelangganActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onClick(View arg0) {
        IncrementalChange change = $change;
        if(change != null) {
            // Only the receiver and the clicked view are boxed for the replacement.
            Object[] args = new Object[]{this, arg0};
            // The descriptor takes one View and returns void, matching onClick(View).
            change._access$dispatch("onClick.(Landroid/view/View;)V", args);
        } else {
            // All three arguments are fixed literals; what they do is decided inside pesanku.
            this$0.pesanku(2, true, "Nama pelanggan yang dicari...");
        }
    }

    // Lets hot-swapped code reach the Object methods this class inherits.
    public static Object access$super(ListPelangganActivityClosure2 instance, String methodSignature, Object... args) {
        try {
            Object result;
            // The hash of the signature picks the helper; the cases must stay in step with the
            // super$ methods below.
            switch (methodSignature.hashCode()) {
                case -2128160755:
                    result = instance.super$toString();
                    break;
                case -1554832987:
                    instance.super$finalize();
                    result = null;
                    break;
                case -1021472056:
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
                    // Any unmatched signature ends in InstantReloadException, with the signature
                    // and its hash in the message.
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            methodSignature, Integer.valueOf(methodSignature.hashCode()), "andro/sidretail/modulpenjualan/ListPelangganActivity$2"));
            }
            return result;
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is unchecked, so any throwable, checked or not, leaves unchanged.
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
        // The final field's only assignment.
        serialVersionUID = 0L;
    }
}
