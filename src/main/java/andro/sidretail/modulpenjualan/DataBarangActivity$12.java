/*
 * Supplies a dialog button listener tied to a DataBarangActivity. Construction and clicks are
 * forwarded to a hot-swap hook when $change holds one. With no hook, onClick returns without
 * reading or changing the activity. access$super maps a signature string to one of this listener's
 * Object methods, and rethrow$ lets whatever they throw escape as is.
 */
package andro.sidretail.modulpenjualan;

import android.content.DialogInterface;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class DataBarangActivity$12 implements DialogInterface.OnClickListener {
    // Instant Run hook: when set, calls are routed to the hot-swapped implementation
    public static transient volatile IncrementalChange $change;
    public static final long serialVersionUID = 0L;
    /**
     * Enclosing activity, assigned before the hook check so both constructor paths keep it.
     */
    public final DataBarangActivity this$0;

    public DataBarangActivity$12(final DataBarangActivity activity) {
        // The volatile hook is copied to a local once, so a concurrent change cannot split the
        // test from the dispatch.
        final IncrementalChange change = $change;
        this.this$0 = activity;
        if (change != null) {
            final Object[] initArgs = (Object[]) change._access$dispatch("init$args.([Landro/sidretail/modulpenjualan/DataBarangActivity$12;Landro/sidretail/modulpenjualan/DataBarangActivity;[Ljava/lang/Object;)Ljava/lang/Object;",
                    null, activity, new Object[0]);
            // The hook must return an Object[] holding an Object[] in slot 0. Slot 0 of that inner
            // array is then replaced with this for init$body.
            final Object[] bodyArgs = (Object[]) initArgs[0];
            bodyArgs[0] = this;
            change._access$dispatch("init$body.(Landro/sidretail/modulpenjualan/DataBarangActivity$12;Landro/sidretail/modulpenjualan/DataBarangActivity;[Ljava/lang/Object;)V",
                    bodyArgs);
        }
    }

    @Override
    public void onClick(final DialogInterface dialog, final int whichButton) {
        final IncrementalChange change = $change;
        if (change != null) {
            // whichButton is boxed because the dispatch takes objects. This is the only work
            // onClick does.
            change._access$dispatch("onClick.(Landroid/content/DialogInterface;I)V", this, dialog, new Integer(whichButton));
        }
    }

    public static Object access$super(DataBarangActivity$12 instance, String signature, Object... args) {
        try {
            Object result;
            // Six hashes are recognised. Anything else throws InstantReloadException with the
            // signature, its hash and this class name.
            switch (signature.hashCode()) {
                case -2128160755:
                    result = instance.super$toString();
                    break;
                case -1554832987:
                    instance.super$finalize();
                    result = null;
                    break;
                case -1021472056:
                    // For the timed wait, args[0] must be a Number, and its long value becomes the
                    // timeout. Any other type throws ClassCastException, which is rethrown
                    // unwrapped.
                    instance.super$wait(((Number) args[0]).longValue());
                    result = null;
                    break;
                case 244142972:
                    instance.super$wait();
                    result = null;
                    break;
                case 1814730534:
                    {
                        boolean equals = instance.super$equals(args[0]);
                        // The boolean from Object.equals is boxed for the Object return type.
                        result = new Boolean(equals);
                        break;
                    }
                case 2025021518:
                    result = instance.super$clone();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            signature, Integer.valueOf(signature.hashCode()), "andro/sidretail/modulpenjualan/DataBarangActivity$12"));
            }
            return result;
        } catch (Throwable thrown) {
            // Checked exceptions pass through here undeclared. rethrow$ never returns, so the
            // throw keyword only satisfies the compiler.
            throw rethrow$(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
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
        // Throws CloneNotSupportedException, because this listener does not implement Cloneable.
        return super.clone();
    }
}
