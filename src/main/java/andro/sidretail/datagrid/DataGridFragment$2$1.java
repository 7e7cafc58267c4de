package andro.sidretail.datagrid;

import andro.sidretail.ClientToServer;
import andro.sidretail.inc;

import android.view.View;
import android.widget.AdapterView;

public class DataGridFragment$2$1 implements AdapterView.OnItemClickListener {
    public static final long serialVersionUID = 0L;
    public final DataGridFragment$2 outer;

    public DataGridFragment$2$1(DataGridFragment$2 outer) {
        this.outer = outer;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {

        if (ClientToServer.jenistransaksi.toLowerCase().trim().equals("data_kas")) {
            outer.this$0.judul.setText("Laporan kas : " + outer.this$0.datasource.get(position).getItem1() + ", Periode : " +
                    new inc().tanggal_awal_bulan() + " s/d " + new inc().tanggal_akhir_bulan());
            ClientToServer.data_sql("lapkas", "SELECT LAPORAN_KAS_TOKO#"
                    + new inc().tanggal_awal_bulan() + "#d#" + new inc().tanggal_akhir_bulan() + "#s#"
                    + outer.this$0.datasource.get(position).getKode());
            outer.this$0.DataSource();
        }
    }
}
