package andro.sidretail;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*
 * Mengambil daftar item transaksi koreksi stok dari itemtransaksikoreksi.php
 * lalu melaporkannya ke TambahKoreksiFetchListener di UI thread.
 * params[0] = alamat item di urlserver (password dikirim di body POST), params[1] = url header
 * (header dibaca sendiri oleh activity).
 */
public class TambahKoreksiFetchTask extends AsyncTask<String, Void, String> {

    private final TambahKoreksiFetchListener listener;
    private String msg;

    public TambahKoreksiFetchTask(TambahKoreksiFetchListener listener) {
        this.listener = listener;
    }

    @Override
    protected String doInBackground(String... params) {
        try {
            List<NameValuePair> kirimkephp = new ArrayList<NameValuePair>();
            kirimkephp.add(new BasicNameValuePair("password", SetKoneksiActivity.password));
            return ClientToServer.eksekusiHttpPost(params[0], kirimkephp);
        } catch (Exception e) {
            msg = "Koneksi ke server gagal: " + e.getMessage();
            return null;
        }
    }

    @Override
    protected void onPostExecute(String hasil) {
        if (listener == null) return;

        if (hasil == null) {
            listener.onFetchFailure(msg);
            return;
        }

        String teks = hasil.trim();
        if (teks.equals("PERINTAH_BLM_ADA_DATA")) {
            listener.onFetchFailure(teks);
            return;
        }

        try {
            JSONArray jArray = new JSONArray(teks);
            List<TambahKoreksi> data = new ArrayList<TambahKoreksi>();
            for (int i = 0; i < jArray.length(); i++) {
                JSONObject json = jArray.getJSONObject(i);
                TambahKoreksi item = new TambahKoreksi();
                item.setKode(json.getString("kode"));
                item.setKodeBarang(json.getString("kodebarang"));
                item.setNamaBarang(json.getString("namabarang"));
                item.setSatuan(json.getString("satuan"));
                item.setQtySebelum(json.getString("stok_lalu"));
                item.setQtySesudah(json.getString("stok_kini"));
                // ikon "ada stok" bila stok hasil hitung masih lebih dari nol
                item.setIcon(json.optDouble("stok_kini", 0) > 0 ? 1 : 0);
                data.add(item);
            }
            listener.onFetchComplete(data, data.size());
        } catch (JSONException e) {
            // bukan JSON: balasan server (mis. otorisasi gagal) diteruskan apa adanya
            listener.onFetchFailure(teks.length() > 0 ? teks : "Data koreksi tidak terbaca");
        }
    }
}
