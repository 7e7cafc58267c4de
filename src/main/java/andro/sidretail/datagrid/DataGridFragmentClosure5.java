package andro.sidretail.datagrid;

import android.view.View;

public class DataGridFragmentClosure5 implements View.OnFocusChangeListener {

    public final DataGridFragment fragment;

    public DataGridFragmentClosure5(final DataGridFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnFocusChangeListener
    public void onFocusChange(View view, boolean z) {
        if (z) {
            this.fragment.dialog_cari.getWindow().setSoftInputMode(5);
        }
    }
}
