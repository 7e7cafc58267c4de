/*
 * Confirm listener for the edit-quantity dialog: it sends the number typed in input for the
 * long-pressed item to edititemtransaksi.php together with the transaction and operator codes from
 * SetKoneksiActivity, shows the reply as a toast and then acts on it.
 */
package andro.sidretail;

import android.content.DialogInterface;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Toast;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/*
 * Listener merupakan implementasi interface DialogInterface.OnClickListener
 * Untuk mengedit jumlah barang
 *
 */
public class TambahKoreksiActivityClosure8 implements DialogInterface.OnClickListener {
    public String inputjumlah;
    public final EditText input;
    public final AdapterView.AdapterContextMenuInfo cmi;
    public final TambahKoreksiActivity activity;

    public TambahKoreksiActivityClosure8(TambahKoreksiActivity tambahKoreksiActivity, EditText editText, AdapterView.AdapterContextMenuInfo adapterContextMenuInfo) {
        this.activity = tambahKoreksiActivity;
        this.input = editText;
        this.cmi = adapterContextMenuInfo;
    }

    public void onClick(DialogInterface dialogInterface, int which) {
        // Whatever is typed at click time is sent as qty, only URL-encoded, e.g. "12" becomes
        // qty=12; the item comes from datasourceitemkoreksi at cmi.position.
        this.inputjumlah = this.input.getText().toString();
        String respon = null;
        try {
            List<NameValuePair> kirimkephp = new ArrayList<NameValuePair>();
            kirimkephp.add(new BasicNameValuePair("password", SetKoneksiActivity.password));
            respon = ClientToServer.eksekusiHttpPost("edititemtransaksi.php?qty=" + URLEncoder.encode(this.inputjumlah)
                    + "&kode=" + URLEncoder.encode(SetKoneksiActivity.kode.trim())
                    + "&kode_barang=" + URLEncoder.encode(this.activity.datasourceitemkoreksi.get(this.cmi.position).getKodeBarang())
                    + "&operator=" + URLEncoder.encode(SetKoneksiActivity.operator), kirimkephp);
            respon = respon.trim();
            Toast.makeText(this.activity.getApplicationContext(), respon, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Success is judged only by length: any trimmed reply of exactly six characters, such as
        // SUKSES, counts, while a null reply after a failed request or any other length shows the
        // error dialog.
        if (respon != null && respon.length() == 6) {
            this.activity.onCreate(null);
        } else {
            this.activity.keluarkanpesan("Pesan Error", "Edit data gagal disimpan");
        }
    }
}
