package andro.sidretail;

import android.view.View;

public class EditPelangganActivityClosure2 implements View.OnClickListener {
    public final edit_pelangganActivity activity;

    public EditPelangganActivityClosure2(edit_pelangganActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        edit_pelangganActivity.access$200(activity);
    }
}
