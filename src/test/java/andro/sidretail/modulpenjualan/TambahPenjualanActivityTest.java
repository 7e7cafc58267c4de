/*
 * Checks the sale screen in both modes: its header and lines, changing and removing a line, paying
 * under each term, and refusals. It reuses DataPenjualanActivityTest's static helpers and MODES
 * through the static import. Its own buka sets the static invoice, mode and customer fields the
 * screen reads on creation. Payment results are read back as one row through SAAT_BAYAR and
 * compared with tab-joined expected strings. BRG001's stock rides along in that row, so a
 * payment's effect on stock is checked together with the invoice.
 */
package andro.sidretail.modulpenjualan;

import static andro.sidretail.modulpenjualan.DataPenjualanActivityTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import andro.sidretail.MainActivity;
import andro.sidretail.R;
import andro.sidretail.SetKoneksiActivity;
import andro.sidretail.Toko;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.widget.EditText;
import android.widget.ListView;
import java.io.File;
import java.nio.file.Files;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** The sale (TambahPenjualanActivity): header, lines, their changes and the payment, in both modes. */
@RunWith(RobolectricTestRunner.class)
public class TambahPenjualanActivityTest {
    /**
     * One tab-joined row for PJ0000000003: jt, lunas, piutang, visa and po of the invoice,
     * BRG001's toko stock, and the customer code. The unpaid invoice reads -100, False, 0.00,
     * NULL, False, 20.00, NULL.
     */
    static final String SAAT_BAYAR = "select jt, lunas, piutang, visa, po, (select toko from barang where kode='BRG001'),"
            + " pelanggan from penjualan where kode='PJ0000000003'";

    @Before
    public void setUp() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void tearDown() {
        Toko.kembalikanData();
        ShadowPausedAsyncTask.reset();
    }

    /** Opens invoice kode as its callers do, with the customer ListPelangganActivity hands on (kode, nama, alamat). */
    static TambahPenjualanActivity buka(String mode, String kode, String modus, String... pelanggan) {
        // Reuses DataPenjualanActivityTest.masuk, which restores the data and clears the shared
        // statics before kode and modus are set here.
        masuk("admin", mode);
        SetKoneksiActivity.kode = kode;
        TambahPenjualanActivity.mode = modus;
        // pelanggan is either empty, leaving all three inputs blank, or needs three values in the
        // order code, name, address. One or two values throw ArrayIndexOutOfBoundsException.
        TambahPenjualanActivity.kode_pelanggan_input = pelanggan.length > 0 ? pelanggan[0] : "";
        TambahPenjualanActivity.nama_pelanggan_input = pelanggan.length > 0 ? pelanggan[1] : "";
        TambahPenjualanActivity.alamat_pelanggan_input = pelanggan.length > 0 ? pelanggan[2] : "";
        // Built without an intent, so the screen takes the invoice and mode from these statics;
        // Toko.idle lets its loading run.
        TambahPenjualanActivity layar = Robolectric.buildActivity(TambahPenjualanActivity.class).setup().get();
        Toko.idle();
        return layar;
    }

    static String total(TambahPenjualanActivity layar) {
        return teks(layar, R.id.tambah_penjualan_total_transaksi);
    }

    /** Bayar, the term at this place of the list, OK. */
    static void bayar(TambahPenjualanActivity layar, int term) {
        // term is a position in the payment dialog's list; the terms table in the paying test
        // shows what each position saves.
        layar.findViewById(R.id.tambah_penjualan_bbayar).performClick();
        shadowOf(dialog()).clickOnItem(term);
        klik(dialog(), AlertDialog.BUTTON_POSITIVE);
    }

    static void ketik(String isi) {
        ((EditText) shadowOf(dialog()).getView()).setText(isi);
        klik(dialog(), AlertDialog.BUTTON_POSITIVE);
    }

    @Test
    public void theSaleShowsHeaderAndLinesAndOpensTheItemsAndTheCustomers() {
        for (String mode : MODES) {
            // PJ0000000001 has two lines totalling 97000 and a payment of 0.00. PJ0000000003 below
            // has no payment set yet.
            TambahPenjualanActivity layar = buka(mode, "PJ0000000001", "__edit__");
            assertEquals(mode, "No. Faktur : PJ0000000001, Tanggal : " + Toko.sql("select curdate()"),
                    teks(layar, R.id.tambah_penjualan_no_faktur));
            assertEquals("Pelanggan : Budi Santoso", teks(layar, R.id.tambah_penjualan_pelanggan));
            assertEquals("Pembayaran : 0.00", teks(layar, R.id.tambah_penjualan_pembayaran));
            assertEquals("TOTAL PENJUALAN : " + angka(97000), total(layar));
            ListView list = layar.getListView();
            assertEquals(2, list.getAdapter().getCount());
            assertEquals("Gula Pasir 1kg", teks(list.getAdapter().getView(1, null, list), R.id.tambah_penjualan_row_nama));
            // Tambah opens the item browser with the sale as its return target.
            layar.findViewById(R.id.tambah_penjualan_btambah).performClick();
            assertEquals(DataBarangActivity.class.getName(), dimulai(layar));
            assertEquals("tambah_penjualan", DataBarangActivity.form_kembali);

            layar = buka(mode, "PJ0000000003", "__edit__");
            assertEquals("Pembayaran : [Belum di set]", teks(layar, R.id.tambah_penjualan_pembayaran));
            layar.findViewById(R.id.tambah_penjualan_bpelanggan).performClick();
            assertEquals(ListPelangganActivity.class.getName(), dimulai(layar));
            // Built with no intent, as after the sale's customer button. Tapping row 1 returns to
            // a sale, and a sale rebuilt from the statics shows the picked customer.
            ListPelangganActivity pelanggan = Robolectric.buildActivity(ListPelangganActivity.class).setup().get();
            shadowOf((ListView) pelanggan.findViewById(R.id.list_pelanggan_list)).performItemClick(1);
            assertEquals(TambahPenjualanActivity.class.getName(), dimulai(pelanggan));
            layar = Robolectric.buildActivity(TambahPenjualanActivity.class).setup().get();
            Toko.idle();
            assertEquals("Pelanggan : Siti Aminah", teks(layar, R.id.tambah_penjualan_pelanggan));
        }
        // the relay lost once the lines are read: the header's error shows and its progress dialog closes
        masuk("admin", "internet");
        SetKoneksiActivity.kode = "PJ0000000001";
        // create stops before start and resume, and the port changes only after it, before
        // Toko.idle runs what is queued.
        Robolectric.buildActivity(TambahPenjualanActivity.class).create();
        SetKoneksiActivity.port = 1;
        Toko.idle();
        assertEquals("Koneksi Gagal", shadowOf(dialog()).getMessage().toString());
        // Every dialog shown so far is checked, so a progress dialog left open by any step fails
        // the test.
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof ProgressDialog && d.isShowing()));
    }

    @Test
    public void changeALineQuantityAndDeleteALine() {
        for (String mode : MODES) {
            // a new invoice (plain SQL in internet mode) and a saved one (the store's own verbs)
            for (String modus : new String[] {"__baru__", "__edit__"}) {
                // Each mode and modus starts again from the restored data via masuk, so the same
                // numbers hold in all four passes.
                TambahPenjualanActivity layar = buka(mode, "PJ0000000001", modus);
                layar.onContextItemSelected(menu(R.id.tambah_penjualan_menu_edit, 0));
                // nourut 1 at position 0 costs 68000 a unit, so quantity 3 gives subtotal 204000.
                // The invoice total becomes 204000 + 29000 from the other line = 233000.
                ketik("3");
                assertEquals(mode + modus, "3.00\t204000.00\t233000.00", Toko.sql("select qty, subtotal, p.jumlah"
                        + " from itempenjualan i join penjualan p using (kode) where kode='PJ0000000001' and nourut=1"));
                assertEquals("TOTAL PENJUALAN : " + angka(233000), total(layar));

                // Removing the other line at position 1 leaves only BRG001, and the total drops to
                // that line's 204000.
                layar.onContextItemSelected(menu(R.id.tambah_penjualan_menu_remove, 1));
                klik(dialog(), AlertDialog.BUTTON_POSITIVE);
                assertEquals("BRG001\t204000.00", Toko.sql("select group_concat(kode_barang), p.jumlah from itempenjualan i"
                        + " join penjualan p using (kode) where kode='PJ0000000001'"));
                assertEquals(1, layar.getListView().getAdapter().getCount());
                assertEquals("TOTAL PENJUALAN : " + angka(204000), total(layar));
            }
        }
    }

    @Test
    public void payingSavesTheTermTakesTheStockAndReturnsToTheSalesList() throws Exception {
        // place in the list, days typed, then jt, lunas, piutang, visa, po, stock left, customer
        String[][] terms = {
            {"0", "", "0\tTrue\t0.00\tUANG PAS\tFalse\t19.00\tPLG002"},
            {"2", "", "14\tFalse\t68000.00\tKREDIT\tFalse\t19.00\tPLG002"},
            {"6", "10", "10\tFalse\t68000.00\tKREDIT\tFalse\t19.00\tPLG002"},
            {"7", "", "0\tTrue\t0.00\tUANG PAS\tTrue\t20.00\tPLG002"},
        };
        // In the table, position 0 pays cash with jt 0 and lunas True. Position 2 is KREDIT with
        // jt 14 and 68000 owed, and 6 asks for the days, here 10. Position 7 is paid but sets po
        // True and leaves stock at 20, while the others take the 1 unit sold from 20 to 19.
        for (String mode : MODES) {
            for (String[] term : terms) {
                // Customer PLG002 is handed in as the picker would, since paying without a
                // customer is refused.
                TambahPenjualanActivity layar = buka(mode, "PJ0000000003", "__edit__", "PLG002", "Siti Aminah", "Jl. Melati 12");
                bayar(layar, Integer.parseInt(term[0]));
                if (!term[1].isEmpty()) {
                    // Only position 6 here asks for a number of days in a second dialog.
                    ketik(term[1]);
                }
                assertEquals(mode + " " + term[0], term[2], Toko.sql(SAAT_BAYAR));
                assertEquals("", SetKoneksiActivity.kode);
                // Files.size throws if temp_faktur.txt is missing, so the file must exist and be
                // empty after paying.
                assertEquals(0, Files.size(new File(layar.getFilesDir(), "temp_faktur.txt").toPath()));
                assertEquals(MainActivity.class.getName(), dimulai(layar));
                // Paying returns to the main menu with otomatis_mulai_index 4, the same as Keluar
                // on the sales list with pengirim utama.
                assertEquals(4, SetKoneksiActivity.otomatis_mulai_index);
                assertTrue(layar.isFinishing());
            }
            // the next sale, as the sales list starts it: Tambah, an item, no customer picked
            Robolectric.buildActivity(DataPenjualanActivity.class).setup().get().findViewById(R.id.list_pesanan_btambah).performClick();
            DataBarangActivity barang = Robolectric.buildActivity(DataBarangActivity.class).setup().get();
            Toko.idle();
            // The row for BRG001 is found by its index in the browser's data list, not at a fixed
            // position.
            shadowOf(barang.getListView()).performItemClick(barang.datasourcebarang.indexOf(barang.datasourcebarang.stream()
                    .filter(b -> b.getKode().equals("BRG001")).findFirst().get()));
            ((EditText) dialog().findViewById(R.id.dialog_input_harga_qty)).setText("1");
            klik(dialog(), AlertDialog.BUTTON_POSITIVE);
            // The new sale carries no customer even though the paid one had PLG002, so paying it
            // is refused.
            TambahPenjualanActivity layar = Robolectric.buildActivity(TambahPenjualanActivity.class).setup().get();
            Toko.idle();
            assertEquals(mode, "Pelanggan : ", teks(layar, R.id.tambah_penjualan_pelanggan));
            layar.findViewById(R.id.tambah_penjualan_bbayar).performClick();
            assertEquals("Anda belum set pelanggan", shadowOf(dialog()).getMessage().toString());
        }
    }

    @Test
    public void payingWithoutACustomerOrATermIsRefusedAndBatalCloses() {
        for (String mode : MODES) {
            // With no customer inputs, Bayar is refused before any term is offered.
            TambahPenjualanActivity layar = buka(mode, "PJ0000000003", "__edit__");
            layar.findViewById(R.id.tambah_penjualan_bbayar).performClick();
            assertEquals(mode, "Anda belum set pelanggan", shadowOf(dialog()).getMessage().toString());

            layar = buka(mode, "PJ0000000003", "__edit__", "PLG001", "Budi Santoso", "Jl. Kenanga 5");
            layar.findViewById(R.id.tambah_penjualan_bbayar).performClick();
            // OK with no term chosen is refused with a prompt to choose.
            klik(dialog(), AlertDialog.BUTTON_POSITIVE);
            assertEquals("Tentukan dulu pilihan anda", shadowOf(dialog()).getMessage().toString());
            layar.findViewById(R.id.tambah_penjualan_bbayar).performClick();
            AlertDialog pembayaran = dialog();
            klik(pembayaran, AlertDialog.BUTTON_NEGATIVE);
            // Batal closes the payment dialog without opening another. The invoice row keeps its
            // unpaid values and the stock is untouched.
            assertTrue(pembayaran == dialog() && !pembayaran.isShowing());
            assertEquals("-100\tFalse\t0.00\tNULL\tFalse\t20.00\tNULL", Toko.sql(SAAT_BAYAR));
        }
    }

    @Test
    public void keluarLeavesToTheSalesList() {
        // Keluar goes back to the sales list and closes the sale.
        TambahPenjualanActivity layar = buka("local", "PJ0000000003", "__edit__");
        layar.findViewById(R.id.tambah_penjualan_bkeluar).performClick();
        assertEquals(DataPenjualanActivity.class.getName(), dimulai(layar));
        assertTrue(layar.isFinishing());
    }
}
