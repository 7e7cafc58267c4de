/*
 * Robolectric test of PrintNota that walks a printer through search, pairing, connection and
 * disconnection. After each printer.siar call with a Bluetooth action, it checks how the screen
 * reacted: dialog, toast, list entry, status text and socket state.
 */
package andro.sidretail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.widget.ListView;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PrintNotaTest {

    @Test
    public void searchPairAndConnectAPrinter() throws Exception {
        PrinterP25 printer = new PrinterP25(false);
        ActivityController<PrintNota> c = Robolectric.buildActivity(PrintNota.class).setup();
        PrintNota layar = c.get();
        TextView status = layar.findViewById(R.id.print_nota_status);

        layar.findViewById(R.id.print_nota_bcari).performClick();
        // Pressing the search button starts discovery on the default adapter.
        assertTrue(BluetoothAdapter.getDefaultAdapter().isDiscovering());
        printer.siar(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
        // The search dialog is shown once discovery starts and is gone when it finishes.
        Dialog cari = ShadowDialog.getLatestDialog();
        assertTrue(cari.isShowing());
        printer.siar(BluetoothDevice.ACTION_FOUND);
        assertEquals("Found device P25", ShadowToast.getTextOfLatestToast());
        printer.siar(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        assertFalse(cari.isShowing());

        ListView daftar = layar.findViewById(R.id.print_nota_daftar_printer);
        // Each list entry is the device name and address separated by a newline.
        assertEquals("P25\n00:11:22:33:44:55", daftar.getAdapter().getItem(0));
        // Clicking an entry starts pairing and reports it in the status line.
        shadowOf(daftar).performItemClick(0);
        assertEquals("Pairing dengan P25...", status.getText().toString());
        printer.siar(BluetoothDevice.ACTION_BOND_STATE_CHANGED);

        // Once the bond state changes, the connection completes: toast, status text, progress
        // dialog closed and socket connected.
        assertEquals("Koneksi Sukses", ShadowToast.getTextOfLatestToast());
        assertEquals("Terhubung ke P25", status.getText().toString());
        assertFalse(layar.progressDialog.isShowing());
        assertTrue(printer.socket.isConnected());

        // Destroying the activity closes the printer connection and shows Koneksi Terputus.
        c.destroy();
        assertEquals("Koneksi Terputus", ShadowToast.getTextOfLatestToast());
        assertFalse(printer.socket.isConnected());
    }
}
