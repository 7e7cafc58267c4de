/*
 * Dialog button handler that opens the correction screen. It copies the activity's current pilihan
 * into both the correction stock location and the item view's stock setting, then finishes the
 * sales activity.
 */
package andro.sidretail.modulpenjualan;

import andro.sidretail.SetKoneksiActivity;
import andro.sidretail.TambahKoreksiActivity;

import android.content.DialogInterface;
import android.content.Intent;

public class DataPenjualanActivityClosure10 implements DialogInterface.OnClickListener {
    public final DataPenjualanActivity activity;

    public DataPenjualanActivityClosure10(DataPenjualanActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int whichButton) {
        this.activity.startActivity(new Intent(this.activity, TambahKoreksiActivity.class));
        SetKoneksiActivity.posisi_lokasi_stok_koreksi = this.activity.pilihan;
        SetKoneksiActivity.form_view_barang_tampil_stok = this.activity.pilihan;
        this.activity.finish();
    }
}
