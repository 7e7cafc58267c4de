/*
 * Dialog click listener that calls the activity's onCreate again with a null state bundle, so the
 * screen is set up anew on each click.
 */
package andro.sidretail;

import android.content.DialogInterface;

public class SetKoneksiActivityClosure9 implements DialogInterface.OnClickListener {
    private final SetKoneksiActivity activity;

    public SetKoneksiActivityClosure9(final SetKoneksiActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        this.activity.onCreate(null);
    }
}
