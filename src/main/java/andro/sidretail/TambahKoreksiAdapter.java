/*
 * Renders each TambahKoreksi of the given list into a tambah_koreksi_item row, reusing a recycled
 * row view when the list view offers one and filling the icon, name, item code, unit and
 * before-and-after stock.
 */
package andro.sidretail;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

/*
 * Adapter daftar item koreksi stok: nama, kode, satuan, stok sebelum -> sesudah.
 * Urutan mengikuti list aslinya (posisi context menu memakai list yang sama).
 */
public class TambahKoreksiAdapter extends ArrayAdapter<TambahKoreksi> {

    private final Activity activity;
    private final List<TambahKoreksi> items;

    public TambahKoreksiAdapter(Activity activity, List<TambahKoreksi> items) {
        super(activity, R.layout.tambah_koreksi_item, items);
        this.activity = activity;
        // The same list is kept here and given to ArrayAdapter, so getView's position indexes the
        // exact list the adapter shows.
        this.items = items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            LayoutInflater inflater = activity.getLayoutInflater();
            view = inflater.inflate(R.layout.tambah_koreksi_item, parent, false);
        }

        TambahKoreksi item = items.get(position);

        ImageView icon = (ImageView) view.findViewById(R.id.tambah_koreksi_item_icon);
        TextView nama = (TextView) view.findViewById(R.id.tambah_koreksi_item_nama);
        TextView kode = (TextView) view.findViewById(R.id.tambah_koreksi_item_kode);
        TextView satuan = (TextView) view.findViewById(R.id.tambah_koreksi_item_satuan);
        TextView qty = (TextView) view.findViewById(R.id.tambah_koreksi_item_qty);

        icon.setImageResource(item.getIcon());
        nama.setText(item.getNamaBarang());
        kode.setText(item.getKodeBarang());
        satuan.setText(item.getSatuan());
        // Both quantities are joined as text, e.g. "10" and "8" show as "10 -> 8"; every view is
        // set on each call so a recycled row keeps nothing from its last item.
        qty.setText(item.getQtySebelum() + " -> " + item.getQtySesudah());

        return view;
    }
}
