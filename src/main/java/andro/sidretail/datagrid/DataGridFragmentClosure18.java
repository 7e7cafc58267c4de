/*
 * Saves shipping details for one sale when the dialog's button is pressed. It validates the
 * shipping cost, then sends one command over KoneksiTcp that updates the sale row and debits the
 * KASKIRIM cash account. On success it texts the customer and reloads the list. Every outcome sets
 * fragment.msg and shows a message through keluarkanpesan, and each branch closes the connection.
 */
package andro.sidretail.datagrid;

import andro.sidretail.KoneksiTcp;
import andro.sidretail.SetKoneksiActivity;

import android.content.DialogInterface;
import android.os.Build;
import android.os.StrictMode;
import android.telephony.SmsManager;
import android.widget.EditText;

import java.math.BigDecimal;

public class DataGridFragmentClosure18 implements DialogInterface.OnClickListener {
    public static final long serialVersionUID = 0;
    public final DataGridFragment fragment;
    public final EditText biayakirim;
    public final EditText kirimvia;
    public final EditText nomorresi;
    public final EditText tanggal;
    /**
     * Index into fragment.datasource of the sale being edited; it must still point at the same row
     * when onClick runs.
     */
    public final int position;

    public DataGridFragmentClosure18(DataGridFragment fragment, EditText biayakirim, EditText kirimvia, EditText nomorresi,
            EditText tanggal, int position) {
        this.fragment = fragment;
        this.biayakirim = biayakirim;
        this.kirimvia = kirimvia;
        this.nomorresi = nomorresi;
        this.tanggal = tanggal;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        int SDK_INT = Build.VERSION.SDK_INT;
        // Relaxing the thread policy lets the blocking KoneksiTcp calls below run on the UI thread
        // that delivers the click.
        if (SDK_INT > 9) {
            StrictMode.ThreadPolicy loadPolicy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(loadPolicy);
        }
        // Validated first because biaya goes into the SQL without quotes, so only a plain number
        // may pass; the other text fields have their quotes doubled instead.
        String biaya = nilaiAngka(biayakirim.getText().toString());
        if (biaya == null) {
            fragment.msg = "Biaya kirim tidak valid...";
            fragment.keluarkanpesan(fragment.msg, fragment.msg);
            return;
        }
        KoneksiTcp baru = new KoneksiTcp();
        if (baru.connected) {
            // The command sends the operator, #d# target user, an empty #k#, #t# 0, #l# 0 and json
            // format. After #f# come two statements joined by ";": the penjualan update keyed by
            // the row's kode, and the kas saldo subtraction. The second sendMessage argument is
            // the reply expected on success.
            if (baru.verified) {
                // quoted text values have their single quotes doubled for SQL
                String hasil = baru.sendMessage("sql_select_out#" + SetKoneksiActivity.operator + "#d#" + SetKoneksiActivity.usertujuan + "#k#" + "#t#" + (0) + "#l#" + (0) + "#s#json#f#" + "update penjualan set biayakirim=" + biaya + ",jasakirim='" + kirimvia.getText().toString().replace("'", "''") + "',status='" + nomorresi.getText().toString().replace("'", "''") + "',status_pengiriman='" + tanggal.getText().toString().replace("'", "''") + "' where kode='" + String.valueOf(fragment.datasource.get(position).getKode()).replace("'", "''") + "'" + ";update kas set saldo=saldo-" + biaya + " where kode='KASKIRIM'", "ALL_PROCCESS_OK");
                // Only an exact "ALL_PROCCESS_OK" counts as success; any other reply is shown as
                // the failure detail.
                if (hasil.equals("ALL_PROCCESS_OK")) {
                    fragment.msg = "sukses";
                    fragment.keluarkanpesan("Penyimpanan data sukses", "Penyimpanan data sukses");
                    try {
                        // The data is already saved at this point, so an SMS failure is only
                        // reported and does not undo the update.
                        SmsManager smsManager = SmsManager.getDefault();
                        fragment.pesan = "Yth Bpk/Ibu " + fragment.datasource.get(position).getItem1().toString() + " Paket anda telah dikirim via : " + kirimvia.getText().toString() + " Tanggal : " + tanggal.getText().toString() + " no. resi : " + nomorresi.getText().toString();
                        // The row's phone number is trimmed and passed through getIntlNumber; no
                        // sent or delivery intents are requested.
                        smsManager.sendTextMessage(fragment.getIntlNumber(fragment.datasource.get(position).getNoTelp().trim()), null, fragment.pesan, null, null);
                    } catch (Exception e) {
                        fragment.keluarkanpesan("Pesan Error", e.getMessage());
                    }
                    baru.close();
                    // The reload comes after the SMS so that datasource.get(position) above still
                    // refers to the row that was just saved.
                    fragment.get_data();
                } else {
                    fragment.msg = hasil;
                    fragment.keluarkanpesan("Data gagal disimpan...", hasil);
                    baru.close();
                }
            } else {
                fragment.msg = "Otorisasi gagal...";
                fragment.keluarkanpesan(fragment.msg, fragment.msg);
                baru.close();
            }
        } else {
            fragment.msg = "Tidak ada respon dari server...";
            fragment.keluarkanpesan(fragment.msg, fragment.msg);
            baru.close();
        }
    }

    /**
     * Returns the text as a plain decimal string, or null when it is not a number. For example, "
     * 1.5E3 " becomes "1500" and "2500" stays "2500", while "" or "abc" give null.
     */
    private static String nilaiAngka(String teks) {
        try {
            return new BigDecimal(teks.trim()).toPlainString();
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
