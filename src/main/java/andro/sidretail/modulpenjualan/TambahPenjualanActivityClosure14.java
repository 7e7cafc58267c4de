/*
 * A listener for the custom-entry dialog. On click, it copies the text of the captured EditText
 * into the static TambahPenjualanActivity.inputqty and sends that text as the choice. Sending goes
 * through kirimPembayaran when SetKoneksiActivity.konekvia is "local" and through
 * kirimPembayaranViaInternet otherwise. When Instant Run has a patch in $change, the constructor
 * and onClick hand over to it, and access$super lets that patch reach this instance's Object
 * methods.
 */
package andro.sidretail.modulpenjualan;

import andro.sidretail.SetKoneksiActivity;
import android.content.DialogInterface;
import android.widget.EditText;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class TambahPenjualanActivityClosure14 implements DialogInterface.OnClickListener {
    public static transient volatile IncrementalChange $change = null;
    public static final long serialVersionUID = 0;
    public final TambahPenjualanActivity activity;
    /**
     * The input field read on each click. Its text is taken when the click happens, not when the
     * listener is built.
     */
    public final EditText val$input;

    public TambahPenjualanActivityClosure14(TambahPenjualanActivity activity, EditText editText) {
        IncrementalChange incrementalChange = $change;
        this.activity = activity;
        this.val$input = editText;
        if (incrementalChange != null) {
            // The patch returns the constructor's locals in element 0. Slot 0 is set to this, so
            // init$body works on this instance.
            Object[] initArgs = (Object[]) incrementalChange.access$dispatch("init$args.([Landro/sidretail/modulpenjualan/TambahPenjualanActivity$14;Landro/sidretail/modulpenjualan/TambahPenjualanActivity;Landroid/widget/EditText;[Ljava/lang/Object;)Ljava/lang/Object;", new Object[]{null, activity, editText, new Object[0]});
            Object[] locals = (Object[]) initArgs[0];
            locals[0] = this;
            incrementalChange.access$dispatch("init$body.(Landro/sidretail/modulpenjualan/TambahPenjualanActivity$14;Landro/sidretail/modulpenjualan/TambahPenjualanActivity;Landroid/widget/EditText;[Ljava/lang/Object;)V", locals);
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            // The return below stops the local body from also running after the patch has handled
            // the click.
            incrementalChange.access$dispatch("onClick.(Landroid/content/DialogInterface;I)V", new Object[]{this, dialog, new Integer(which)});
            return;
        }
        // The raw text is stored without checking or conversion, so an empty field sends an empty
        // string. Because the field is static, the value stays there after this dialog closes.
        TambahPenjualanActivity.inputqty = this.val$input.getText().toString();
        try {
            if (SetKoneksiActivity.konekvia.equals("local")) {
                TambahPenjualanActivity.kirimPembayaran(this.activity, TambahPenjualanActivity.inputqty);
            } else {
                TambahPenjualanActivity.kirimPembayaranViaInternet(this.activity, TambahPenjualanActivity.inputqty);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Lets hot-swapped code reach the Object methods of this instance.
    public static Object access$super(TambahPenjualanActivityClosure14 instance, String methodName, Object... args) {
        try {
            Object result;
            // Selects the Object method from the hash of methodName. An unmatched name throws
            // InstantReloadException, which reports the name, its hash and this class.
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
                            "andro/sidretail/modulpenjualan/TambahPenjualanActivity$14"));
            }
            return result;
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * With T erased, the cast is unchecked, so any Throwable, checked or not, is thrown unchanged.
     * The return type exists only so callers can write throw.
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

    private void super$wait() throws InterruptedException {
        super.wait();
    }

    /**
     * Calls Object.equals, which compares identity. access$super boxes the result.
     */
    private boolean super$equals(Object other) {
        return super.equals(other);
    }

    private Object super$clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
