package andro.sidretail.datagrid;

import andro.sidretail.ClientToServer;
import andro.sidretail.KoneksiTcp;
import andro.sidretail.SetKoneksiActivity;
import andro.sidretail.downloadExtractFile;
import andro.sidretail.inc;
import andro.sidretail.tabel.DataGridTabel;

import android.os.AsyncTask;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*
 * Ambil data satu bagian (ClientToServer.jenistransaksi) lewat server P2P: kirim perintah
 * sql_select_out, tunggu SQL_SUKSES_TERKIRIM, download <key>.svid (zip berisi <key>.json),
 * lalu baris JSON kode, baris1..baris5 (dan telp) jadi DataGridTabel untuk DataGridAdapter.
 * Hasil ke FragmentCallback: "" bila sukses, selain itu teks kesalahan
 * ("Koneksi gagal...", "Otorisasi gagal...", atau balasan server).
 */
public class DataGridAsyncTask extends AsyncTask<Void, Void, String> {

    private final DataGridFragment.FragmentCallback callback;
    private final String urlserver;
    private final String perintah;
    private final String nama_tabel;
    private final List<DataGridTabel> list = new ArrayList<DataGridTabel>();

    public DataGridAsyncTask(DataGridFragment.FragmentCallback callback, String urlserver) {
        this.callback = callback;
        this.urlserver = urlserver;

        // perintah dari cari / pilih kas dipakai bila untuk bagian ini, selain itu seluruh isi bagian
        String bagian = ClientToServer.jenistransaksi.replace("data_", "");
        String kunci = kunci(ClientToServer.perintah_p2p);
        if (!kunci.equals(bagian) && !(kunci.equals("lapkas") && bagian.equals("kas"))) {
            if (ClientToServer.jenistransaksi.equals("data_barang") || ClientToServer.jenistransaksi.equals("data_pelanggan")) {
                ClientToServer.perintah_p2p = DataGridPerintah.milih_barang_find("", null);
            } else {
                ClientToServer.perintah_p2p = DataGridPerintah.bln_sekarang("", new inc().bulan_sekarang(), new inc().tahun_sekarang(), null);
            }
            kunci = kunci(ClientToServer.perintah_p2p);
        }
        this.perintah = ClientToServer.perintah_p2p;
        this.nama_tabel = kunci;
    }

    // key of a sql_select_out command: the text between "#k#" and "#t#"
    private static String kunci(String perintah) {
        int awal = perintah.indexOf("#k#");
        int akhir = perintah.indexOf("#t#");
        if (awal < 0 || akhir < awal) {
            return "";
        }
        return perintah.substring(awal + 3, akhir);
    }

    // sends perintah; once the store server answers SQL_SUKSES_TERKIRIM its result
    // <urlserver>p2pserver/<operator>/<nama_tabel>.svid is unpacked to <ext-storage>/<nama_tabel>.json
    public static String kirimPerintah(String perintah, String urlserver, String nama_tabel) {
        KoneksiTcp baru = new KoneksiTcp();
        String hasil;
        if (!baru.connected) {
            hasil = "Koneksi gagal...";
        } else if (!baru.verified) {
            hasil = "Otorisasi gagal...";
        } else {
            hasil = baru.sendMessage(perintah, "SQL_SUKSES_TERKIRIM");
        }
        if (baru.socket != null) {
            baru.close();
        }
        if (hasil.equals("SQL_SUKSES_TERKIRIM")) {
            new File(Environment.getExternalStorageDirectory(), nama_tabel + ".json").delete();
            new downloadExtractFile(urlserver + "p2pserver/" + SetKoneksiActivity.operator + "/" + nama_tabel + ".svid");
        }
        return hasil;
    }

    @Override
    protected String doInBackground(Void... params) {
        String hasil = kirimPerintah(perintah, urlserver, nama_tabel);
        if (!hasil.equals("SQL_SUKSES_TERKIRIM") || isCancelled()) {
            return hasil;
        }
        String isi = DataGridFragment.readTxt(nama_tabel + ".json");
        try {
            JSONArray aJson = new JSONArray(isi);
            for (int i = 0; i < aJson.length(); i++) {
                JSONObject json = aJson.getJSONObject(i);
                DataGridTabel baris = new DataGridTabel();
                baris.setKode(teks(json, "kode"));
                baris.setItem1(teks(json, "baris1"));
                baris.setItem2(teks(json, "baris2"));
                baris.setItem3(teks(json, "baris3"));
                baris.setItem4(teks(json, "baris4"));
                baris.setItem5(teks(json, "baris5"));
                baris.setNoTelp(teks(json, "telp"));
                list.add(baris);
            }
        } catch (JSONException e) {
            return "Data tidak dapat dibaca : " + isi;
        }
        return "";
    }

    // missing or NULL columns show as empty text
    private static String teks(JSONObject json, String kolom) {
        if (json.isNull(kolom)) {
            return "";
        }
        return json.optString(kolom, "");
    }

    @Override
    protected void onPostExecute(String hasil) {
        callback.onTaskDone(list, list.size(), hasil);
    }
}
