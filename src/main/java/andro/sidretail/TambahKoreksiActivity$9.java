package andro.sidretail;

import android.content.DialogInterface;

public class TambahKoreksiActivity$9 implements DialogInterface.OnClickListener {
    public final TambahKoreksiActivity this$0;

    public TambahKoreksiActivity$9(TambahKoreksiActivity tambahKoreksiActivity) {
        this.this$0 = tambahKoreksiActivity;
    }

    // Dialog button does nothing besides closing the dialog
    public void onClick(DialogInterface dialog, int which) {
    }
}
