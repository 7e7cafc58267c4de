package andro.sidretail.modulpenjualan;

import andro.sidretail.ClientToServer;
import andro.sidretail.KoneksiTcp;
import andro.sidretail.SetKoneksiActivity;
import andro.sidretail.downloadExtractFile;

import android.content.Context;
import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*
 * Loads the item list of DataBarangActivity and reports it to its DataBarangFetchListener.
 * Local mode: the url is the shop's getData.php, which answers a JSON array of barang rows.
 * Internet mode: the relay is first told to run the search on the store server (key "barang"),
 * which writes barang.svid; the url is that file, a zip holding barang.json.
 * The stock shown is the "toko" column, or "gudang" when the stock correction asked for it.
 */
public class DataBarangFetchTask extends AsyncTask<String, Void, List<DataBarang>> {
    private final DataBarangFetchListener listener;
    private final String keycarinama;
    private String msg;
    private boolean ulangi = true;

    // the activity also hands its application context; the task needs none of its own
    public DataBarangFetchTask(DataBarangFetchListener listener, String keycarinama, Context context) {
        this.listener = listener;
        this.keycarinama = keycarinama == null ? "" : keycarinama;
    }

    @Override
    protected List<DataBarang> doInBackground(String... params) {
        String json;
        if (SetKoneksiActivity.konekvia.equals("internet")) {
            json = ambilViaInternet(params[0]);
        } else {
            json = ambilViaLocal(params[0]);
        }
        if (json == null) {
            return null;
        }
        try {
            JSONArray jsonArray = new JSONArray(json);
            if (jsonArray.length() == 0) {
                msg = "Tidak ada data";
                return null;
            }
            boolean stokgudang = "gudang".equals(SetKoneksiActivity.form_view_barang_tampil_stok);
            List<DataBarang> data = new ArrayList<DataBarang>();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject o = jsonArray.getJSONObject(i);
                DataBarang barang = new DataBarang();
                barang.setKode(teks(o, "kode"));
                barang.setNama(teks(o, "nama"));
                barang.setSatuan(teks(o, "satuan"));
                barang.setSatuan2(teks(o, "satuan2"));
                barang.setSatuan3(teks(o, "satuan3"));
                barang.setIsi(angka(o, "isi"));
                barang.setIsi2(angka(o, "isi2"));
                barang.setIsi3(angka(o, "isi3"));
                barang.setHarga(angka(o, "harga_toko"));
                barang.setHarga2(angka(o, "harga_toko2"));
                barang.setHarga3(angka(o, "harga_toko3"));
                barang.setHargaPartai(angka(o, "harga_partai"));
                barang.setHargaPartai2(angka(o, "harga_partai2"));
                barang.setHargaPartai3(angka(o, "harga_partai3"));
                barang.setHargaCabang(angka(o, "harga_cabang"));
                barang.setHargaCabang2(angka(o, "harga_cabang2"));
                barang.setHargaCabang3(angka(o, "harga_cabang3"));
                barang.setModal(angka(o, "hpp"));
                barang.setStok(angka(o, stokgudang ? "gudang" : "toko"));
                barang.setNolprice(teks(o, "nolprice"));
                barang.setIcon(barang.getStok() > 0 ? 1 : 0);
                data.add(barang);
            }
            return data;
        } catch (JSONException e) {
            msg = "Data barang tidak bisa dibaca : " + json;
            return null;
        }
    }

    @Override
    protected void onPostExecute(List<DataBarang> data) {
        if (data == null) {
            listener.onFetchFailure(msg, ulangi);
        } else {
            listener.onFetchComplete(data, data.size());
        }
    }

    private String ambilViaLocal(String url) {
        try {
            return ClientToServer.bacaUrl(url);
        } catch (Exception e) {
            msg = "Server di toko offline, data tidak bisa diakses";
            return null;
        }
    }

    private String ambilViaInternet(String url) {
        KoneksiTcp baru = new KoneksiTcp();
        if (!baru.connected) {
            msg = "Server hosting offline, hubungi administrator admin@retailapp.example";
            return null;
        }
        if (!baru.verified) {
            baru.close();
            msg = "Otorisasi server P2P gagal atau belum register";
            ulangi = false;
            return null;
        }
        // escape the search term before placing it inside the SQL string literal
        String namaCari = keycarinama.replace("\\", "\\\\").replace("'", "''");
        String hasil = baru.sendMessage("sql_select_out#" + SetKoneksiActivity.operator + "#d#" + SetKoneksiActivity.usertujuan
                + "#k#barang#t#0#l#50#s#json#f#select * from barang where nama like '%" + namaCari + "%' order by nama", "SQL_SUKSES_TERKIRIM");
        baru.close();
        if (hasil.equals("Server yang di toko offline...")) {
            msg = "Server di toko offline, data tidak bisa diakses";
            return null;
        }
        if (!hasil.equals("SQL_SUKSES_TERKIRIM")) {
            msg = hasil;
            return null;
        }
        new downloadExtractFile(url);
        return downloadExtractFile.readTxt("");
    }

    // a missing value or the text "null" reads as ""
    private static String teks(JSONObject o, String kunci) {
        if (o.isNull(kunci)) {
            return "";
        }
        String nilai = o.optString(kunci, "").trim();
        return nilai.equals("null") ? "" : nilai;
    }

    // a missing or unreadable number reads as 0
    private static Double angka(JSONObject o, String kunci) {
        try {
            return Double.valueOf(Double.parseDouble(teks(o, kunci)));
        } catch (NumberFormatException e) {
            return Double.valueOf(0d);
        }
    }
}
