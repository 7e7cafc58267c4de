/*
 * Deletes one sale after its confirm dialog is clicked. The row is picked by the context-menu
 * position. It sends the delete for that row's invoice number either as an HTTP GET, when the
 * connection mode is "local", or over a new TCP link. Both paths end in a response string: "HAPUS
 * SELESAI" shows a toast, resets the activity's retry counter and reloads the history, and any
 * other text is shown in an error message.
 */
package andro.sidretail.modulpenjualan;

import andro.sidretail.ClientToServer;
import andro.sidretail.KoneksiTcp;
import andro.sidretail.SetKoneksiActivity;

import android.content.DialogInterface;
import android.widget.AdapterView;
import android.widget.Toast;

public class DataPenjualanActivityClosure6 implements DialogInterface.OnClickListener {
    public final DataPenjualanActivity activity;
    /**
     * Its position indexes the activity's datasourcepenjualan, so the list must not have changed
     * since the menu opened.
     */
    public final AdapterView.AdapterContextMenuInfo cmi;

    public DataPenjualanActivityClosure6(DataPenjualanActivity activity, AdapterView.AdapterContextMenuInfo cmi) {
        this.activity = activity;
        this.cmi = cmi;
    }

    // Deletes the selected sale through HTTP or the TCP link, then reloads the history.
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Stays empty if the HTTP call throws, and then ends in the error message below.
        String respon = "";
        if (SetKoneksiActivity.konekvia.equals("local")) {
            try {
                respon = ClientToServer.eksekusiHttpGet("hapustransaksi.php?nofaktur="
                        + this.activity.datasourcepenjualan.get(this.cmi.position).getNoFaktur() + "&operator="
                        + SetKoneksiActivity.operator);
                respon = respon.trim();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            KoneksiTcp baru = new KoneksiTcp();
            if (baru.connected) {
                if (baru.verified) {
                    String hasil = baru.sendMessage("sql_select_out#" + SetKoneksiActivity.operator + "#d#"
                            + SetKoneksiActivity.usertujuan + "#k##t##l##s#XML#f#DELETE PENJUALAN_BARANG#"
                            + this.activity.datasourcepenjualan.get(this.cmi.position).getNoFaktur(), "DELETE_OK");
                    // The reply "DELETE_OK" becomes "HAPUS SELESAI", the text checked below; any
                    // other reply is shown as the error itself.
                    if (hasil.equals("DELETE_OK")) {
                        respon = "HAPUS SELESAI";
                    } else {
                        respon = hasil;
                    }
                } else {
                    respon = "HAPUS GAGAL kode 1";
                }
            } else {
                respon = "HAPUS GAGAL kode 2";
            }
            // Runs whether or not the connection or verification succeeded.
            baru.close();
        }
        try {
            if (respon.trim().equals("HAPUS SELESAI")) {
                Toast.makeText(this.activity.getApplicationContext(), respon, Toast.LENGTH_SHORT).show();
                this.activity.retry_x = 0;
                DataPenjualanActivity.initView(this.activity, "Loading histori transaksi...");
            } else {
                this.activity.keluarkanpesan("Error", respon);
            }
        } catch (Exception e) {
            this.activity.keluarkanpesan("Pesan Error", "Edit data gagal disimpan");
        }
    }
}
