/*
 * Drives the sales list screen through Robolectric, once per mode in MODES, and checks what it
 * shows and where its buttons and menus lead. Each test calls buka, which logs in through masuk,
 * resets the static fields the screens share through SetKoneksiActivity, builds the activity and
 * lets queued work run. The static helpers read row texts, fake context-menu items, press dialog
 * buttons and pop started intents. TambahPenjualanActivityTest imports them all, so changing a
 * helper's signature affects both classes.
 */
package andro.sidretail.modulpenjualan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import andro.sidretail.ClientToServer;
import andro.sidretail.MainActivity;
import andro.sidretail.R;
import andro.sidretail.SetKoneksiActivity;
import andro.sidretail.TambahKoreksiActivity;
import andro.sidretail.Toko;
import android.app.Activity;
import android.app.AlertDialog;
import android.view.ContextMenu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import java.text.NumberFormat;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Today's sales (DataPenjualanActivity) against the stand-in; both test classes of the sales screens use its helpers. */
@RunWith(RobolectricTestRunner.class)
public class DataPenjualanActivityTest {
    /**
     * Every looping test runs its body once per mode, in this order. The array is package-private
     * so TambahPenjualanActivityTest can loop the same way.
     */
    static final String[] MODES = {"local", "internet"};

    @Before
    public void setUp() {
        // Robolectric then runs each AsyncTask's background work inline on the calling thread, so
        // a screen's loads and saves need no waiting from the test.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void tearDown() {
        // JUnit runs this after every test, even one that failed midway, so rows a test inserted
        // or deleted don't reach the next test.
        Toko.kembalikanData();
        ShadowPausedAsyncTask.reset();
    }

    /** The seed, a login in this mode, no open invoice, nothing printed. */
    static void masuk(String operator, String mode) {
        // This also runs at the start of each mode's pass. Rows deleted or inserted in the local
        // pass are back before the internet pass, and the expected counts in the loops rely on
        // that.
        Toko.kembalikanData();
        // The login starts the main menu. Clearing that intent here keeps dimulai from returning
        // it instead of what the screen under test starts.
        shadowOf(Toko.masuk(operator, operator + "123", mode)).clearNextStartedActivities();
        // These fields are static, so values a previous test or mode left behind (an open invoice,
        // a sender, receipt printing) would otherwise reach the next screen.
        SetKoneksiActivity.kode = "";
        SetKoneksiActivity.pengirim = "";
        SetKoneksiActivity.cetak_struk = false;
    }

    static DataPenjualanActivity buka(String operator, String mode) {
        masuk(operator, mode);
        // setup drives the activity through create, start and resume, and Toko.idle then runs
        // whatever that queued before the caller asserts.
        DataPenjualanActivity layar = Robolectric.buildActivity(DataPenjualanActivity.class).setup().get();
        Toko.idle();
        return layar;
    }

    static String teks(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static String teks(Activity layar, int id) {
        // Searches from the decor view, so any id in the activity's window can be read.
        return teks(layar.getWindow().getDecorView(), id);
    }

    static String angka(double n) {
        // Uses the default locale's grouping, so the expected amounts follow the test locale
        // instead of hard-coding separators.
        return NumberFormat.getInstance().format(n);
    }

    /** Number and date, customer, amount of a row. */
    static String baris(ListView list, int posisi) {
        // Asks the adapter for a fresh row view with nothing to recycle, so rows are read straight
        // from the adapter without the list laying them out. The result is invoice number and
        // date, customer, and formatted amount, joined by "|".
        View v = list.getAdapter().getView(posisi, null, list);
        return teks(v, R.id.list_pesanan_row_nofaktur) + "|" + teks(v, R.id.list_pesanan_row_pelanggan) + "|"
                + teks(v, R.id.list_pesanan_row_jumlah);
    }

    /** A context menu item on a row, as the list view hands it on. */
    static RoboMenuItem menu(int id, int posisi) {
        // A bare menu item carries no row, and the screen reads the row from getMenuInfo. The
        // override therefore returns an info whose position and id are both posisi and whose
        // target view is null.
        AdapterView.AdapterContextMenuInfo info = new AdapterView.AdapterContextMenuInfo(null, posisi, posisi);
        return new RoboMenuItem(id) {
            @Override
            public ContextMenu.ContextMenuInfo getMenuInfo() {
                return info;
            }
        };
    }

    static AlertDialog dialog() {
        // Robolectric's most recently shown alert dialog. After a click that opens another dialog,
        // this returns the new one.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    static void klik(AlertDialog dialog, int tombol) {
        // Toko.idle after the click lets work the button queued run before the caller asserts.
        dialog.getButton(tombol).performClick();
        Toko.idle();
    }

    static String dimulai(Activity layar) {
        // getNextStartedActivity removes the intent it returns, so consecutive calls walk through
        // the started activities in order. If nothing was started, this throws a
        // NullPointerException.
        return shadowOf(layar).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void todaysSalesOfTheOperatorWithCountAndTotal() {
        // admin has two sales dated today, 97000 + 68000 = 165000 in the total line. The rows come
        // as 01 then 03.
        for (String mode : MODES) {
            DataPenjualanActivity layar = buka("admin", mode);
            // The screen shows the database's date, so the expectation reads it from the same
            // server rather than the test JVM's clock.
            String tgl = Toko.sql("select curdate()");
            assertEquals(mode, "2 Penjualan yang sudah dilakukan", teks(layar, R.id.list_pesanan_judul));
            assertEquals("Total Penjualan : " + angka(165000), teks(layar, R.id.list_pesanan_judul2));
            assertEquals(2, layar.getListView().getAdapter().getCount());
            assertEquals("PJ0000000001 / " + tgl + "|Budi Santoso|" + angka(97000), baris(layar.getListView(), 0));
            assertEquals("PJ0000000003 / " + tgl + "|Tanpa Nama|" + angka(68000), baris(layar.getListView(), 1));
        }
    }

    @Test
    public void noSalesSaysSoAndReloadShowsANewOne() {
        for (String mode : MODES) {
            DataPenjualanActivity layar = buka("kasir", mode);
            // kasir has no sale today, so the total line says so and the list is hidden.
            assertEquals(mode, "Total Penjualan : Belum ada transaksi", teks(layar, R.id.list_pesanan_judul2));
            assertEquals(View.INVISIBLE, layar.getListView().getVisibility());
            // The insert happens behind the screen's back. Only the reload button can make it
            // appear, which shows the button re-queries.
            Toko.sql("insert into penjualan (kode, tanggal, operator, nama_pelanggan, jumlah) values"
                    + " ('PJ0000000009', curdate(), 'kasir', 'Siti Aminah', 14500)");
            layar.findViewById(R.id.list_pesanan_breload).performClick();
            Toko.idle();
            assertEquals("1 Penjualan yang sudah dilakukan", teks(layar, R.id.list_pesanan_judul));
            assertTrue(baris(layar.getListView(), 0).endsWith("|Siti Aminah|" + angka(14500)));
        }
    }

    @Test
    public void tambahOpensTheOpenInvoiceOrTheItemBrowserForANewSale() {
        for (String mode : MODES) {
            DataPenjualanActivity layar = buka("admin", mode);
            // An open invoice in the static kode makes Tambah resume it for editing and close the
            // list.
            SetKoneksiActivity.kode = "PJ0000000003";
            layar.findViewById(R.id.list_pesanan_btambah).performClick();
            assertEquals(mode, TambahPenjualanActivity.class.getName(), dimulai(layar));
            assertEquals("__edit__", TambahPenjualanActivity.mode);
            assertTrue(layar.isFinishing());

            layar = buka("admin", mode);
            // local mode asks cekfaktur.php and drops an invoice the server does not know
            SetKoneksiActivity.kode = mode.equals("local") ? "PJ0000000099" : "";
            layar.findViewById(R.id.list_pesanan_btambah).performClick();
            assertEquals(DataBarangActivity.class.getName(), dimulai(layar));
            assertEquals("", SetKoneksiActivity.kode);
            assertEquals("__baru__", TambahPenjualanActivity.mode);
            assertEquals("tambah_penjualan", DataBarangActivity.form_kembali);
        }
        // local mode, the web service out of reach: the error shows and the open invoice stays
        DataPenjualanActivity layar = buka("admin", "local");
        SetKoneksiActivity.kode = "PJ0000000003";
        // Nothing answers on port 1 here, so the check fails, and the open invoice must survive
        // the failure.
        ClientToServer.urlserver = "http://" + Toko.HOST + ":1/";
        layar.findViewById(R.id.list_pesanan_btambah).performClick();
        assertEquals("Error", shadowOf(dialog()).getTitle());
        assertEquals("PJ0000000003", SetKoneksiActivity.kode);
    }

    @Test
    public void deleteASaleAfterConfirmationAndEditReopensIt() {
        for (String mode : MODES) {
            DataPenjualanActivity layar = buka("admin", mode);
            // Row 0 is PJ0000000001. Deleting it must remove its lines in itempenjualan as well as
            // the header; one query returns both counts.
            layar.onContextItemSelected(menu(R.id.listpesanan_menu_remove, 0));
            assertEquals("Apakah anda yakin menghapus PJ0000000001", shadowOf(dialog()).getMessage().toString());
            klik(dialog(), AlertDialog.BUTTON_POSITIVE);
            assertEquals(mode, "0\t0", Toko.sql("select (select count(*) from penjualan where kode='PJ0000000001'),"
                    + " (select count(*) from itempenjualan where kode='PJ0000000001')"));
            assertEquals(1, layar.getListView().getAdapter().getCount());

            // After the delete, the remaining row 0 is PJ0000000003, so editing it makes that
            // invoice the open one.
            layar.onContextItemSelected(menu(R.id.listpesanan_menu_edit, 0));
            assertEquals(TambahPenjualanActivity.class.getName(), dimulai(layar));
            assertEquals("PJ0000000003", SetKoneksiActivity.kode);
            assertEquals("__edit__", TambahPenjualanActivity.mode);
        }
    }

    @Test
    public void menuOpensItemsAndStockCorrectionAndKeluarLeaves() {
        DataPenjualanActivity layar = buka("admin", "local");
        // The items entry records list_pesanan as the place the item browser returns to.
        layar.onOptionsItemSelected(new RoboMenuItem(R.id.menu_utama_barang));
        assertEquals(DataBarangActivity.class.getName(), dimulai(layar));
        assertEquals("list_pesanan", DataBarangActivity.form_kembali);

        layar.onOptionsItemSelected(new RoboMenuItem(R.id.menu_utama_koreksi_stok));
        // Position 1 of the stock-location choice gives gudang, and OK then opens the correction
        // screen.
        shadowOf(dialog()).clickOnItem(1);
        klik(dialog(), AlertDialog.BUTTON_POSITIVE);
        assertEquals(TambahKoreksiActivity.class.getName(), dimulai(layar));
        assertEquals("gudang", SetKoneksiActivity.posisi_lokasi_stok_koreksi);

        layar = buka("admin", "local");
        // With pengirim set to utama, Keluar returns to the main menu and sets
        // otomatis_mulai_index to 4.
        SetKoneksiActivity.pengirim = "utama";
        layar.findViewById(R.id.list_pesanan_bkeluar).performClick();
        assertEquals(MainActivity.class.getName(), dimulai(layar));
        assertEquals(4, SetKoneksiActivity.otomatis_mulai_index);
        assertTrue(layar.isFinishing());
    }
}
