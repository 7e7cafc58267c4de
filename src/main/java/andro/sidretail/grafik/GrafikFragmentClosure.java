/*
 * Holds one GrafikFragment and, on a dialog button click, reaches into that fragment's
 * grafikAsyncTask and its activity's application context.
 */
package andro.sidretail.grafik;

import android.content.DialogInterface;
import android.widget.Toast;

// Cancels the running chart data task when the dialog button is pressed.
public class GrafikFragmentClosure implements DialogInterface.OnClickListener {

    private final GrafikFragment fragment;

    public GrafikFragmentClosure(GrafikFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Passing true lets the task's running worker thread be interrupted, not just flagged.
        this.fragment.grafikAsyncTask.cancel(true);
        Toast.makeText(this.fragment.getActivity().getApplicationContext(), "Dibatalkan data", Toast.LENGTH_SHORT).show();
    }
}
