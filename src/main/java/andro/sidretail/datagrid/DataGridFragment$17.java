package andro.sidretail.datagrid;

import android.content.DialogInterface;

public class DataGridFragment$17 implements DialogInterface.OnClickListener {
    public static final long serialVersionUID = 0;
    public final DataGridFragment fragment;

    public DataGridFragment$17(DataGridFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
    }
}
