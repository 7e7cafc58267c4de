/*
 * Stores a single-choice dialog selection in the activity's pilihan field. Item 0 gives "toko" and
 * item 1 gives "gudang"; any other index leaves the earlier value unchanged.
 */
package andro.sidretail.modulpenjualan;

import android.content.DialogInterface;

public class DataPenjualanActivityClosure8 implements DialogInterface.OnClickListener {
    public final DataPenjualanActivity activity;

    public DataPenjualanActivityClosure8(DataPenjualanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int item) {
        switch (item) {
            case 0:
                this.activity.pilihan = "toko";
                break;
            case 1:
                this.activity.pilihan = "gudang";
                break;
            default:
                break;
        }
    }
}
