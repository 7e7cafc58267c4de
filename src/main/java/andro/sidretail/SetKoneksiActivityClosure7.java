/*
 * Dialog click listener that holds a SetKoneksiActivity, but its onClick runs no code of its own
 * when pressed.
 */
package andro.sidretail;

import android.content.DialogInterface;

public class SetKoneksiActivityClosure7 implements DialogInterface.OnClickListener {
    private final SetKoneksiActivity activity;

    public SetKoneksiActivityClosure7(final SetKoneksiActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(final DialogInterface dialog, final int which) {
    }
}
