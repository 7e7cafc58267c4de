/*
 * Pays an open invoice in cash with receipt printing on, once with a connected printer and once
 * with it switched off. It checks both the text the printer received and that the payment is saved
 * either way. The setup logs in locally, hooks the printer into SetKoneksiActivity's connector,
 * and fills the static invoice and customer fields the sale screen reads when it opens.
 */
package andro.sidretail.modulpenjualan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import andro.sidretail.PrinterP25;
import andro.sidretail.R;
import andro.sidretail.SetKoneksiActivity;
import andro.sidretail.Toko;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/** The receipt printed when a sale is paid (open invoice PJ0000000003 of the seed: 1 x Beras Pandan 5kg, 68.000). */
@RunWith(RobolectricTestRunner.class)
public class TambahPenjualanActivityStrukTest {
    /**
     * A fresh printer per test. Its device is what the settings screen's connector talks to, and
     * diterima returns the text sent to it.
     */
    private PrinterP25 printer;

    @Before
    public void siapkan() throws Exception {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Toko.masuk("admin", "admin123", "local");
        printer = new PrinterP25(true);
        SetKoneksiActivity.mConnector.connect(printer.device); // the settings screen's printer
        // masuk in DataPenjualanActivityTest clears this flag, so printing has to be switched on
        // here for a receipt to be sent.
        SetKoneksiActivity.cetak_struk = true;
        SetKoneksiActivity.kode = "PJ0000000003";
        TambahPenjualanActivity.kode_pelanggan_input = "PLG001";
        TambahPenjualanActivity.nama_pelanggan_input = "Budi Santoso";
        TambahPenjualanActivity.alamat_pelanggan_input = "Jl. Kenanga 5";
    }

    @After
    public void kembalikan() {
        ShadowPausedAsyncTask.reset();
        SetKoneksiActivity.cetak_struk = false; // the stand-in printer is gone after this test
        Toko.kembalikanData();
    }

    /** Opens the invoice and pays it cash (Bayar, Tunai, OK). */
    private static void bayarTunai() {
        // Built with no intent, so the screen takes the invoice from SetKoneksiActivity.kode set
        // in siapkan.
        TambahPenjualanActivity layar = Robolectric.buildActivity(TambahPenjualanActivity.class).setup().get();
        Toko.idle();
        layar.findViewById(R.id.tambah_penjualan_bbayar).performClick();
        AlertDialog bayar = ShadowAlertDialog.getLatestAlertDialog();
        // Item 0 of the payment dialog is cash, and OK confirms it.
        shadowOf(bayar).clickOnItem(0);
        bayar.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Toko.idle();
    }

    @Test
    public void paidSalePrintsTheReceipt() throws Exception {
        bayarTunai();

        // Amounts on the receipt use dot grouping: 68000 appears as 68.000 on the line for 1 unit
        // and again on the total.
        String struk = printer.diterima();
        assertTrue(struk, struk.contains(Toko.TOKO));
        assertTrue(struk, struk.contains("No      : PJ0000000003\n"));
        assertTrue(struk, struk.contains("Beras Pandan 5kg"));
        assertTrue(struk, struk.contains("-> 1 x 68.000     68.000\n"));
        assertTrue(struk, struk.contains("Total             68.000\n"));
        assertEquals("True", Toko.sql("select lunas from penjualan where kode='PJ0000000003'"));
        assertEquals("", SetKoneksiActivity.kode);
    }

    @Test
    public void printerGoneShowsTheFailureAndThePaymentStaysSaved() throws Exception {
        // With the printer off before paying, the payment must not be rolled back. A toast reports
        // the failure, the invoice stays paid with its customer, and the open invoice is cleared.
        printer.mati();
        bayarTunai();

        assertTrue(ShadowToast.showedToast("Gagal cetak struk..."));
        assertEquals("True\tBudi Santoso", Toko.sql("select lunas, nama_pelanggan from penjualan where kode='PJ0000000003'"));
        assertEquals("", SetKoneksiActivity.kode);
    }
}
