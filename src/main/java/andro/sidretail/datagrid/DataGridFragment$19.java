package andro.sidretail.datagrid;

import android.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

public class DataGridFragment$19 implements TextWatcher {
    public static final long serialVersionUID = 0;
    public final DataGridFragment fragment;
    public final AlertDialog alertDialog;

    public DataGridFragment$19(DataGridFragment fragment, AlertDialog alertDialog) {
        this.fragment = fragment;
        this.alertDialog = alertDialog;
    }

    @Override
    public void onTextChanged(CharSequence s, int start,
                              int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start,
                                  int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {

        // check Fields For Empty Values
        if (TextUtils.isEmpty(s)) {
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
                    .setEnabled(false);
        } else {
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
                    .setEnabled(true);
        }

    }
}
