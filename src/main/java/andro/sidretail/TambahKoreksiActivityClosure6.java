/*
 * Confirm listener that deletes the long-pressed item from a correction transaction by posting to
 * hapusitemtransaksi.php with the connection settings from SetKoneksiActivity, then shows the
 * server's reply as a toast and acts on it.
 */
package andro.sidretail;

import android.content.DialogInterface;
import android.widget.AdapterView;
import android.widget.Toast;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/*
 * Listener merupakan implementasi interface DialogInterface.OnClickListener
 * Untuk menghapus barang dari daftar penjualan
 *
 */
public class TambahKoreksiActivityClosure6 implements DialogInterface.OnClickListener {
    public final AdapterView.AdapterContextMenuInfo cmi;
    public final TambahKoreksiActivity activity;

    public TambahKoreksiActivityClosure6(TambahKoreksiActivity tambahKoreksiActivity, AdapterView.AdapterContextMenuInfo adapterContextMenuInfo) {
        this.activity = tambahKoreksiActivity;
        this.cmi = adapterContextMenuInfo;
    }

    public void onClick(DialogInterface dialogInterface, int which) {
        String respon = null;
        try {
            List<NameValuePair> kirimkephp = new ArrayList<NameValuePair>();
            kirimkephp.add(new BasicNameValuePair("password", SetKoneksiActivity.password));
            // The item is taken from activity.datasourceitemkoreksi at cmi.position, so that list
            // must still be in the order the pressed row was drawn from; each query value is
            // URL-encoded and the password goes in the POST body.
            respon = ClientToServer.eksekusiHttpPost("hapusitemtransaksi.php?kode="
                    + URLEncoder.encode(SetKoneksiActivity.kode.trim())
                    + "&kode_barang=" + URLEncoder.encode(activity.datasourceitemkoreksi.get(this.cmi.position).getKodeBarang())
                    + "&operator=" + URLEncoder.encode(SetKoneksiActivity.operator), kirimkephp);
            respon = respon.trim();
            Toast.makeText(activity.getApplicationContext(), respon, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // If the request failed, respon is still null and trim throws; the catch below turns
            // that into the same failure message as a reply other than SUKSES.
            if (respon.trim().equals("SUKSES")) {
                activity.onCreate(null);
            } else {
                activity.keluarkanpesan("Pesan Error", "Hapus data gagal");
            }
        } catch (Exception e2) {
            activity.keluarkanpesan("Pesan Error", "Hapus data gagal");
        }
    }
}
