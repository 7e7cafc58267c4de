/*
 * Binds DataBarang items to list rows. It inflates the row layout only for new views and caches
 * their five child views in a ViewHolder kept as the view's tag. Each bind writes the item's icon,
 * name, units, price and stock into the cached views.
 */
package andro.sidretail.modulpenjualan;

import andro.sidretail.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.NumberFormat;
import java.util.List;

/*
 * Rows of DataBarangActivity: stock icon (buy_on_stok / buy_not_stok), name, units, price of the
 * first unit and stock.
 */
public class DataBarangAdapter extends ArrayAdapter<DataBarang> {
    private final LayoutInflater inflater;

    public DataBarangAdapter(Context context, List<DataBarang> data) {
        super(context, R.layout.data_barang_list_item, data);
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled view already carries its ViewHolder as the tag, so only new views are
        // inflated and searched.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.data_barang_list_item, parent, false);
            holder = new ViewHolder();
            holder.icon = (ImageView) convertView.findViewById(R.id.data_barang_list_item_icon);
            holder.nama = (TextView) convertView.findViewById(R.id.data_barang_list_item_nama);
            holder.satuan = (TextView) convertView.findViewById(R.id.data_barang_list_item_satuan);
            holder.harga = (TextView) convertView.findViewById(R.id.data_barang_list_item_harga);
            holder.stok = (TextView) convertView.findViewById(R.id.data_barang_list_item_stok);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        DataBarang barang = getItem(position);
        // Uses the device locale, so a price of 12500 shows as 12,500 in an English locale and
        // 12.500 in an Indonesian one.
        NumberFormat angka = NumberFormat.getInstance();
        String satuan = barang.getSatuan();
        // Empty extra units are skipped, so an item with units PCS and DUS but no third unit shows
        // PCS / DUS.
        if (barang.getSatuan2() != null && barang.getSatuan2().length() > 0) {
            satuan += " / " + barang.getSatuan2();
        }
        if (barang.getSatuan3() != null && barang.getSatuan3().length() > 0) {
            satuan += " / " + barang.getSatuan3();
        }
        holder.icon.setImageResource(barang.getIcon());
        holder.nama.setText(barang.getNama());
        holder.satuan.setText("Satuan : " + satuan);
        // The price is that of the first unit only, hence the first unit's name after the slash.
        holder.harga.setText("Harga : " + angka.format(barang.getHarga()) + " / " + barang.getSatuan());
        holder.stok.setText("Stok : " + angka.format(barang.getStok()));
        return convertView;
    }

    private static class ViewHolder {
        ImageView icon;
        TextView nama;
        TextView satuan;
        TextView harga;
        TextView stok;
    }
}
