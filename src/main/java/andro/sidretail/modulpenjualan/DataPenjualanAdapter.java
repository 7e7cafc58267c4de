/*
 * Presents a list of DataPenjualan items as ListView rows. Count, item and id come straight from
 * the list given to the constructor. Each row shows the invoice number with its date, the customer
 * and the formatted amount.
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

// One row per sale in DataPenjualanActivity: icon, invoice number and date, customer, amount.
public class DataPenjualanAdapter extends BaseAdapter {
	private final Context context;
	private final List<DataPenjualan> data;

	public DataPenjualanAdapter(Context context, List<DataPenjualan> data) {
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
		// The id is just the position, so it changes whenever the list is reordered.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Rows are reused, but the child views are looked up again on every bind.
			convertView = LayoutInflater.from(context).inflate(R.layout.list_pesanan_row, parent, false);
		}
		DataPenjualan penjualan = data.get(position);
		ImageView icon = (ImageView) convertView.findViewById(R.id.list_pesanan_row_icon);
		TextView nofaktur = (TextView) convertView.findViewById(R.id.list_pesanan_row_nofaktur);
		TextView pelanggan = (TextView) convertView.findViewById(R.id.list_pesanan_row_pelanggan);
		TextView jumlah = (TextView) convertView.findViewById(R.id.list_pesanan_row_jumlah);
		icon.setImageResource(penjualan.getIcon());
		nofaktur.setText(penjualan.getNoFaktur() + " / " + penjualan.getTanggal());
		pelanggan.setText(penjualan.getPelanggan());
		try {
			// The amount is stored as text; a parseable value such as 150000 is grouped by locale,
			// anything else is shown unchanged.
			jumlah.setText(NumberFormat.getInstance().format(Double.parseDouble(penjualan.getJumlah())));
		} catch (Exception e) {
			jumlah.setText(penjualan.getJumlah());
		}
		return convertView;
	}
}
