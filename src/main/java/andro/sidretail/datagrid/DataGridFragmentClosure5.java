/*
 * Forces the soft keyboard to stay visible whenever the watched view gains focus.
 * fragment.dialog_cari must already exist when focus arrives.
 */
package andro.sidretail.datagrid;

import android.view.View;
import android.view.WindowManager;

public class DataGridFragmentClosure5 implements View.OnFocusChangeListener {

    public final DataGridFragment fragment;

    public DataGridFragmentClosure5(final DataGridFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            this.fragment.dialog_cari.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }
}
