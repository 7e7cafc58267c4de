/*
 * Shows a single-button alert whose title is a string resource id and whose message is free text.
 * Both are carried in the fragment's argument Bundle, so a recreated fragment can rebuild the same
 * dialog.
 */
package andro.sidretail.datagrid;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

// Pesan bila server tidak bisa dihubungi ("Koneksi gagal...") atau menolak login ("Otorisasi gagal...").
public class DialogFragmentServerError extends DialogFragment {

    public static DialogFragmentServerError newInstance(int title, String pesan) {
        DialogFragmentServerError frag = new DialogFragmentServerError();
        Bundle args = new Bundle();
        args.putInt("title", title);
        args.putString("pesan", pesan);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The title must be a valid string resource id, since getString throws
        // Resources.NotFoundException otherwise.
        int title = getArguments().getInt("title");
        String pesan = getArguments().getString("pesan");
        return new AlertDialog.Builder(getActivity())
                .setTitle(getString(title))
                .setMessage(pesan)
                .setPositiveButton("OK", null)
                .create();
    }
}
