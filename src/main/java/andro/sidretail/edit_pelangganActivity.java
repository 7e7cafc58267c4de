/*
 * Shows a form for creating or editing one customer record keyed by its code, with six text
 * fields, a save button and a cancel button. The static kd_pelanggan chooses the mode before the
 * screen opens: the value "__baru__" leaves the form empty with the code editable, and any other
 * value loads that record and locks the code. Loading and saving both branch on
 * SetKoneksiActivity.konekvia: "local" uses a PHP URL and an HTTP POST, and any other value sends
 * a command over a KoneksiTcp connection. After a successful save the saved code replaces
 * kd_pelanggan, so later saves treat the record as existing.
 */
package andro.sidretail;

import andro.sidretail.modulpenjualan.ListPelangganActivity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;

public class edit_pelangganActivity extends Activity {

    /**
     * Shared by every instance and read in onCreate, so the caller must set it before starting the
     * activity; "__baru__" marks a new record.
     */
    public static String kd_pelanggan = "";
    public EditText kode, nama, alamat, telp, pekerjaan, no_npwp;
    /**
     * Assigned only when an existing record is loaded, and stays null for a new one.
     */
    public readURL rL = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_pelanggan);

        kode = (EditText) findViewById(R.id.edit_pelanggan_kode);
        nama = (EditText) findViewById(R.id.edit_pelanggan_nama);
        alamat = (EditText) findViewById(R.id.edit_pelanggan_alamat);
        telp = (EditText) findViewById(R.id.edit_pelanggan_telp);
        pekerjaan = (EditText) findViewById(R.id.edit_pelanggan_pekerjaan);
        no_npwp = (EditText) findViewById(R.id.edit_pelanggan_no_npwp);

        if (kd_pelanggan.equals("__baru__")) {
            kode.setEnabled(true);
        } else {

            // Uri.encode keeps the code as one query value, for example "A 1&B" is sent as
            // "A%201%26B".
            if (SetKoneksiActivity.konekvia.equals("local")) {
                rL = new readURL("edit_pelanggan.php?kode=" + Uri.encode(kd_pelanggan));
            } else {
                KoneksiTcp baru = new KoneksiTcp();
                // Each failed check shows the dialog, closes the connection and returns, so
                // onCreate ends at that point.
                if (!baru.connected) {
                    keluarkanpesan("Error", "Koneksi Gagal");
                    baru.close();
                    return;
                } else {
                    if (!baru.verified) {
                        keluarkanpesan("Error", "Otorisasi Gagal");
                        baru.close();
                        return;
                    }
                }
                inc ke = new inc();
                ke.tanggal_sekarang();
                // The second argument is the reply that counts as success, and any other reply is
                // shown as the error text. The k segment carries edit_pelanggan, the same base
                // name read back below.
                String hasil = baru.sendMessage("sql_select_out#" + SetKoneksiActivity.operator + "#d#" + SetKoneksiActivity.usertujuan + "#k#edit_pelanggan#t#0#l#50#s#json#f#select * from pelanggan where kode = '" + sqlText(kd_pelanggan) + "' ","SQL_SUKSES_TERKIRIM");
                if (!hasil.equals("SQL_SUKSES_TERKIRIM")) {
                    keluarkanpesan("Error", hasil);
                    baru.close();
                    return;
                }
                baru.close();
                rL = new readURL("edit_pelanggan.svid");
            }
            JSONArray jArray;
            try {
                // Only the first row is used. An empty array or a missing key throws
                // JSONException, which is only printed, so fields filled before the failure keep
                // their text and the code field is not locked.
                jArray = new JSONArray(rL.getHTML());
                kode.setText(jArray.getJSONObject(0).getString("kode"));
                // A JSON null comes back from getString as the text "null", and so does a stored
                // word "null"; both are shown as an empty field. The code field gets no such
                // check.
                if (jArray.getJSONObject(0).getString("nama").trim().equals("null")) {
                    nama.setText("");
                } else {
                    nama.setText(jArray.getJSONObject(0).getString("nama"));
                }
                if (jArray.getJSONObject(0).getString("alamat").trim().equals("null")) {
                    alamat.setText("");
                } else {
                    alamat.setText(jArray.getJSONObject(0).getString("alamat"));
                }
                if (jArray.getJSONObject(0).getString("telp").trim().equals("null")) {
                    telp.setText("");
                } else {
                    telp.setText(jArray.getJSONObject(0).getString("telp"));
                }
                if (jArray.getJSONObject(0).getString("pekerjaan").trim().equals("null")) {
                    pekerjaan.setText("");
                } else {
                    pekerjaan.setText(jArray.getJSONObject(0).getString("pekerjaan"));
                }
                if (jArray.getJSONObject(0).getString("nonpwp").trim().equals("null")) {
                    no_npwp.setText("");
                } else {
                    no_npwp.setText(jArray.getJSONObject(0).getString("nonpwp"));
                }
                // Locked so an edit cannot change the key that identifies the row.
                kode.setEnabled(false);
            } catch (JSONException e) {
                e.printStackTrace();
            }
       }

        Button bsimpan = (Button) findViewById(R.id.edit_pelanggan_bsimpan);
        bsimpan.setOnClickListener(new Button.OnClickListener() {

            @Override
            public void onClick(View v) {
                // konekvia is read at click time, so the save path follows the current setting
                // rather than the one used for loading.
                if (SetKoneksiActivity.konekvia.equals("local")) {
                    kirimdata();
                } else {
                    kirimdata_viainternet();
                }
            }
        });

        Button bbatal = (Button) findViewById(R.id.edit_pelanggan_bbatal);
        bbatal.setOnClickListener(new Button.OnClickListener() {

            @Override
            public void onClick(View v) {
                kembali();
            }
        });

    }

    /**
     * "replace into" inserts a new row or overwrites the row with the same code, so this path
     * sends the same statement whether or not kd_pelanggan is "__baru__". Every branch closes the
     * connection.
     */
    final void kirimdata_viainternet() {
        KoneksiTcp baru = new KoneksiTcp();
        if (baru.connected == true && baru.verified == true) {
            String respon = baru.sendMessage("sql_select_out#" + SetKoneksiActivity.operator + "#d#"
                    + SetKoneksiActivity.usertujuan + "#k##t##l##s#XML#f#" +
                    "replace into pelanggan (kode,nama,alamat,telp,pekerjaan,nonpwp) values (" +
                    "'" + sqlText(kode.getText().toString().trim()) + "'," +
                    "'" + sqlText(nama.getText().toString().trim()) + "'," +
                    "'" + sqlText(alamat.getText().toString().trim()) + "'," +
                    "'" + sqlText(telp.getText().toString().trim()) + "'," +
                    "'" + sqlText(pekerjaan.getText().toString().trim()) + "'," +
                    "'" + sqlText(no_npwp.getText().toString().trim()) + "')", "INSERT_OK");
            if (respon.equals("INSERT_OK")) {
                keluarkanpesan("Simpan Sukses", "Penyimpanan Data Sukses");
                // Storing the saved code means the record is now treated as existing on later
                // saves.
                kd_pelanggan = kode.getText().toString().trim();
                kode.setEnabled(false);
                baru.close();
            } else {
                keluarkanpesan("Error", respon);
                baru.close();
                }
        } else {
            keluarkanpesan("Error", "Koneksi gagal atau belum register");
            baru.close();
        }
    }

    // doubles backslashes and single quotes so a value can sit inside an SQL string literal
    private static String sqlText(String nilai) {
        // Example: O'Neil becomes O''Neil and a\b becomes a\\b.
        return nilai.replace("\\", "\\\\").replace("'", "''");
    }

    /**
     * Posts the credentials, the six trimmed fields and a mode. The mode is "baru" while
     * kd_pelanggan is still "__baru__" and "edit" otherwise.
     */
    final void kirimdata(){
        ArrayList<NameValuePair> kirimkephp = new ArrayList<NameValuePair>();
        kirimkephp.add(new BasicNameValuePair("operator", SetKoneksiActivity.operator));
        kirimkephp.add(new BasicNameValuePair("password",SetKoneksiActivity.password));
        kirimkephp.add(new BasicNameValuePair("kode",kode.getText().toString().trim()));
        kirimkephp.add(new BasicNameValuePair("nama",nama.getText().toString().trim()));
        kirimkephp.add(new BasicNameValuePair("alamat",alamat.getText().toString().trim()));
        kirimkephp.add(new BasicNameValuePair("telp",telp.getText().toString().trim()));
        kirimkephp.add(new BasicNameValuePair("pekerjaan",pekerjaan.getText().toString().trim()));
        kirimkephp.add(new BasicNameValuePair("nonpwp",no_npwp.getText().toString().trim()));
        String mode;
        if (kd_pelanggan.equals("__baru__")) {
            mode = "baru";
        } else {
            mode = "edit";
        }
        kirimkephp.add(new BasicNameValuePair("mode",mode));
        try {
            String respon = ClientToServer.eksekusiHttpPost("simpan_data_pelanggan.php",kirimkephp);
            // The reply is trimmed before it is compared, so "SUKES\n" counts as success. The
            // message then uses the untrimmed lowercase reply, for example "Penyimpanan Data
            // sukes\n".
            if (respon.trim().equals("SUKES")) {
                keluarkanpesan("Simpan Sukses", "Penyimpanan Data " + respon.toLowerCase());
                kd_pelanggan = kode.getText().toString().trim();
                kode.setEnabled(false);
            } else {
                keluarkanpesan("Error",respon);
            }

        } catch (Exception e) {
            // Any failure of the post, including one thrown inside eksekusiHttpPost, ends up as an
            // error dialog.
            keluarkanpesan("Error", e.getMessage());
        }
    }


    final void kembali() {
        // When pengirim is "utama", the main screen is opened with otomatis_mulai_index set to 1
        // and this activity is not finished. Otherwise the customer list is opened and this
        // activity is finished.
        if (SetKoneksiActivity.pengirim.equals("utama")) {
            SetKoneksiActivity.otomatis_mulai_index = 1;
            Intent startNewActivityOpen = new Intent(this, MainActivity.class);
            startActivityForResult(startNewActivityOpen, 0);
        } else {
            Intent startNewActivityOpen = new Intent(this, ListPelangganActivity.class);
            startActivityForResult(startNewActivityOpen, 0);
            finish();
        }
    }

    /**
     * show() does not block, so callers carry on at once, for example closing the connection and
     * returning right after the error dialog appears. The OK button has no listener and only
     * dismisses the dialog.
     */
    public void keluarkanpesan(String judul, String pesan) {
        // membuat objek dialog
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(judul);
        builder.setMessage(pesan)
                .setPositiveButton("OK", null).show();
    }

}
