package andro.sidretail;

import android.content.DialogInterface;

/*
 * Listener merupakan implementasi interface DialogInterface.OnClickListener
 * Tidak mendestroy dialog box
 *
 */
public class TambahKoreksiActivity$7 implements DialogInterface.OnClickListener {
    public final TambahKoreksiActivity activity;

    public TambahKoreksiActivity$7(TambahKoreksiActivity tambahKoreksiActivity) {
        this.activity = tambahKoreksiActivity;
    }

    public void onClick(DialogInterface dialog, int which) {
    }
}
