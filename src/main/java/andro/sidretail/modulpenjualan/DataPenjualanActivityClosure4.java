/*
 * Click handler that opens the customer data view by calling the activity's formviewdatapelanggan.
 */
package andro.sidretail.modulpenjualan;

import android.view.View;

public class DataPenjualanActivityClosure4 implements View.OnClickListener {
    public final DataPenjualanActivity activity;

    public DataPenjualanActivityClosure4(DataPenjualanActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        this.activity.formviewdatapelanggan();
    }
}
