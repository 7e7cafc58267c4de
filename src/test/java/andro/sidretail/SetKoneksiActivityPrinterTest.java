/*
 * Robolectric tests of the connection settings screen paired with the Bluetooth receipt printer
 * from PrinterP25: scanning, picking the device from the list, pairing, connecting, and then
 * logging in to open MainActivity. Each test builds a PrinterP25 first, fills the screen with
 * layar, sends the Bluetooth broadcasts by hand through PrinterP25.siar or ditemukan, and reads
 * the outcome from toasts, dialogs and the next started activity through berikut.
 * SetKoneksiActivity.cetak_struk and mConnector are static and live across tests, so the @After
 * method puts cetak_struk back to false.
 */
package andro.sidretail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SetKoneksiActivityPrinterTest {

    /** The settings screen filled in for admin (local) with "remember" (print receipts) ticked. */
    private static SetKoneksiActivity layar(String password) {
        // setup() runs create, start and resume, so the views exist before the fields are filled;
        // nothing is pressed here, and each test decides whether to press scan or Masuk.
        SetKoneksiActivity layar = Robolectric.buildActivity(SetKoneksiActivity.class).setup().get();
        ((EditText) layar.findViewById(R.id.set_koneksi_ipaddres)).setText(Toko.HOST);
        ((EditText) layar.findViewById(R.id.set_koneksi_port)).setText("2000");
        ((EditText) layar.findViewById(R.id.set_koneksi_operator)).setText("admin");
        ((EditText) layar.findViewById(R.id.set_koneksi_password)).setText(password);
        ((CheckBox) layar.findViewById(R.id.set_koneksi_remember)).setChecked(true);
        return layar;
    }

    @After
    public void tanpaPrinter() {
        // cetak_struk is static, so without this reset the next test would start with receipt
        // printing switched on.
        SetKoneksiActivity.cetak_struk = false; // the stand-in printer is gone after this test
    }

    private static String berikut(SetKoneksiActivity layar) {
        // getNextStartedActivity consumes the intent it returns, so a second call gives the next
        // started activity or null; null means the screen stayed where it was.
        Intent i = shadowOf(layar).getNextStartedActivity();
        return i == null ? null : i.getComponent().getClassName();
    }

    @Test
    public void scanPairAndConnectThePrinterThenOpenTheApp() throws Exception {
        PrinterP25 printer = new PrinterP25(false);
        SetKoneksiActivity layar = layar("admin123");

        // Scan only starts discovery on the default adapter; the shadow adapter records that, so
        // the discovery broadcasts are sent by hand below.
        layar.findViewById(R.id.set_koneksi_bscan).performClick();
        assertTrue(BluetoothAdapter.getDefaultAdapter().isDiscovering());
        // The broadcasts must come in this order: STARTED shows the progress dialog, FOUND adds
        // the device and shows a toast, FINISHED closes the dialog and offers the list of devices.
        printer.siar(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
        ProgressDialog cari = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(cari.isShowing());
        printer.siar(BluetoothDevice.ACTION_FOUND);
        assertEquals("Found device P25", ShadowToast.getTextOfLatestToast());
        printer.siar(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        assertFalse(cari.isShowing());

        AlertDialog pilih = ShadowAlertDialog.getLatestAlertDialog();
        // Each entry in the choice list is the device name and its address joined by a newline.
        assertEquals("P25\n00:11:22:33:44:55", pilih.getListView().getAdapter().getItem(0));
        shadowOf(pilih).clickOnItem(0); // not paired yet: pairing starts, the app waits for the bond
        // The device was built with BOND_NONE, so choosing it starts pairing and no activity is
        // started until the bond-state broadcast arrives.
        assertNull(berikut(layar));
        // The broadcast carries the bond state read from the device at the moment of sending, and
        // it is this broadcast that lets the app go on to connect and log in.
        printer.siar(BluetoothDevice.ACTION_BOND_STATE_CHANGED);

        assertEquals("Koneksi Ke bluetooth sukses, membuka program", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), berikut(layar));
        assertTrue(SetKoneksiActivity.cetak_struk);
        assertFalse(SetKoneksiActivity.getConnectingDialog(layar).isShowing());
        // sendData writes through the socket PrinterP25 handed out, so diterima reads the same two
        // bytes back as "ok".
        SetKoneksiActivity.mConnector.sendData(new byte[] {'o', 'k'});
        assertEquals("ok", printer.diterima());
    }

    @Test
    public void aFailedConnectionStaysAndGoWithThePrinterTickedRetriesIt() throws Exception {
        // A paired printer that is switched off: connecting throws the IOException "printer mati",
        // and that message ends up in the toast checked below.
        PrinterP25 printer = new PrinterP25(true);
        printer.mati();
        SetKoneksiActivity layar = layar("admin123");
        layar.findViewById(R.id.set_koneksi_bscan).performClick();
        printer.siar(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
        ((ProgressDialog) ShadowDialog.getLatestDialog()).getButton(ProgressDialog.BUTTON_NEGATIVE).performClick();
        // Draining the main looper lets the Cancel click's handler run, which stops the search.
        Toko.idle();
        assertFalse(BluetoothAdapter.getDefaultAdapter().isDiscovering()); // Cancel stops the search
        // ditemukan sends STARTED, FOUND and FINISHED in one go, so the choice list is open
        // afterwards.
        printer.ditemukan();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);

        assertFalse(SetKoneksiActivity.getConnectingDialog(layar).isShowing());
        assertEquals("Gagal koneksi ke printer: printer mati", ShadowToast.getTextOfLatestToast());
        assertNull(berikut(layar));
        // nyala resets the device shadow and creates a new socket without the connect exception,
        // so the next attempt can succeed.
        printer.nyala();
        // With the printer still ticked, Masuk tries the printer connection again before it logs
        // in, and this time both succeed.
        layar.findViewById(R.id.set_koneksi_bmasuk).performClick();
        assertEquals(MainActivity.class.getName(), berikut(layar));
        assertTrue(SetKoneksiActivity.mConnector.isConnected());
    }

    @Test
    public void goAfterAFailedLoginLogsInWithThePrinterStillConnected() throws Exception {
        PrinterP25 printer = new PrinterP25(true);
        // The password "salah" is refused by the server, so the printer connects but the login
        // stops at the refusal dialog.
        SetKoneksiActivity layar = layar("salah");
        layar.findViewById(R.id.set_koneksi_bscan).performClick();
        printer.ditemukan();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals("Otorisasi gagal...", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());

        ((EditText) layar.findViewById(R.id.set_koneksi_password)).setText("admin123");
        // Masuk with the right password logs in without a new scan, using the printer connection
        // made before the refusal.
        layar.findViewById(R.id.set_koneksi_bmasuk).performClick();
        assertEquals(MainActivity.class.getName(), berikut(layar));
        assertTrue(SetKoneksiActivity.mConnector.isConnected());
    }
}
