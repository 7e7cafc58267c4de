/*
 * Robolectric tests of the stock correction screen TambahKoreksiActivity, together with the item
 * browser DataBarangActivity that it opens to add items and the sales list that it returns to.
 * Which correction is open and which stock location it counts are held in static fields of
 * SetKoneksiActivity and DataBarangActivity; @Before logs in and resets them, and @After restores
 * the database seed and the AsyncTask executor. Each test moves between activities by building the
 * next one from the intent the previous one started (buka), answers dialogs with jawab, and checks
 * results on screen and through Toko.sql and the temp_faktur.txt file.
 */
package andro.sidretail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import andro.sidretail.modulpenjualan.DataBarangActivity;
import andro.sidretail.modulpenjualan.DataPenjualanActivity;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ContextMenu.ContextMenuInfo;
import android.view.View;
import android.widget.AdapterView.AdapterContextMenuInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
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

/** Stock correction (koreksi stok, local mode only): open, add, change and delete items, save, reload, leave. */
@RunWith(RobolectricTestRunner.class)
public class TambahKoreksiActivityTest {
    /**
     * Tests that set kode_koreksi to SEED open this existing correction rather than creating a new
     * one.
     */
    private static final String SEED = "KR0000000001"; // open correction of the shop's stock: BRG002 48 -> 47, hpp 12500

    @Before
    public void masuk() {
        Toko.masuk("admin", "admin123", "local");
        // AsyncTask background work runs at once on the calling thread, so after Toko.idle its
        // results have been delivered as well.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // These statics survive from one test to the next, so each test starts with no open
        // correction, the shop location and an empty search.
        SetKoneksiActivity.kode_koreksi = "";
        SetKoneksiActivity.posisi_lokasi_stok_koreksi = "toko";
        SetKoneksiActivity.form_view_barang_tampil_stok = "toko";
        DataBarangActivity.form_kembali = "";
        DataBarangActivity.keycarinama = "";
    }

    @After
    public void kembalikan() {
        // Resetting the executor keeps the inline behaviour from leaking into other test classes,
        // and kembalikanData reloads the schema and seed, which undoes inserted corrections and
        // changed stock.
        ShadowPausedAsyncTask.reset();
        Toko.kembalikanData();
    }

    @Test
    public void openFromSalesMenuShowsTheLocationAndOnlyTambah() {
        DataPenjualanActivity penjualan = buka(DataPenjualanActivity.class, null);
        // The RoboMenuItem carries only the id, which is all the sales screen uses to open the
        // location choice.
        penjualan.onOptionsItemSelected(new RoboMenuItem(R.id.menu_utama_koreksi_stok));
        AlertDialog pilih = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(pilih).clickOnItem(1); // gudang
        pilih.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // The intent the sales screen started is passed on, so the correction screen receives its
        // extras.
        TambahKoreksiActivity layar = buka(TambahKoreksiActivity.class, shadowOf(penjualan).getNextStartedActivity());
        assertEquals("gudang", teks(layar.findViewById(R.id.tambah_koreksi_lokasi)));
        // A new correction has no items yet, so only Tambah is shown; Simpan and the list stay
        // hidden until an item is added.
        assertEquals(View.VISIBLE, layar.findViewById(R.id.tambah_koreksi_btambah).getVisibility());
        assertEquals(View.INVISIBLE, layar.findViewById(R.id.tambah_koreksi_bsimpan).getVisibility());
        assertEquals(View.INVISIBLE, layar.getListView().getVisibility());
    }

    @Test
    public void tambahAddsTheCountedStockOfATappedItemToANewCorrection() throws Exception {
        // Both fields are set to gudang so that the browser shows warehouse stock and the new
        // correction records the warehouse.
        SetKoneksiActivity.posisi_lokasi_stok_koreksi = SetKoneksiActivity.form_view_barang_tampil_stok = "gudang";
        TambahKoreksiActivity layar = buka(TambahKoreksiActivity.class, null);
        DataBarangActivity barang = tambah(layar);
        shadowOf(barang.getListView()).performItemClick(0); // Beras Pandan 5kg, gudang 50
        // 18 is the counted stock typed into the quantity dialog.
        jawab("18");

        // Adding the first item creates a correction and stores its code in kode_koreksi.
        String kode = SetKoneksiActivity.kode_koreksi;
        // The same code is written to temp_faktur.txt, the file that holds the open correction's
        // code.
        assertEquals(kode, berkas(barang));
        // 50 units in the book and 18 counted is 32 fewer, and the correction's amount is
        // -1,920,000 for those 32 units.
        assertEquals("gudang\t50.00\t18.00\t-1920000.00", Toko.sql("select k.lokasistok, i.stok_lalu, i.stok_kini, k.jumlah"
                + " from koreksi k join itemkoreksi i on i.kode = k.kode where i.kodebarang = 'BRG001' and k.kode = '" + kode + "'"));
        // Reopened from the intent the browser started after the item was added.
        layar = buka(TambahKoreksiActivity.class, shadowOf(barang).getNextStartedActivity());
        assertTrue(teks(layar.findViewById(R.id.tambah_koreksi_no_faktur)).contains(kode));
        assertEquals("gudang", teks(layar.findViewById(R.id.tambah_koreksi_lokasi)));
        assertEquals("Beras Pandan 5kg 50.00 -> 18.00", baris(layar, 0));
        // The total is shown with comma thousands separators and no decimals.
        assertEquals("TOTAL SELISIH : -1,920,000", teks(layar.findViewById(R.id.tambah_koreksi_total_selisih)));
    }

    @Test
    public void theItemBrowserAddsToTheOpenCorrectionAndItsKembaliComesBack() {
        SetKoneksiActivity.kode_koreksi = SEED;
        TambahKoreksiActivity layar = buka(TambahKoreksiActivity.class, null);
        DataBarangActivity barang = tambah(layar);
        barang.findViewById(R.id.data_barang_bkembali).performClick();
        // Kembali in the browser goes back to the correction screen without adding anything.
        assertEquals(TambahKoreksiActivity.class.getName(), berikut(barang));

        // A second browse, this time adding an item to the open SEED correction.
        barang = tambah(layar);
        shadowOf(barang.getListView()).performItemClick(0);
        jawab("25");
        // With a correction already open, adding an item keeps its code instead of creating a new
        // one.
        assertEquals(SEED, SetKoneksiActivity.kode_koreksi);
        // One correction now holds both items, BRG001 from this test and BRG002 from the seed.
        assertEquals("1\tBRG001,BRG002", Toko.sql("select count(distinct kode), group_concat(kodebarang order by kodebarang) from itemkoreksi"));
    }

    @Test
    public void contextMenuChangesThenDeletesAnItem() {
        SetKoneksiActivity.kode_koreksi = SEED;
        TambahKoreksiActivity layar = buka(TambahKoreksiActivity.class, null);
        // The helper passes list position 0, the seed's only item; the correction screen uses the
        // sales menu's edit and remove ids.
        menu(layar, R.id.tambah_penjualan_menu_edit);
        jawab("45");
        // The seed's cost is 12,500 a unit, so going from 48 to 45 gives -3 × 12,500 = -37,500.
        assertEquals("45.00\t-37500.00", Toko.sql("select i.stok_kini, k.jumlah from itemkoreksi i join koreksi k on k.kode = i.kode"));
        assertEquals("Gula Pasir 1kg 48.00 -> 45.00", baris(layar, 0));
        assertEquals("TOTAL SELISIH : -37,500", teks(layar.findViewById(R.id.tambah_koreksi_total_selisih)));

        menu(layar, R.id.tambah_penjualan_menu_remove);
        // The delete confirmation has no input field, so null just presses its positive button.
        jawab(null);
        assertEquals("0", Toko.sql("select count(*) from itemkoreksi"));
        // With its last item gone, the list and Simpan are hidden again.
        assertEquals(View.INVISIBLE, layar.getListView().getVisibility());
        assertEquals(View.INVISIBLE, layar.findViewById(R.id.tambah_koreksi_bsimpan).getVisibility());
    }

    @Test
    public void simpanPostsTheCountedStockAndOpensTheSalesList() throws Exception {
        SetKoneksiActivity.kode_koreksi = SEED;
        TambahKoreksiActivity layar = buka(TambahKoreksiActivity.class, null);
        layar.findViewById(R.id.tambah_koreksi_bsimpan).performClick();

        assertEquals("SUKSES", ShadowToast.getTextOfLatestToast());
        // Posting sets the shop stock to the counted 47, while the warehouse stock of 120 is left
        // unchanged.
        assertEquals("47.00\t120.00", Toko.sql("select toko, gudang from barang where kode = 'BRG002'"));
        // After posting, the correction is marked as posted, no correction is open and
        // temp_faktur.txt is empty.
        assertEquals("1", Toko.sql("select posting from koreksi where kode = '" + SEED + "'"));
        assertEquals("", SetKoneksiActivity.kode_koreksi);
        assertEquals("", berkas(layar));
        assertEquals(DataPenjualanActivity.class.getName(), berikut(layar));
    }

    @Test
    public void aRefusedLoadOffersReloadAndKeluarOpensTheSalesList() throws Exception {
        SetKoneksiActivity.kode_koreksi = SEED;
        // A wrong password makes the server refuse the item load.
        SetKoneksiActivity.password = "salah";
        // The log's length before the screen opens, so only the requests this test makes are
        // inspected.
        int dari = log().size();
        TambahKoreksiActivity layar = buka(TambahKoreksiActivity.class, null);
        assertEquals("Otorisasi gagal: operator atau password salah", ShadowToast.getTextOfLatestToast());
        // the password goes in the request body, never in the address the stand-in logs
        List<String> dimuat = log().subList(dari, log().size()).stream().filter(baris -> baris.contains("itemtransaksikoreksi.php")).collect(Collectors.toList());
        // At least one item-load request was logged, and none of its lines contains the word
        // "password".
        assertTrue(dimuat.size() > 0);
        assertFalse(dimuat.stream().anyMatch(baris -> baris.contains("password")));
        // After a refused load only Reload is offered; Tambah is hidden.
        assertEquals(View.VISIBLE, layar.findViewById(R.id.tambah_koreksi_breload).getVisibility());
        assertEquals(View.INVISIBLE, layar.findViewById(R.id.tambah_koreksi_btambah).getVisibility());

        SetKoneksiActivity.password = "admin123";
        // Reload with the right password reloads the items, and idle delivers the result.
        layar.findViewById(R.id.tambah_koreksi_breload).performClick();
        Toko.idle();
        assertEquals("Gula Pasir 1kg 48.00 -> 47.00", baris(layar, 0));
        assertEquals(View.VISIBLE, layar.findViewById(R.id.tambah_koreksi_bsimpan).getVisibility());

        layar.findViewById(R.id.tambah_koreksi_bkeluar).performClick();
        assertEquals(DataPenjualanActivity.class.getName(), berikut(layar));
        // Keluar opens the sales list and also finishes the correction screen.
        assertTrue(layar.isFinishing());
    }

    private static <T extends Activity> T buka(Class<T> kelas, Intent intent) {
        // Each screen is created, started and resumed, then the looper is drained so that its
        // first load has already been handled.
        T layar = Robolectric.buildActivity(kelas, intent).setup().get();
        Toko.idle();
        return layar;
    }

    /** Presses Tambah and opens the item browser it starts. */
    private static DataBarangActivity tambah(TambahKoreksiActivity layar) {
        layar.findViewById(R.id.tambah_koreksi_btambah).performClick();
        // Tambah sets form_kembali so the browser knows to return to the correction screen.
        assertEquals("tambah_koreksi", DataBarangActivity.form_kembali);
        return buka(DataBarangActivity.class, shadowOf(layar).getNextStartedActivity());
    }

    /** Lines of the stand-in's log, requests included ($SIDRETAIL_RUN/server.log, as stubs/start sets it). */
    private static List<String> log() throws Exception {
        // An unset or empty SIDRETAIL_RUN falls back to /tmp/sidretail-stub.
        String run = System.getenv("SIDRETAIL_RUN");
        return Files.readAllLines(Paths.get(run == null || run.isEmpty() ? "/tmp/sidretail-stub" : run, "server.log"));
    }

    private static String berikut(Activity layar) {
        return shadowOf(layar).getNextStartedActivity().getComponent().getClassName();
    }

    private static String berkas(Activity layar) throws Exception {
        // Reads temp_faktur.txt from the app's files directory; it throws if the file was never
        // written.
        return new String(Files.readAllBytes(layar.getFileStreamPath("temp_faktur.txt").toPath()), StandardCharsets.UTF_8);
    }

    /** Types into the latest dialog's field (if given) and presses its positive button. */
    private static void jawab(String isi) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog's view is the EditText it was given, so the cast only holds for the quantity
        // dialogs.
        if (isi != null) ((EditText) shadowOf(dialog).getView()).setText(isi);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Toko.idle();
    }

    private static void menu(TambahKoreksiActivity layar, int id) {
        // A RoboMenuItem has no menu info, so this one returns list position 0 with no view and id
        // 0, as a long press on the first row would.
        layar.onContextItemSelected(new RoboMenuItem(id) {
            @Override
            public ContextMenuInfo getMenuInfo() {
                return new AdapterContextMenuInfo(null, 0, 0);
            }
        });
    }

    private static String baris(TambahKoreksiActivity layar, int posisi) {
        ListView daftar = layar.getListView();
        // With no view to reuse, the adapter inflates a new row for the given position.
        View v = daftar.getAdapter().getView(posisi, null, daftar);
        return teks(v.findViewById(R.id.tambah_koreksi_item_nama)) + " " + teks(v.findViewById(R.id.tambah_koreksi_item_qty));
    }

    private static String teks(View v) {
        return ((TextView) v).getText().toString();
    }
}
