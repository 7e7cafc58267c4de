/*
 * Adapter that draws each DataGridTabel in a data_grid_baris row with five text lines. Whether
 * rows are shown as a cash report is fixed once in the constructor from ClientToServer.nama_tabel;
 * in that mode the constructor also sums each row's in and out amounts into the static sisa_saldo
 * and keeps the balance after every row, which getView later shows by position.
 */
package andro.sidretail.datagrid;

import andro.sidretail.ClientToServer;
import andro.sidretail.R;
import andro.sidretail.tabel.DataGridTabel;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/*
 * Satu baris daftar: Item1 judul, Item2..Item5 di bawahnya.
 * Laporan kas (hasil lapkas: Item3 masuk, Item4 keluar) juga menampilkan sisa saldo berjalan;
 * sisa_saldo dihitung sekali per load (di-nol-kan sebelum tiap load) dan berisi saldo akhir.
 */
public class DataGridAdapter extends ArrayAdapter<DataGridTabel> {

    /**
     * Static, so its value carries over from one adapter to the next; the constructor adds onto
     * whatever it holds when it starts.
     */
    public static double sisa_saldo = 0;

    private final Activity activity;
    private final List<DataGridTabel> data;
    private final boolean laporan_kas;
    private final List<Double> saldo_baris = new ArrayList<Double>();

    public DataGridAdapter(Activity activity, List<DataGridTabel> data) {
        super(activity, R.layout.data_grid_baris, data);
        this.activity = activity;
        this.data = data;
        this.laporan_kas = ClientToServer.nama_tabel.equals("lapkas");
        if (laporan_kas) {
            for (DataGridTabel baris : data) {
                // Worked example from zero: rows with in "1,000" and out "0", then in "0" and out
                // "250", store balances 1000 and 750, and sisa_saldo ends at 750.
                sisa_saldo = sisa_saldo + angka(baris.getItem3()) - angka(baris.getItem4());
                saldo_baris.add(sisa_saldo);
            }
        }
    }

    private static double angka(String teks) {
        try {
            // Commas are removed before parsing, so "1,250" reads as 1250; a null, empty or
            // non-numeric value is caught and counts as 0.
            return Double.parseDouble(teks.replace(",", "").trim());
        } catch (Exception e) {
            return 0;
        }
    }

    private static String rupiah(double nilai) {
        // Grouped with the default locale's separator and no decimals, so 1234567.6 prints as
        // 1,234,568.
        return String.format("%,.0f", nilai);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        if (row == null) {
            LayoutInflater inflater = activity.getLayoutInflater();
            row = inflater.inflate(R.layout.data_grid_baris, parent, false);
        }
        DataGridTabel baris = data.get(position);
        TextView baris1 = (TextView) row.findViewById(R.id.data_grid_baris1);
        TextView baris2 = (TextView) row.findViewById(R.id.data_grid_baris2);
        TextView baris3 = (TextView) row.findViewById(R.id.data_grid_baris3);
        TextView baris4 = (TextView) row.findViewById(R.id.data_grid_baris4);
        TextView baris5 = (TextView) row.findViewById(R.id.data_grid_baris5);

        baris1.setText(baris.getItem1());
        baris2.setText(baris.getItem2());
        if (laporan_kas) {
            baris3.setText("Masuk : " + rupiah(angka(baris.getItem3())));
            baris4.setText("Keluar : " + rupiah(angka(baris.getItem4())));
            baris5.setText(baris.getItem5() + " / Saldo : " + rupiah(saldo_baris.get(position)));
        } else {
            baris3.setText(baris.getItem3());
            baris4.setText(baris.getItem4());
            baris5.setText(baris.getItem5());
        }
        return row;
    }
}
