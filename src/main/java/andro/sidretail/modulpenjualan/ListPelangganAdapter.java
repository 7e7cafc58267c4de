/*
 * Turns ListPelanggan items into list rows. getView inflates the row layout given to the
 * constructor only when no view can be reused, caches the row's four child views in a ViewHolder
 * stored as the view's tag, and then fills them from the item at the requested position.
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

/*
 * Rows of ListPelangganActivity (list_pelanggan_list_item): icon, name, address and phone.
 */
public class ListPelangganAdapter extends ArrayAdapter<ListPelanggan> {
    private final int rowLayout;
    private final LayoutInflater inflater;

    /**
     * No collection is passed to super, so the adapter starts empty and is filled through
     * ArrayAdapter's add methods.
     */
    public ListPelangganAdapter(Context context, int rowLayout) {
        super(context, rowLayout);
        this.rowLayout = rowLayout;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means no row can be reused. The layout is inflated with attachToRoot
        // false because the list attaches the row itself, and the findViewById lookups run only on
        // this path.
        if (convertView == null) {
            convertView = inflater.inflate(rowLayout, parent, false);
            holder = new ViewHolder();
            holder.icon = (ImageView) convertView.findViewById(R.id.list_pelanggan_list_item_icon);
            holder.nama = (TextView) convertView.findViewById(R.id.list_pelanggan_list_item_nama);
            holder.alamat = (TextView) convertView.findViewById(R.id.list_pelanggan_list_item_alamat);
            holder.telp = (TextView) convertView.findViewById(R.id.list_pelanggan_list_item_telp);
            convertView.setTag(holder);
        } else {
            // A recycled row already carries its holder as a tag, so the lookups are skipped. This
            // works only because every row is created by the branch above.
            holder = (ViewHolder) convertView.getTag();
        }
        ListPelanggan pelanggan = getItem(position);
        // getIcon must return a drawable resource id, since setImageResource reads the int as one.
        holder.icon.setImageResource(pelanggan.getIcon());
        holder.nama.setText(pelanggan.getnama());
        holder.alamat.setText(pelanggan.getalamat());
        holder.telp.setText(pelanggan.gettelp());
        return convertView;
    }

    private static class ViewHolder {
        ImageView icon;
        TextView nama;
        TextView alamat;
        TextView telp;
    }
}
