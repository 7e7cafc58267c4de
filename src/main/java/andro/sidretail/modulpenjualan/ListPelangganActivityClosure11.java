/*
 * Confirm handler for a dialog with two text fields (name, address), used to enter a customer by
 * hand. An empty name is refused with a warning. Otherwise it writes "[manual]" and the two typed
 * values into static fields of TambahPenjualanActivity, then
 * closes the outer activity and starts TambahPenjualanActivity. The static fields are written
 * before the Intent is built, so the new activity can read them once it starts. When $change is
 * set, the replacement runs instead of this body.
 */
package andro.sidretail.modulpenjualan;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class ListPelangganActivityClosure11 implements DialogInterface.OnClickListener {
    public static transient volatile IncrementalChange $change;
    public static final long serialVersionUID;
    public final ListPelangganActivity this$0;
    /**
     * The first field's text becomes the name; it is read only at click time, so whatever was
     * typed up to the click is used.
     */
    public final EditText val$input;
    /**
     * The second field's text becomes the address.
     */
    public final EditText val$input2;

    public ListPelangganActivityClosure11(ListPelangganActivity this$0, EditText input, EditText input2) {
        this.this$0 = this$0;
        this.val$input = input;
        this.val$input2 = input2;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        IncrementalChange change = $change;
        if(change != null) {
            Object[] args = new Object[]{this, dialog, Integer.valueOf(id)};
            // Only the receiver, dialog and boxed id are forwarded, since the replacement reaches
            // the fields through the receiver.
            change._access$dispatch("onClick.(Landroid/content/DialogInterface;I)V", args);
        } else {
            // A fixed "[manual]" value is stored as the code, because only a name and an address
            // are typed here.
            if (val$input.getText().toString().trim().length() == 0) {
                this$0.keluarkanpesan("Peringatan", "Nama pelanggan masih kosong!");
                return;
            }
            TambahPenjualanActivity.kode_pelanggan_input = "[manual]";
            // The name was checked above; a blank address is stored as an empty string.
            TambahPenjualanActivity.nama_pelanggan_input = val$input.getText().toString();
            TambahPenjualanActivity.alamat_pelanggan_input = val$input2.getText().toString();
            // The outer activity serves as the Context for the Intent.
            Intent activity1Intent = new Intent(this$0, TambahPenjualanActivity.class);
            // finish only schedules the activity to close after this callback returns, so the
            // start on the next line still runs from it.
            this$0.finish();
            // Request code 0 is passed, so a result may be returned for this start.
            this$0.startActivityForResult(activity1Intent, 0);
        }
    }

    // Lets hot-swapped code reach the Object methods this class inherits.
    public static Object access$super(ListPelangganActivityClosure11 instance, String methodSignature, Object... args) {
        try {
            Object result;
            // Each case forwards to one private super$ helper, which lets replacement code reach
            // Object's methods.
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
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            methodSignature, Integer.valueOf(methodSignature.hashCode()), "andro/sidretail/modulpenjualan/ListPelangganActivity$11"));
            }
            return result;
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The erased cast rethrows checked exceptions without wrapping them.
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
        // serialVersionUID gets its value only here.
        serialVersionUID = 0L;
    }
}
