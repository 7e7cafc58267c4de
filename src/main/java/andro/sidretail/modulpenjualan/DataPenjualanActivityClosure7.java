/*
 * Dialog button listener whose click handler is empty, so the button takes no action beyond what
 * the dialog itself does.
 */
package andro.sidretail.modulpenjualan;

import android.content.DialogInterface;

public class DataPenjualanActivityClosure7 implements DialogInterface.OnClickListener {
    public final DataPenjualanActivity activity;

    public DataPenjualanActivityClosure7(DataPenjualanActivity activity) {
        this.activity = activity;
    }

    // Nothing to do; the dialog just closes.
    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
    }
}
