package andro.sidretail;

import android.view.View;

public class edit_barangActivity$2 implements View.OnClickListener {
    public final edit_barangActivity this$0;

    public edit_barangActivity$2(edit_barangActivity edit_barangactivity) {
        this.this$0 = edit_barangactivity;
    }

    public void onClick(View view) {
        edit_barangActivity.access$200(this.this$0);
    }
}
