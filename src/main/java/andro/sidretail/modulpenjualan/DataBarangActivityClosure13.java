/*
 * Handles the confirming button of a dialog for one row of the enclosing activity's
 * datasourcebarang list. The row index is captured when the listener is created. On a click,
 * pilihan, which the unit list of dialogsatuan sets to 0, 1 or 2, selects the first, second or third unit,
 * content and price getters of that row. Those values are passed to DataBarangActivity.dialogHarga
 * with a quantity argument of 1.0 and false. Any other pilihan value shows an error message
 * instead. A hot-swap hook in $change replaces both construction and click handling when set.
 */
package andro.sidretail.modulpenjualan;

import android.content.DialogInterface;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class DataBarangActivityClosure13 implements DialogInterface.OnClickListener {
    // Instant Run hook: when set, calls are routed to the hot-swapped implementation
    public static transient volatile IncrementalChange $change;
    public static final long serialVersionUID = 0L;
    public final DataBarangActivity this$0;
    /**
     * Row index captured at construction. If datasourcebarang changes before the click, the same
     * index may name another row or fall outside the list.
     */
    public final int val$posisi;

    public DataBarangActivityClosure13(final DataBarangActivity activity, final int posisi) {
        final IncrementalChange change = $change;
        this.this$0 = activity;
        // Both captured values are stored before the hook runs, so they are set on either
        // constructor path.
        this.val$posisi = posisi;
        if (change != null) {
            // The row index is boxed as an Integer for the hook's init$args call.
            final Object[] initArgs = (Object[]) change._access$dispatch("init$args.([Landro/sidretail/modulpenjualan/DataBarangActivity$13;Landro/sidretail/modulpenjualan/DataBarangActivity;I[Ljava/lang/Object;)Ljava/lang/Object;",
                    null, activity, new Integer(posisi), new Object[0]);
            final Object[] bodyArgs = (Object[]) initArgs[0];
            bodyArgs[0] = this;
            change._access$dispatch("init$body.(Landro/sidretail/modulpenjualan/DataBarangActivity$13;Landro/sidretail/modulpenjualan/DataBarangActivity;I[Ljava/lang/Object;)V",
                    bodyArgs);
        }
    }

    @Override
    public void onClick(final DialogInterface dialog, final int whichButton) {
        final IncrementalChange change = $change;
        if (change != null) {
            change._access$dispatch("onClick.(Landroid/content/DialogInterface;I)V", this, dialog, new Integer(whichButton));
            // The return keeps the activity's own handling from also running after the hook has
            // taken the click.
            return;
        }
        // Reads pilihan at click time, not at construction, so the last choice tapped in the unit
        // list wins. For example, pilihan 1 selects getSatuan2, getIsi2 and getHarga2.
        if (this.this$0.pilihan == 0) {
            // Tier 0 passes getSatuan, getIsi and getHarga. The code, name, nolprice, modal and
            // stock come from the same row in every branch. The row is fetched again for each
            // getter, so val$posisi must be a valid index each time.
            DataBarangActivity.dialogHarga(this.this$0, this.this$0.datasourcebarang.get(this.val$posisi).getKode(), this.this$0.datasourcebarang.get(this.val$posisi).getNama(), this.this$0.datasourcebarang.get(this.val$posisi).getSatuan(), this.this$0.datasourcebarang.get(this.val$posisi).getIsi(), this.this$0.datasourcebarang.get(this.val$posisi).getHarga(), 1.0, this.this$0.datasourcebarang.get(this.val$posisi).getNolprice(), this.this$0.datasourcebarang.get(this.val$posisi).getModal(), this.this$0.datasourcebarang.get(this.val$posisi).getStok(), false, this.val$posisi);
        }
        else if (this.this$0.pilihan == 1) {
            // Same call as tier 0, but with the second unit, content and price.
            DataBarangActivity.dialogHarga(this.this$0, this.this$0.datasourcebarang.get(this.val$posisi).getKode(), this.this$0.datasourcebarang.get(this.val$posisi).getNama(), this.this$0.datasourcebarang.get(this.val$posisi).getSatuan2(), this.this$0.datasourcebarang.get(this.val$posisi).getIsi2(), this.this$0.datasourcebarang.get(this.val$posisi).getHarga2(), 1.0, this.this$0.datasourcebarang.get(this.val$posisi).getNolprice(), this.this$0.datasourcebarang.get(this.val$posisi).getModal(), this.this$0.datasourcebarang.get(this.val$posisi).getStok(), false, this.val$posisi);
        }
        else if (this.this$0.pilihan == 2) {
            // Same call as tier 0, but with the third unit, content and price.
            DataBarangActivity.dialogHarga(this.this$0, this.this$0.datasourcebarang.get(this.val$posisi).getKode(), this.this$0.datasourcebarang.get(this.val$posisi).getNama(), this.this$0.datasourcebarang.get(this.val$posisi).getSatuan3(), this.this$0.datasourcebarang.get(this.val$posisi).getIsi3(), this.this$0.datasourcebarang.get(this.val$posisi).getHarga3(), 1.0, this.this$0.datasourcebarang.get(this.val$posisi).getNolprice(), this.this$0.datasourcebarang.get(this.val$posisi).getModal(), this.this$0.datasourcebarang.get(this.val$posisi).getStok(), false, this.val$posisi);
        }
        else {
            // Reached for any pilihan other than 0, 1 or 2. The error message is shown, and
            // dialogHarga is not called.
            this.this$0.keluarkanpesan("Error", "Tentukan dulu pilihan anda");
        }
    }

    public static Object access$super(DataBarangActivityClosure13 instance, String signature, Object... args) {
        try {
            Object result;
            // The signature's hash chooses the Object method to call. An unlisted hash throws
            // InstantReloadException naming this class.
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
                        // Boxes the result of Object.equals, which compares identity here, for the
                        // Object return type.
                        result = new Boolean(equals);
                        break;
                    }
                case 2025021518:
                    result = instance.super$clone();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            signature, Integer.valueOf(signature.hashCode()), "andro/sidretail/modulpenjualan/DataBarangActivity$13"));
            }
            return result;
        } catch (Throwable thrown) {
            // Whatever the super call throws, including InstantReloadException from the default
            // case, leaves here without wrapping.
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
        // The caller must hold this object's monitor, or wait throws IllegalMonitorStateException.
        super.wait(timeout);
    }

    private void super$wait() throws InterruptedException {
        super.wait();
    }

    private boolean super$equals(Object other) {
        return super.equals(other);
    }

    private Object super$clone() throws CloneNotSupportedException {
        // Always throws CloneNotSupportedException, since this listener does not implement
        // Cloneable.
        return super.clone();
    }
}
