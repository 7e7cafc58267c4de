/*
 * A click listener that sets the activity's retry_x field to 0 and then calls the static
 * TambahPenjualanActivity.initView with that activity. The constructor and onClick first check the
 * static $change, and they hand the work to an Instant Run patch when one is installed.
 * access$super and the private super$ helpers let that patch reach this instance's Object methods,
 * and rethrow$ passes checked exceptions through.
 */
package andro.sidretail.modulpenjualan;

import android.view.View;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class TambahPenjualanActivityClosure4 implements View.OnClickListener {
    /**
     * Null unless Instant Run installs a patch. It is volatile, so the next click sees a patch
     * installed on another thread.
     */
    public static transient volatile IncrementalChange $change = null;
    public static final long serialVersionUID = 0;
    /**
     * The activity whose retry_x is reset and which is passed to initView.
     */
    public final TambahPenjualanActivity activity;

    public TambahPenjualanActivityClosure4(TambahPenjualanActivity activity) {
        IncrementalChange incrementalChange = $change;
        this.activity = activity;
        if (incrementalChange != null) {
            // The constructor's locals come back in element 0. Slot 0 becomes this, so init$body
            // runs on this instance.
            Object[] initArgs = (Object[]) incrementalChange.access$dispatch("init$args.([Landro/sidretail/modulpenjualan/TambahPenjualanActivity$4;Landro/sidretail/modulpenjualan/TambahPenjualanActivity;[Ljava/lang/Object;)Ljava/lang/Object;", new Object[]{null, activity, new Object[0]});
            Object[] locals = (Object[]) initArgs[0];
            locals[0] = this;
            incrementalChange.access$dispatch("init$body.(Landro/sidretail/modulpenjualan/TambahPenjualanActivity$4;Landro/sidretail/modulpenjualan/TambahPenjualanActivity;[Ljava/lang/Object;)V", locals);
        }
    }

    @Override
    public void onClick(View view) {
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            incrementalChange.access$dispatch("onClick.(Landroid/view/View;)V", new Object[]{this, view});
            // Returning here stops the local body from running after the patch has handled the
            // click.
            return;
        }
        // The reset happens before initView, so after this click initView always starts with
        // retry_x at 0.
        this.activity.retry_x = 0;
        TambahPenjualanActivity.initView(this.activity);
    }

    // Lets hot-swapped code reach the Object methods of this instance.
    public static Object access$super(TambahPenjualanActivityClosure4 instance, String methodName, Object... args) {
        try {
            Object result;
            // Picks the Object method from the hash of methodName. An unmatched name throws
            // InstantReloadException.
            switch (methodName.hashCode()) {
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
                case 1814730534: {
                    boolean equals = instance.super$equals(args[0]);
                    result = new Boolean(equals);
                    break;
                }
                case 2025021518:
                    result = instance.super$clone();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            methodName, Integer.valueOf(methodName.hashCode()),
                            "andro/sidretail/modulpenjualan/TambahPenjualanActivity$4"));
            }
            return result;
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Rethrows any Throwable unchanged through an unchecked cast to the erased T. The method never
     * returns.
     */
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

    /**
     * Calls Object.wait with no timeout. It throws IllegalMonitorStateException unless the caller
     * holds this instance's monitor.
     */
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
