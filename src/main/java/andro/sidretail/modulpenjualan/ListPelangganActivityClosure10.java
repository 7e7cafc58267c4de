/*
 * Click handler for a dialog button that only cancels the dialog it belongs to. The button id is
 * ignored, and the outer activity held in this$0 takes no part in the local path. When $change is
 * set, the call goes to the replacement instead. access$super, rethrow$ and the super$ helpers let
 * replacement code call Object's methods on an instance of this class.
 */
package andro.sidretail.modulpenjualan;

import android.content.DialogInterface;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class ListPelangganActivityClosure10 implements DialogInterface.OnClickListener {
    /**
     * Read once per click into a local, so a swap that happens mid-call cannot split one click
     * across both paths.
     */
    public static transient volatile IncrementalChange $change;
    public static final long serialVersionUID;
    public final ListPelangganActivity this$0;

    public ListPelangganActivityClosure10(ListPelangganActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        IncrementalChange change = $change;
        if(change != null) {
            // The receiver goes first, then the dialog, with the int id boxed as an Integer.
            Object[] args = new Object[]{this, dialog, Integer.valueOf(id)};
            // The descriptor lists a DialogInterface and an int with a void return, which matches
            // onClick(DialogInterface, int).
            change._access$dispatch("onClick.(Landroid/content/DialogInterface;I)V", args);
        } else {
            // cancel is used instead of dismiss, so any cancel listener set on the dialog also
            // runs.
            dialog.cancel();
        }
    }

    // Lets hot-swapped code reach the Object methods this class inherits.
    public static Object access$super(ListPelangganActivityClosure10 instance, String methodSignature, Object... args) {
        try {
            Object result;
            // Each int case is the hash of one supported signature and routes to the super$ helper
            // it calls.
            switch (methodSignature.hashCode()) {
                case -2128160755:
                    result = instance.super$toString();
                    break;
                case -1554832987:
                    instance.super$finalize();
                    result = null;
                    break;
                case -1021472056:
                    // wait(long) receives its timeout boxed in args[0], which is unboxed through
                    // Number.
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
                    // A signature outside the six cases throws InstantReloadException, naming the
                    // signature, its hash and this class.
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            methodSignature, Integer.valueOf(methodSignature.hashCode()), "andro/sidretail/modulpenjualan/ListPelangganActivity$10"));
            }
            return result;
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The generic cast throws the caught throwable as is, so the caller sees the same
        // exception type that the super call raised.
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
        // The static initializer is the only assignment of this final field.
        serialVersionUID = 0L;
    }
}
