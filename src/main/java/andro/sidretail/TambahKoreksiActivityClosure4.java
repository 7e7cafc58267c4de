/*
 * Click listener that opens DataPenjualanActivity from TambahKoreksiActivity and then finishes the
 * current activity, so back navigation does not return to it.
 */
package andro.sidretail;

import andro.sidretail.modulpenjualan.DataPenjualanActivity;

import android.content.Intent;
import android.view.View;

/*
 * Listener untuk kembali ke daftar penjualan
 *
 */
public class TambahKoreksiActivityClosure4 implements View.OnClickListener {
    public final TambahKoreksiActivity activity;

    public TambahKoreksiActivityClosure4(TambahKoreksiActivity tambahKoreksiActivity) {
        this.activity = tambahKoreksiActivity;
    }

    public void onClick(View v) {
        activity.startActivity(new Intent(activity, DataPenjualanActivity.class));
        activity.finish();
    }
}
