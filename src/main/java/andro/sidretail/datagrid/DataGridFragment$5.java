package andro.sidretail.datagrid;

import android.view.View;

public class DataGridFragment$5 implements View.OnFocusChangeListener {

    public final DataGridFragment fragment;

    public DataGridFragment$5(final DataGridFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnFocusChangeListener
    public void onFocusChange(View view, boolean z) {
        if (z) {
            this.fragment.dialog.getWindow().setSoftInputMode(5);
        }
    }
}
