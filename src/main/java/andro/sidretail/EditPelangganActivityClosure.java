package andro.sidretail;

import android.view.View;

public class EditPelangganActivityClosure implements View.OnClickListener {
    public final edit_pelangganActivity activity;

    public EditPelangganActivityClosure(edit_pelangganActivity activity) {
        this.activity = activity;
    }

    // Picks the local or internet path depending on the configured connection
    @Override
    public void onClick(View v) {
        if (SetKoneksiActivity.konekvia.equals("local")) {
            edit_pelangganActivity.access$000(activity);
        } else {
            edit_pelangganActivity.access$100(activity);
        }
    }
}
