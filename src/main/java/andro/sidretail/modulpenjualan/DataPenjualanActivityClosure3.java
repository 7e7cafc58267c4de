/*
 * Click handler that reloads the sales transactions. It resets the activity's retry_x counter to
 * zero, then calls initView with a loading message.
 */
package andro.sidretail.modulpenjualan;

import android.view.View;

public class DataPenjualanActivityClosure3 implements View.OnClickListener {
    public final DataPenjualanActivity activity;

    public DataPenjualanActivityClosure3(DataPenjualanActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        this.activity.retry_x = 0;
        DataPenjualanActivity.initView(this.activity, "Loading transaksi penjualan...");
    }
}
