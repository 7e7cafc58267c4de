/*
 * Click handler that opens the activity's item list in its "list_pesanan" mode, using the same
 * screen the sale flow uses for "tambah_penjualan".
 */
package andro.sidretail.modulpenjualan;

import android.view.View;

public class DataPenjualanActivityClosure2 implements View.OnClickListener {
    public final DataPenjualanActivity activity;

    public DataPenjualanActivityClosure2(DataPenjualanActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        this.activity.formviewdatabarang("list_pesanan");
    }
}
