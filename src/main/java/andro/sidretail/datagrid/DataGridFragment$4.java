package andro.sidretail.datagrid;

import android.content.DialogInterface;

public class DataGridFragment$4 implements DialogInterface.OnClickListener {

    public final DataGridFragment fragment;

    public DataGridFragment$4(final DataGridFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int i) {
        // Closes the dialog without any further action.
    }
}
