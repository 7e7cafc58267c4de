/*
 * Handles taps on list rows, but only in data_kas mode does a tap act. There it opens the current
 * month's cash report for the tapped account by setting the lapkas command and reloading. In every
 * other mode a tap does nothing.
 */
package andro.sidretail.datagrid;

import andro.sidretail.ClientToServer;
import andro.sidretail.inc;

import android.view.View;
import android.widget.AdapterView;

public class DataGridFragmentClosure2_1 implements AdapterView.OnItemClickListener {
    public static final long serialVersionUID = 0L;
    public final DataGridFragmentClosure2 outer;

    public DataGridFragmentClosure2_1(DataGridFragmentClosure2 outer) {
        this.outer = outer;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {

        if (ClientToServer.jenistransaksi.toLowerCase().trim().equals("data_kas")) {
            outer.fragment.judul.setText("Laporan kas : " + outer.fragment.datasource.get(position).getItem1() + ", Periode : " +
                    new inc().tanggal_awal_bulan() + " s/d " + new inc().tanggal_akhir_bulan());
            // The command carries the month start, "#d#", the month end, "#s#", then the tapped
            // row's kode.
            ClientToServer.data_sql("lapkas", "SELECT LAPORAN_KAS_TOKO#"
                    + new inc().tanggal_awal_bulan() + "#d#" + new inc().tanggal_akhir_bulan() + "#s#"
                    + outer.fragment.datasource.get(position).getKode());
            outer.fragment.get_data();
        }
    }
}
