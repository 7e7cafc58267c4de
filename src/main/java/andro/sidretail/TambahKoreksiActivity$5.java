package andro.sidretail;

import android.view.View;
import android.widget.AdapterView;

/*
 * Listener klik item daftar, tidak melakukan apa-apa
 *
 */
public class TambahKoreksiActivity$5 implements AdapterView.OnItemClickListener {
    public final TambahKoreksiActivity activity;

	public TambahKoreksiActivity$5(TambahKoreksiActivity tambahKoreksiActivity) {
        this.activity = tambahKoreksiActivity;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
    }
}
