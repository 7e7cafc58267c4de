/*
 * Counts this year's income and spending per month and turns them into two chart series of twelve
 * points each. The constructor builds the query and keeps the resulting command. doInBackground
 * sends it, reads the returned JSON rows into arrays indexed by month, and fills pemasukan and
 * pengeluaran. onPostExecute then hands both lists and the row count to the callback.
 */
package andro.sidretail.grafik;

import andro.sidretail.ClientToServer;
import andro.sidretail.datagrid.DataGridAsyncTask;
import andro.sidretail.datagrid.DataGridFragment;
import andro.sidretail.inc;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import lecho.lib.hellocharts.model.PointValue;

/*
 * Total pemasukan (penjualan) dan pengeluaran per bulan tahun ini, lewat server P2P seperti
 * DataGridAsyncTask (grafik.svid -> grafik.json: bulan, pemasukan, pengeluaran).
 * Titik: x = bulan 1..12, y = total / 1 juta rupiah.
 */
public class GrafikAsyncTask extends AsyncTask<String, Void, String> {

    private final GrafikFragment.FragmentCallback callback;
    private final String urlserver;
    private final String perintah;
    private final List<PointValue> pemasukan = new ArrayList<PointValue>();
    private final List<PointValue> pengeluaran = new ArrayList<PointValue>();
    private int jumlah = 0;

    public GrafikAsyncTask(GrafikFragment.FragmentCallback callback, String urlserver) {
        this.callback = callback;
        this.urlserver = urlserver;
        String tahun = new inc().tahun_sekarang();
        // Sales amounts go to masuk and spending amounts go to keluar, with 0 in the other column.
        // The grouped sums therefore give both totals for each month in one result.
        ClientToServer.data_sql("grafik", "select bulan,sum(masuk) as pemasukan,sum(keluar) as pengeluaran from ("
                + "select extract(month from tanggal) as bulan,jumlah as masuk,0 as keluar from penjualan where extract(year from tanggal)='" + tahun + "'"
                + " union all select extract(month from tanggal) as bulan,0 as masuk,jumlah as keluar from pengeluaran where extract(year from tanggal)='" + tahun + "'"
                + ") as v group by bulan order by bulan");
        // Copied into a final field right after data_sql, so the command is fixed for this task
        // even if the static changes later.
        this.perintah = ClientToServer.perintah_p2p;
    }

    @Override
    protected String doInBackground(String... params) {
        String hasil = DataGridAsyncTask.kirimPerintah(perintah, urlserver, "grafik");
        if (!hasil.equals("SQL_SUKSES_TERKIRIM") || isCancelled()) {
            return hasil;
        }
        String isi = DataGridFragment.readTxt("grafik.json");
        // Thirteen slots let the month number index directly. Slot 0 is never read, and a month
        // with no row keeps 0.
        float[] masuk = new float[13];
        float[] keluar = new float[13];
        try {
            JSONArray aJson = new JSONArray(isi);
            for (int i = 0; i < aJson.length(); i++) {
                JSONObject json = aJson.getJSONObject(i);
                int bulan = json.getInt("bulan");
                if (bulan >= 1 && bulan <= 12) {
                    // Example: pemasukan 2500000 becomes y = 2.5. A missing value counts as 0.
                    masuk[bulan] = (float) (json.optDouble("pemasukan", 0) / 1000000);
                    keluar[bulan] = (float) (json.optDouble("pengeluaran", 0) / 1000000);
                }
            }
            // Set only after every row has parsed, so a failed parse, including a row without
            // bulan, leaves jumlah at 0 and both lists empty.
            jumlah = aJson.length();
        } catch (JSONException e) {
            return "Data tidak dapat dibaca : " + isi;
        }
        for (int bulan = 1; bulan <= 12; bulan++) {
            pemasukan.add(new PointValue(bulan, masuk[bulan]));
            pengeluaran.add(new PointValue(bulan, keluar[bulan]));
        }
        return "";
    }

    @Override
    protected void onPostExecute(String hasil) {
        // hasil is not passed on, so the callback sees a failed send or parse only as empty lists
        // with jumlah 0.
        callback.onTaskDone(pemasukan, pengeluaran, jumlah);
    }
}
