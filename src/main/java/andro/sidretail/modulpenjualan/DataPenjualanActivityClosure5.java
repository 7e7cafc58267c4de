/*
 * Click handler for leaving the sales activity. Only when pengirim is "utama" does it first start
 * MainActivity, with index 4 set as its starting point. The activity finishes in every case.
 */
package andro.sidretail.modulpenjualan;

import andro.sidretail.MainActivity;
import andro.sidretail.SetKoneksiActivity;

import android.content.Intent;
import android.view.View;

public class DataPenjualanActivityClosure5 implements View.OnClickListener {
    public final DataPenjualanActivity activity;

    public DataPenjualanActivityClosure5(DataPenjualanActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        // Any other pengirim value skips starting MainActivity and only closes this activity.
        if (SetKoneksiActivity.pengirim.equals("utama")) {
            // back to the main menu, on the sales list
            SetKoneksiActivity.otomatis_mulai_index = 4;
            this.activity.startActivity(new Intent(this.activity, MainActivity.class));
        }
        this.activity.finish();
    }
}
