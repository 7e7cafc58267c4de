/*
 * Fills rows of tambah_penjualan_row from a list of TambahPenjualan. Recycled row views are
 * reused, and numeric strings are shown in the default locale's number format.
 */
package andro.sidretail.modulpenjualan;

import andro.sidretail.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.NumberFormat;
import java.util.List;

// One row per line of the open sale: icon, item name, "qty satuan x harga", subtotal.
public class TambahPenjualanAdapter extends BaseAdapter {
	private final Context context;
	/**
	 * Held as given and not copied, so the rows follow the caller's list.
	 */
	private final List<TambahPenjualan> data;

	public TambahPenjualanAdapter(Context context, List<TambahPenjualan> data) {
		this.context = context;
		this.data = data;
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row position serves as id, so ids change when lines are added or removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Inflation happens only without a recycled view; attachToRoot is false because the
			// list view adds the row itself.
			convertView = LayoutInflater.from(context).inflate(R.layout.tambah_penjualan_row, parent, false);
		}
		TambahPenjualan item = data.get(position);
		ImageView icon = (ImageView) convertView.findViewById(R.id.tambah_penjualan_row_icon);
		TextView nama = (TextView) convertView.findViewById(R.id.tambah_penjualan_row_nama);
		TextView qty = (TextView) convertView.findViewById(R.id.tambah_penjualan_row_qty);
		TextView subtotal = (TextView) convertView.findViewById(R.id.tambah_penjualan_row_subtotal);
		icon.setImageResource(item.getIcon());
		nama.setText(item.getNamaBarang());
		qty.setText(angka(item.getQty()) + " " + item.getSatuan() + " x " + angka(item.getHarga()));
		subtotal.setText(angka(item.getSubtotal()));
		return convertView;
	}

	/**
	 * Formats with locale grouping, e.g. "15000" shows as 15,000 in an English locale. Text that
	 * does not parse as a double, null included, is returned unchanged.
	 */
	private String angka(String nilai) {
		try {
			return NumberFormat.getInstance().format(Double.parseDouble(nilai));
		} catch (Exception e) {
			return nilai;
		}
	}
}
