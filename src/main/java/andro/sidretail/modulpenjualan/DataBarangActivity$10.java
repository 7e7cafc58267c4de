/*
 * Supplies a dialog button listener bound to a DataBarangActivity. When a hot-swap hook is set in
 * $change, construction and every click are forwarded to that hook. With no hook, onClick returns
 * without reading or changing the activity. access$super dispatches a signature string to this
 * listener's Object methods, and rethrow$ lets their exceptions escape as they are.
 */
package andro.sidretail.modulpenjualan;

import android.content.DialogInterface;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class DataBarangActivity$10 implements DialogInterface.OnClickListener {
    // Instant Run hook: when set, calls are routed to the hot-swapped implementation
    public static transient volatile IncrementalChange $change;
    public static final long serialVersionUID = 0L;
    /**
     * Enclosing activity, stored before any hook dispatch.
     */
    public final DataBarangActivity this$0;

    public DataBarangActivity$10(final DataBarangActivity activity) {
        // The hook is read into a local once, so the test and the later calls see the same value.
        final IncrementalChange change = $change;
        this.this$0 = activity;
        if (change != null) {
            final Object[] initArgs = (Object[]) change._access$dispatch("init$args.([Landro/sidretail/modulpenjualan/DataBarangActivity$10;Landro/sidretail/modulpenjualan/DataBarangActivity;[Ljava/lang/Object;)Ljava/lang/Object;",
                    null, activity, new Object[0]);
            // The hook's first result element must be an Object[]; otherwise the cast throws
            // ClassCastException. Its slot 0 then receives this.
            final Object[] bodyArgs = (Object[]) initArgs[0];
            bodyArgs[0] = this;
            change._access$dispatch("init$body.(Landro/sidretail/modulpenjualan/DataBarangActivity$10;Landro/sidretail/modulpenjualan/DataBarangActivity;[Ljava/lang/Object;)V",
                    bodyArgs);
        }
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        final IncrementalChange change = $change;
        if (change != null) {
            // The button index is boxed as an Integer because the dispatch takes only objects. The
            // dialog is passed through untouched.
            change._access$dispatch("onClick.(Landroid/content/DialogInterface;I)V", this, dialog, new Integer(which));
        }
    }

    public static Object access$super(DataBarangActivity$10 instance, String signature, Object... args) {
        try {
            Object result;
            // Only the six listed hashes are handled. Any other signature ends in
            // InstantReloadException, naming the signature, its hash and this class.
            switch (signature.hashCode()) {
                case -2128160755:
                    result = instance.super$toString();
                    break;
                case -1554832987:
                    instance.super$finalize();
                    result = null;
                    break;
                case -1021472056:
                    // For the timed wait, args[0] must be a Number; its long value is the timeout
                    // in milliseconds. The caller must hold this object's monitor.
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
                        // The boolean from Object.equals, which is an identity comparison here, is
                        // boxed for the Object return type.
                        result = new Boolean(equals);
                        break;
                    }
                case 2025021518:
                    result = instance.super$clone();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            signature, Integer.valueOf(signature.hashCode()), "andro/sidretail/modulpenjualan/DataBarangActivity$10"));
            }
            return result;
        } catch (Throwable thrown) {
            // Any Throwable, checked or not, is rethrown as is rather than wrapped.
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
        // Delegates to Object.finalize. Its declared Throwable passes through the catch in
        // access$super.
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
