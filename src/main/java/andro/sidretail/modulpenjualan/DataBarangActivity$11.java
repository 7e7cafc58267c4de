/*
 * Records which of three list entries was tapped in the enclosing activity's pilihan field.
 * DataBarangActivity$13 later reads that field to choose the unit, content and price variant of an
 * item. So a choice must be tapped before the confirming button, or the older value of pilihan is
 * used. A hot-swap hook in $change takes over both construction and clicks when it is set, and
 * access$super with rethrow$ exposes this listener's Object methods to it.
 */
package andro.sidretail.modulpenjualan;

import android.content.DialogInterface;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class DataBarangActivity$11 implements DialogInterface.OnClickListener {
    // Instant Run hook: when set, calls are routed to the hot-swapped implementation
    public static transient volatile IncrementalChange $change;
    public static final long serialVersionUID = 0L;
    /**
     * Enclosing activity whose pilihan field this listener writes.
     */
    public final DataBarangActivity this$0;

    public DataBarangActivity$11(final DataBarangActivity activity) {
        // Single read of the volatile hook, so the test and the dispatch always agree.
        final IncrementalChange change = $change;
        this.this$0 = activity;
        if (change != null) {
            final Object[] initArgs = (Object[]) change._access$dispatch("init$args.([Landro/sidretail/modulpenjualan/DataBarangActivity$11;Landro/sidretail/modulpenjualan/DataBarangActivity;[Ljava/lang/Object;)Ljava/lang/Object;",
                    null, activity, new Object[0]);
            // Slot 0 of the hook's argument array is overwritten with this before the constructor
            // body is replayed.
            final Object[] bodyArgs = (Object[]) initArgs[0];
            bodyArgs[0] = this;
            change._access$dispatch("init$body.(Landro/sidretail/modulpenjualan/DataBarangActivity$11;Landro/sidretail/modulpenjualan/DataBarangActivity;[Ljava/lang/Object;)V",
                    bodyArgs);
        }
    }

    @Override
    public void onClick(final DialogInterface dialog, final int item) {
        final IncrementalChange change = $change;
        if (change != null) {
            // The tapped item index is boxed for the dispatch. With a hook, pilihan is not changed
            // here.
            change._access$dispatch("onClick.(Landroid/content/DialogInterface;I)V", this, dialog, new Integer(item));
        }
        else {
            // Indexes 0, 1 and 2 are copied to pilihan as they are; any other index leaves pilihan
            // unchanged. For example, tapping the third entry gives item 2, so pilihan becomes 2,
            // and $13 then uses getSatuan3, getIsi3 and getHarga3.
            switch (item) {
                case 0: {
                    this.this$0.pilihan = 0;
                    break;
                }
                case 1: {
                    this.this$0.pilihan = 1;
                    break;
                }
                case 2: {
                    this.this$0.pilihan = 2;
                    break;
                }
            }
        }
    }

    public static Object access$super(DataBarangActivity$11 instance, String signature, Object... args) {
        try {
            Object result;
            // A signature whose hash matches none of the cases throws InstantReloadException. That
            // exception passes through the catch unchanged.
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
                        // Boxes the result of Object.equals, which compares identity here, because
                        // the method returns Object.
                        result = new Boolean(equals);
                        break;
                    }
                case 2025021518:
                    result = instance.super$clone();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            signature, Integer.valueOf(signature.hashCode()), "andro/sidretail/modulpenjualan/DataBarangActivity$11"));
            }
            return result;
        } catch (Throwable thrown) {
            // Rethrows without wrapping, so callers see the original exception type.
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
        // args[0] in access$super supplies this timeout in milliseconds. The monitor of this
        // object must be held, or wait throws IllegalMonitorStateException.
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
