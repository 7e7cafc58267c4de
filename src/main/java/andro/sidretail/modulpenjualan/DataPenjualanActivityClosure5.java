package andro.sidretail.modulpenjualan;

import andro.sidretail.SetKoneksiActivity;

import android.view.View;

public class DataPenjualanActivityClosure5 implements View.OnClickListener {
    public final DataPenjualanActivity activity;

    public DataPenjualanActivityClosure5(DataPenjualanActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        if (SetKoneksiActivity.pengirim.equals("utama")) {
        }
    }
}
