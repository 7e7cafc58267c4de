/*
 * Click handler that starts a sale: with no pending invoice code it sets
 * TambahPenjualanActivity.mode to "__baru__" and opens the item list for "tambah_penjualan";
 * otherwise it sets "__edit__" and opens the add-sale form. In "local" connection mode, the stored
 * SetKoneksiActivity.kode is first checked against the server with cekfaktur.php. Other modes take
 * the stored code as it is.
 */
package andro.sidretail.modulpenjualan;

import andro.sidretail.ClientToServer;
import andro.sidretail.SetKoneksiActivity;

import android.view.View;

public class DataPenjualanActivityClosure implements View.OnClickListener {
    public final DataPenjualanActivity activity;

    public DataPenjualanActivityClosure(DataPenjualanActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        if (SetKoneksiActivity.konekvia.equals("local")) {
            // A pending invoice code that the server no longer knows is discarded
            String hasil = "0";
            // If the request throws, the error message is shown and the method returns, so neither
            // the mode nor the screen changes.
            try {
                hasil = ClientToServer.eksekusiHttpGet("cekfaktur.php?kode=" + SetKoneksiActivity.kode.trim());
            } catch (Exception e) {
                this.activity.keluarkanpesan("Error", e.getMessage());
                return;
            }
            // A reply of "0" clears the code, so the branch below treats the sale as new.
            if (hasil.trim().equals("0")) {
                SetKoneksiActivity.kode = "";
            }
            TambahPenjualanActivity.mode = "__baru__";
            if (SetKoneksiActivity.kode.equals("")) {
                TambahPenjualanActivity.mode = "__baru__";
                this.activity.formviewdatabarang("tambah_penjualan");
                return;
            }
            TambahPenjualanActivity.mode = "__edit__";
            this.activity.formtambahpenjualan();
        } else if (SetKoneksiActivity.kode.equals("")) {
            TambahPenjualanActivity.mode = "__baru__";
            this.activity.formviewdatabarang("tambah_penjualan");
        } else {
            TambahPenjualanActivity.mode = "__edit__";
            this.activity.formtambahpenjualan();
        }
    }
}
