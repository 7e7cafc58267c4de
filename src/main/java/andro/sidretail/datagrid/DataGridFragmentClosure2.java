/*
 * Receives the result of a list load and applies it to the fragment. An empty respon means success
 * and installs the rows in a new adapter with context menu and item clicks. Any other respon is
 * reported as an error, either in a server-error dialog or a message box. Both paths call
 * onDataReady.
 */
package andro.sidretail.datagrid;

import andro.sidretail.ClientToServer;
import andro.sidretail.R;
import andro.sidretail.inc;
import andro.sidretail.tabel.DataGridTabel;

import android.widget.ListView;

import java.util.List;

public class DataGridFragmentClosure2 implements DataGridFragment.FragmentCallback {

    public final DataGridFragment fragment;

    public DataGridFragmentClosure2(final DataGridFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTaskDone(List<DataGridTabel> arr_data_grid, int jumlah_record, String respon) {
        // a failed load leaves the rows on screen, so datasource keeps the rows they came from
        if (respon.length() <= 0) fragment.datasource = arr_data_grid;
        // The record count and title update even on failure. For example, data_barang with 12 rows
        // shows "data barang, ditemukan 12".
        fragment.jum_record = jumlah_record;
        if (!ClientToServer.jenistransaksi.toLowerCase().trim().equals("data_lapkas")) {
            fragment.judul.setText(ClientToServer.jenistransaksi.replace("_", " ") + ", ditemukan " + fragment.jum_record);
        }
        if (respon.length() <= 0) {
            ListView listView = (ListView) fragment.rootView.findViewById(R.id.data_grid_list_view);
            DataGridAdapter dataGridAdapter = new DataGridAdapter(fragment.getActivity(), arr_data_grid);
            listView.setAdapter(dataGridAdapter);
            fragment.onDataReady();
            fragment.registerForContextMenu(listView);
            listView.setOnItemClickListener(new DataGridFragmentClosure2_1(this));
            return;
        }
        fragment.onDataReady();
        // Only these two connection messages get the dialog; any other error text goes to msbox.
        if (respon.equals("Koneksi gagal...") || respon.equals("Otorisasi gagal...")) {
            DialogFragmentServerError serverError = DialogFragmentServerError.newInstance(R.string.dialog_server_gagal_title, respon);
            // A fragment that is no longer attached has no FragmentManager, so the dialog is
            // skipped then.
            if (fragment.getFragmentManager() != null) {
                serverError.show(fragment.getFragmentManager(), "simple");
            }
            return;
        }
        new inc().msbox(respon, fragment.getActivity());
    }
}
