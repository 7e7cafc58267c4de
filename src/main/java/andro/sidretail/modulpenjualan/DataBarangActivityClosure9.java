/*
 * Saves one stock-correction line when the user confirms the correction dialog. The item's code,
 * name, unit, previous stock and cost, the typed new stock, and the session's operator, password,
 * imei_hp, location and date are posted as form fields to tambahkoreksi.php. The URL carries the
 * correction code from SetKoneksiActivity.kode_koreksi. The code the server returns replaces it,
 * so consecutive saves join the same correction, and formtambahkoreksi is then called.
 */
package andro.sidretail.modulpenjualan;

import andro.sidretail.ClientToServer;
import andro.sidretail.SetKoneksiActivity;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class DataBarangActivityClosure9 implements DialogInterface.OnClickListener {
    public final DataBarangActivity activity;
    public final EditText input;
    public final String kdbarang;
    public final String nmbarang;
    public final String satbarang;
    public final String stok_sebelumnya;
    public final String hpp;

    public DataBarangActivityClosure9(
            DataBarangActivity activity,
            EditText input,
            String kdbarang,
            String nmbarang,
            String satbarang,
            String stok_sebelumnya,
            String hpp) {
        this.activity = activity;
        this.input = input;
        this.kdbarang = kdbarang;
        this.nmbarang = nmbarang;
        this.satbarang = satbarang;
        this.stok_sebelumnya = stok_sebelumnya;
        this.hpp = hpp;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        // The new stock is sent exactly as typed, without parsing or reformatting.
        String inputqty = input.getText().toString();
        try {
            ArrayList<NameValuePair> kirimkephp = new ArrayList<NameValuePair>();
            kirimkephp.add(new BasicNameValuePair("lokasistok", SetKoneksiActivity.posisi_lokasi_stok_koreksi));
            kirimkephp.add(new BasicNameValuePair("operator", SetKoneksiActivity.operator));
            kirimkephp.add(new BasicNameValuePair("kodebarang", kdbarang));
            kirimkephp.add(new BasicNameValuePair("namabarang", nmbarang));
            kirimkephp.add(new BasicNameValuePair("satuan", satbarang));
            kirimkephp.add(new BasicNameValuePair("stok_lalu", stok_sebelumnya));
            kirimkephp.add(new BasicNameValuePair("stok_kini", inputqty));
            kirimkephp.add(new BasicNameValuePair("hpp", hpp));
            kirimkephp.add(new BasicNameValuePair("operator", SetKoneksiActivity.operator));
            kirimkephp.add(new BasicNameValuePair("password", SetKoneksiActivity.password));
            kirimkephp.add(new BasicNameValuePair("imei_hp", SetKoneksiActivity.imei_hp));
            kirimkephp.add(new BasicNameValuePair("tanggal",activity.tglsekarang));

            // An empty code is sent as is, leaving the URL ending in kode=.
            String kode_koreksi_edit = SetKoneksiActivity.kode_koreksi;
            if (SetKoneksiActivity.kode_koreksi.length() > 0) {
                kode_koreksi_edit = SetKoneksiActivity.kode_koreksi.trim();
            }

            String respon;


            try {
                String url = "tambahkoreksi.php?kode=" + kode_koreksi_edit;
                respon = ClientToServer.eksekusiHttpPost(url, kirimkephp);
                // A reply under 15 characters is either GAGAL or the correction code; longer
                // replies are treated as error text and shown.
                if (respon.length() < 15) {
                    if (respon.trim().equals("GAGAL")) {
                        activity.keluarkanpesan("Error", respon);
                    } else {
                        //berhasil disimpan
                        Toast.makeText(activity.getApplicationContext(), "Penyimpanan data sukses", Toast.LENGTH_SHORT).show();
                        // simpan kode faktur ke file tmep agar tidak hilang
                        OutputStreamWriter outputStreamWriter_fakur = null;
                        try {
                            // The returned code is written to the private file temp_faktur.txt,
                            // replacing its earlier contents, before it is kept in memory.
                            outputStreamWriter_fakur = new OutputStreamWriter(
                                    activity.openFileOutput("temp_faktur.txt", Context.MODE_PRIVATE));
                            outputStreamWriter_fakur.write(respon);
                            outputStreamWriter_fakur.close();
                            // Only reached when the write succeeds; after an IOException the
                            // previous kode_koreksi stays, although success was already shown.
                            SetKoneksiActivity.kode_koreksi = respon;

                        } catch (IOException e) {
                        }
                        activity.formtambahkoreksi();

                    }


                } else {
                    activity.keluarkanpesan("Error", respon);
                }
            } catch (Exception e) {
                // Failures of the request or reply handling, including a null reply, end in an
                // error dialog with the exception message.
                e.printStackTrace();
                activity.keluarkanpesan("Error", e.getMessage());
            }
        } catch (Exception e) {
            // Only prints; request and reply errors are already handled by the inner catch.
            e.printStackTrace();
        }

    }
}
