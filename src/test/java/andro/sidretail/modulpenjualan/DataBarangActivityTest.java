/*
 * Tests the item list screen in both connection modes. It covers listing, search and reload, and
 * choosing an item through unit, quantity and price dialogs onto a sales invoice. It also covers
 * the context menu actions and the Kembali button. Every case opens the list through buka, which
 * resets the static fields the screen reads. It then drives the latest AlertDialog and calls
 * Toko.idle after each action before reading results. Results are checked against
 * datasourcebarang, toasts, the next started activity and rows read with Toko.sql.
 */
package andro.sidretail.modulpenjualan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import andro.sidretail.MainActivity;
import andro.sidretail.R;
import andro.sidretail.SetKoneksiActivity;
import andro.sidretail.TambahKoreksiActivity;
import andro.sidretail.Toko;
import andro.sidretail.edit_barangActivity;
import android.app.Activity;
import android.app.AlertDialog;
import android.view.ContextMenu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.stream.Collectors;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DataBarangActivityTest {
    /**
     * All item names sorted by name, as newline-separated rows, which is the same form nama()
     * builds, so the two compare directly.
     */
    private static final String SEMUA = "select nama from barang order by nama";

    @Before
    public void setUp() {
        // Makes each AsyncTask run its work on the calling thread when executed; tearDown resets
        // this so the override does not outlive the test.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void tearDown() {
        ShadowPausedAsyncTask.reset();
        Toko.kembalikanData();
    }

    /** Logs in (unless via is null) and opens the item list as its callers do (formviewdatabarang). */
    private static DataBarangActivity buka(String via, String kembali) {
        if (via != null) {
            Toko.masuk("admin", "admin123", via);
        }
        // These statics keep their values between openings, so each is set before buildActivity.
        // The list opens with no invoice code, in new-sale mode and with no search word, and
        // form_kembali chooses where Kembali leads.
        SetKoneksiActivity.kode = "";
        SetKoneksiActivity.form_view_barang_tampil_stok = "";
        TambahPenjualanActivity.mode = "__baru__";
        DataBarangActivity.keycarinama = "";
        DataBarangActivity.form_kembali = kembali;
        DataBarangActivity layar = Robolectric.buildActivity(DataBarangActivity.class).setup().get();
        Toko.idle();
        return layar;
    }

    private static String teks(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static String nama(DataBarangActivity layar) {
        return layar.datasourcebarang.stream().map(DataBarang::getNama).collect(Collectors.joining("\n"));
    }

    private static int posisi(DataBarangActivity layar, String kode) {
        int i = 0;
        // Walks the list until the code matches; a code not in the list ends in an
        // IndexOutOfBoundsException rather than a failed assertion.
        while (!layar.datasourcebarang.get(i).getKode().equals(kode)) {
            i++;
        }
        return i;
    }

    private static AlertDialog dialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static void ok() {
        // Acts on the most recent dialog only, so helpers must be called in the order the screen
        // opens its dialogs.
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Toko.idle();
    }

    private static String pesan() {
        return shadowOf(dialog()).getTitle() + ": " + shadowOf(dialog()).getMessage();
    }

    private static void ketuk(DataBarangActivity layar, String kode) {
        shadowOf(layar.getListView()).performItemClick(posisi(layar, kode));
        Toko.idle();
    }

    private static void cari(DataBarangActivity layar, String kata) {
        layar.findViewById(R.id.data_barang_bcari).performClick();
        ((EditText) shadowOf(dialog()).getView()).setText(kata);
        ok();
    }

    /** Taps an item, picks the unit (satuan >= 0), fills the qty/price dialog and presses OK. */
    private static void pilih(DataBarangActivity layar, String kode, int satuan, String qty, String harga) {
        ketuk(layar, kode);
        // A negative satuan skips the unit list for items that open the quantity dialog directly;
        // otherwise it is the index in that list, e.g. 1 picks DUS for BRG002.
        if (satuan >= 0) {
            shadowOf(dialog()).clickOnItem(satuan);
            ok();
        }
        ((EditText) dialog().findViewById(R.id.dialog_input_harga_qty)).setText(qty);
        EditText h = (EditText) dialog().findViewById(R.id.dialog_input_harga_harga);
        // The price field must be enabled exactly when a price is passed, so a null harga also
        // asserts that the item has a fixed price.
        assertEquals(harga != null, h.isEnabled());
        if (harga != null) {
            h.setText(harga);
        }
        ok();
    }

    @Test
    public void listSearchAndReload() {
        for (String via : new String[] {"local", "internet"}) {
            DataBarangActivity layar = buka(via, "utama");
            assertEquals(Toko.sql(SEMUA), nama(layar));
            assertEquals("Hanya menampilkan  5 record barang, tekan [CARI]", teks(layar.getWindow().getDecorView(), R.id.data_barang_judul));
            View baris = layar.getListAdapter().getView(posisi(layar, "BRG004"), null, layar.getListView());
            // BRG004 lists its three units joined by " / ", and its zero stock shows the
            // out-of-stock icon.
            assertEquals("Satuan : KOTAK / DUS / BAL", teks(baris, R.id.data_barang_list_item_satuan));
            assertEquals("Stok : 0", teks(baris, R.id.data_barang_list_item_stok));
            ImageView ikon = baris.findViewById(R.id.data_barang_list_item_icon);
            assertEquals(R.drawable.buy_not_stok, shadowOf(ikon.getDrawable()).getCreatedFromResId());

            cari(layar, "gula");
            assertEquals(Toko.sql("select nama from barang where nama like '%gula%'"), nama(layar));
            assertEquals("Ditemukan 1 barang \"gula\"", teks(layar.getWindow().getDecorView(), R.id.data_barang_judul));
            // A search with no match shows the "Tidak ada data" toast and hides the list; Reload
            // shows it again with every item.
            cari(layar, "tidak-ada");
            assertEquals("Tidak ada data", ShadowToast.getTextOfLatestToast());
            assertEquals(View.INVISIBLE, layar.getListView().getVisibility());
            layar.findViewById(R.id.data_barang_breload).performClick();
            Toko.idle();
            assertEquals(via, Toko.sql(SEMUA), nama(layar));
            assertEquals(View.VISIBLE, layar.getListView().getVisibility());
        }
    }

    /** The sale screen opened, the invoice kept in kode and temp_faktur.txt and stored; returns its line. */
    private static String baris(DataBarangActivity layar) throws Exception {
        // Checks that the sale screen started and that the first line of temp_faktur.txt equals
        // SetKoneksiActivity.kode. It also checks that the penjualan row for that code has
        // operator admin and jt -100.
        assertEquals(TambahPenjualanActivity.class.getName(), shadowOf(layar).getNextStartedActivity().getComponent().getClassName());
        String kode = SetKoneksiActivity.kode;
        try (BufferedReader in = new BufferedReader(new InputStreamReader(layar.openFileInput("temp_faktur.txt")))) {
            assertEquals(kode, in.readLine());
        }
        assertEquals("admin\t-100", Toko.sql("select operator, jt from penjualan where kode='" + kode + "'"));
        return Toko.sql("select kode_barang, qty, satuan, harga, subtotal, satuanbeli from itempenjualan where kode='" + kode + "'");
    }

    @Test
    public void unitThenQuantityPutsTheItemOnANewInvoiceLocal() throws Exception {
        DataBarangActivity layar = buka("local", "tambah_penjualan");
        pilih(layar, "BRG002", 1, "2", null);
        assertEquals("Penyimpanan data sukses", ShadowToast.getTextOfLatestToast());
        // Unit index 1 selects DUS at 170000.00, so 2 × 170000 gives the subtotal 340000.00,
        // bought as BESAR.
        assertEquals("BRG002\t2.00\tDUS\t170000.00\t340000.00\tBESAR", baris(layar));
    }

    @Test
    public void openPriceItemPutsTheItemOnANewInvoiceInternet() throws Exception {
        DataBarangActivity layar = buka("internet", "utama");
        pilih(layar, "BRG005", -1, "3", "250");
        // BRG005 skips the unit list but takes a typed price: 3 × 250 = 750.00, bought as KECIL.
        assertEquals("BRG005\t3.00\tLEMBAR\t250.00\t750.00\tKECIL", baris(layar));
    }

    @Test
    public void openInvoiceGetsTheLineAndAVanishedOneIsMadeAnewInternet() {
        DataBarangActivity layar = buka("internet", "tambah_penjualan");
        // In __edit__ mode with a stored invoice, the line is added to PJ0000000003 after its
        // BRG001 line and the code is kept.
        TambahPenjualanActivity.mode = "__edit__";
        SetKoneksiActivity.kode = "PJ0000000003";
        pilih(layar, "BRG003", 0, "1", null);
        assertEquals("PJ0000000003", SetKoneksiActivity.kode);
        assertEquals("BRG001\nBRG003", Toko.sql("select kode_barang from itempenjualan where kode='PJ0000000003' order by id"));
        // For a code with no stored invoice, the screen switches to __baru__ and puts the line
        // under a new code held in SetKoneksiActivity.kode. No penjualan row for PJ9999999999 is
        // created.
        SetKoneksiActivity.kode = "PJ9999999999";
        pilih(layar, "BRG001", -1, "1", null);
        assertEquals("__baru__", TambahPenjualanActivity.mode);
        assertEquals("BRG001\t1.00\tKARUNG\t68000.00",
                Toko.sql("select kode_barang, qty, satuan, harga from itempenjualan where kode='" + SetKoneksiActivity.kode + "'"));
        assertEquals("0", Toko.sql("select count(*) from penjualan where kode='PJ9999999999'"));
    }

    @Test
    public void emptyQuantityNoStockNoUnitTooMuchAndUnderCostAreRefused() {
        DataBarangActivity layar = buka("local", "tambah_penjualan");
        String sebelum = Toko.sql("select count(*) from itempenjualan");
        pilih(layar, "BRG001", -1, "", null);
        assertEquals("Error Input: Isi Qty", pesan());
        // BRG004 has zero stock, so tapping it shows Stok Habis without any quantity dialog.
        ketuk(layar, "BRG004");
        assertEquals("Stok Habis: Maaf, Stok yang tersedia saat ini tidak ada", pesan());
        ketuk(layar, "BRG002");
        // Pressing OK on the unit list with nothing chosen is refused.
        ok();
        assertEquals("Error: Tentukan dulu pilihan anda", pesan());
        pilih(layar, "BRG001", -1, "21", null);
        assertTrue(pesan(), pesan().startsWith("Tidak mencukupi: "));
        pilih(layar, "BRG005", -1, "1", "50");
        assertTrue(pesan(), pesan().startsWith("Harga Jual: "));
        // None of the refused attempts started an invoice or added a line.
        assertEquals("", SetKoneksiActivity.kode);
        assertEquals(sebelum, Toko.sql("select count(*) from itempenjualan"));
    }

    private static void menu(DataBarangActivity layar, int id, String kode) {
        // Calls onContextItemSelected directly with a menu item whose getMenuInfo carries the
        // row's position; the target view is null and the id 0.
        ContextMenu.ContextMenuInfo info = new AdapterView.AdapterContextMenuInfo(null, posisi(layar, kode), 0);
        layar.onContextItemSelected(new RoboMenuItem(id) {
            @Override
            public ContextMenu.ContextMenuInfo getMenuInfo() {
                return info;
            }
        });
        Toko.idle();
    }

    @Test
    public void deleteEditAndNewItem() {
        for (String via : new String[] {"local", "internet"}) {
            // Restores the data at the start of each pass so BRG005 exists again for the internet
            // pass.
            Toko.kembalikanData();
            DataBarangActivity layar = buka(via, "utama");
            menu(layar, R.id.data_barang_menu_hapus, "BRG005");
            assertEquals("Konfirmasi: Apakah anda yakin menghapus Kantong Plastik", pesan());
            ok();
            assertEquals("HAPUS SELESAI", ShadowToast.getTextOfLatestToast());
            assertEquals(via, "0", Toko.sql("select count(*) from barang where kode='BRG005'"));
            // After a delete the shown list is reloaded and matches the remaining rows.
            assertEquals(Toko.sql(SEMUA), nama(layar));
        }
        // A null via skips login, so the list opens under the last one, the internet pass.
        DataBarangActivity layar = buka(null, "utama");
        menu(layar, R.id.data_barang_menu_edit, "BRG003");
        assertEquals(edit_barangActivity.class.getName(), shadowOf(layar).getNextStartedActivity().getComponent().getClassName());
        assertEquals("BRG003", edit_barangActivity.kd_barang);
        assertTrue(layar.isFinishing());
        // Tambah sets kd_barang to "__baru__" whichever row the menu was used on.
        menu(layar, R.id.data_barang_menu_tambah, "BRG003");
        assertEquals("__baru__", edit_barangActivity.kd_barang);
    }

    @Test
    public void kembaliReturnsToTheScreenItCameFrom() {
        Class<?>[] tujuan = {TambahPenjualanActivity.class, TambahKoreksiActivity.class, DataPenjualanActivity.class, MainActivity.class};
        String[] kembali = {"tambah_penjualan", "tambah_koreksi", "list_pesanan", "utama"};
        Toko.masuk("admin", "admin123", "local");
        SetKoneksiActivity.otomatis_mulai_index = 0;
        // Each form_kembali value leads to its own screen; only "tambah_penjualan", at index 0,
        // leaves the list unfinished.
        for (int i = 0; i < 4; i++) {
            Activity layar = buka(null, kembali[i]);
            layar.findViewById(R.id.data_barang_bkembali).performClick();
            assertEquals(tujuan[i].getName(), shadowOf(layar).getNextStartedActivity().getComponent().getClassName());
            assertEquals(kembali[i], i > 0, layar.isFinishing());
        }
        // otomatis_mulai_index starts at 0 and is 4 after the four returns.
        assertEquals(4, SetKoneksiActivity.otomatis_mulai_index);
    }
}
