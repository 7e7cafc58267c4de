/*
 * Sends a delete command to the store server in a TCP session of its own when the dialog button is
 * clicked. The fragment supplies the command in perintah_hapus and the expected reply in _respon.
 * A matching reply shows a toast and reloads the grid through get_data, and any other outcome is
 * shown as an error message.
 */
package andro.sidretail.datagrid;

import andro.sidretail.KoneksiTcp;
import andro.sidretail.SetKoneksiActivity;

import android.content.DialogInterface;
import android.widget.Toast;

public class DataGridFragmentClosure3 implements DialogInterface.OnClickListener {

    public final DataGridFragment fragment;

    public DataGridFragmentClosure3(final DataGridFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        String str = null;
        try {
            KoneksiTcp koneksiTcp = new KoneksiTcp();
            if (koneksiTcp.connected && koneksiTcp.verified) {
                StringBuilder sb = new StringBuilder();
                sb.append("sql_select_out#");
                sb.append(SetKoneksiActivity.operator);
                sb.append("#d#");
                sb.append(SetKoneksiActivity.usertujuan);
                // The key, offset and limit fields stay empty and the format is XML, the same
                // shape data_sql_responnya_apa builds.
                sb.append("#k##t##l##s#XML#f#");
                sb.append(this.fragment.perintah_hapus);
                str = koneksiTcp.sendMessage(sb.toString(), this.fragment._respon);
                // Only the exact expected reply counts as success, and any other reply text is
                // shown below as the error.
                if (str.equals(this.fragment._respon)) {
                    str = "HAPUS SELESAI";
                }
            } else {
                this.fragment.keluarkanpesan("Error", "Koneksi gagal atau belum terdaftar");
                str = "HAPUS ERROR";
            }
            koneksiTcp.close();
        } catch (Exception e) {
            // getMessage can return null. The trim below then throws, and the final catch shows
            // the message instead.
            str = e.getMessage();
        }
        try {
            if (str.trim().equals("HAPUS SELESAI")) {
                Toast.makeText(this.fragment.getActivity(), str, Toast.LENGTH_SHORT).show();
                this.fragment.get_data();
            } else {
                this.fragment.keluarkanpesan("Pesan Error", str);
            }
        } catch (Exception unused) {
            this.fragment.keluarkanpesan("Pesan Error", str);
        }
    }
}
