package andro.sidretail;

import android.view.View;

public class edit_barangActivity$1 implements View.OnClickListener {
    public final edit_barangActivity this$0;

    public edit_barangActivity$1(edit_barangActivity edit_barangactivity) {
        this.this$0 = edit_barangactivity;
    }

    public void onClick(View view) {
        if (SetKoneksiActivity.konekvia.equals("internet")) {
            edit_barangActivity.access$000(this.this$0);
        } else {
            edit_barangActivity.access$100(this.this$0);
        }
    }
}
