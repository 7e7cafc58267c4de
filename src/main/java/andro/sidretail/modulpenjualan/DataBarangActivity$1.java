/*
 * Calls carimenu on the enclosing DataBarangActivity when a view is clicked. If a hot-swap hook is
 * installed in $change, the hook receives both the construction and the click instead.
 * access$super lets that hook reach this listener's Object methods by signature, and rethrow$ lets
 * any exception from them pass through unwrapped.
 */
package andro.sidretail.modulpenjualan;

import android.view.View;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class DataBarangActivity$1 implements View.OnClickListener {
    // Instant Run hook: when set, calls are routed to the hot-swapped implementation
    public static transient volatile IncrementalChange $change;
    public static final long serialVersionUID = 0L;
    /**
     * Enclosing activity. It is assigned before the hook check, so it is set on both constructor
     * paths.
     */
    public final DataBarangActivity this$0;

    public DataBarangActivity$1(final DataBarangActivity activity) {
        // The volatile field is read only once, so the null test and the dispatch always use the
        // same hook, even if $change is replaced meanwhile.
        final IncrementalChange change = $change;
        this.this$0 = activity;
        if (change != null) {
            final Object[] initArgs = (Object[]) change._access$dispatch("init$args.([Landro/sidretail/modulpenjualan/DataBarangActivity$1;Landro/sidretail/modulpenjualan/DataBarangActivity;[Ljava/lang/Object;)Ljava/lang/Object;",
                    null, activity, new Object[0]);
            // The hook's result must hold an Object[] of constructor arguments in slot 0. Slot 0
            // of that array is then replaced with this before init$body runs.
            final Object[] bodyArgs = (Object[]) initArgs[0];
            bodyArgs[0] = this;
            change._access$dispatch("init$body.(Landro/sidretail/modulpenjualan/DataBarangActivity$1;Landro/sidretail/modulpenjualan/DataBarangActivity;[Ljava/lang/Object;)V",
                    bodyArgs);
        }
    }

    @Override
    public void onClick(final View view) {
        final IncrementalChange change = $change;
        if (change != null) {
            change._access$dispatch("onClick.(Landroid/view/View;)V", this, view);
        }
        else {
            // Without a hook, the click only triggers carimenu; the clicked view is ignored.
            this.this$0.carimenu();
        }
    }

    public static Object access$super(DataBarangActivity$1 instance, String signature, Object... args) {
        try {
            Object result;
            // The hash of the signature picks the case. An unknown hash reaches the default case,
            // whose InstantReloadException is caught below and rethrown unchanged.
            switch (signature.hashCode()) {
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
                    {
                        boolean equals = instance.super$equals(args[0]);
                        // The primitive result is boxed because access$super returns Object.
                        result = new Boolean(equals);
                        break;
                    }
                case 2025021518:
                    result = instance.super$clone();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            signature, Integer.valueOf(signature.hashCode()), "andro/sidretail/modulpenjualan/DataBarangActivity$1"));
            }
            return result;
        } catch (Throwable thrown) {
            // Checked exceptions, such as InterruptedException from wait, leave here without being
            // declared. The throw keyword only satisfies the compiler, because rethrow$ never
            // returns.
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
        // Object.clone throws CloneNotSupportedException here, because this class does not
        // implement Cloneable.
        return super.clone();
    }
}
