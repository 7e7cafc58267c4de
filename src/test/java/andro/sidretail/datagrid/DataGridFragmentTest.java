/*
 * Robolectric tests of DataGridFragment inside MainActivity: the list for each drawer section,
 * search, add and edit routing, access refusal, deleting with kas balances rolled back, the
 * expense, kas transfer and shipping receipt dialogs, the kas report, and the server error dialog.
 * Each test logs in with buka, which opens MainActivity on a given drawer position; laci switches
 * sections, konteks imitates a long press and picks a context item, and dialog, tekan, ketik and
 * pilih drive the dialogs. Results are checked on screen and through Toko.sql, and @After reloads
 * the seed so each test starts from the same data.
 */
package andro.sidretail.datagrid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import andro.sidretail.MainActivity;
import andro.sidretail.R;
import andro.sidretail.SetKoneksiActivity;
import andro.sidretail.Toko;
import andro.sidretail.edit_barangActivity;
import andro.sidretail.edit_pelangganActivity;
import andro.sidretail.modulpenjualan.DataBarangActivity;
import andro.sidretail.modulpenjualan.TambahPenjualanActivity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.SystemClock;
import android.view.ContextMenu;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DataGridFragmentTest {

    @Before
    public void tugasLangsungJalan() {
        // AsyncTask work runs inline on the calling thread, so a load is finished once the looper
        // has been drained.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // android.text.format.Time (today's date in the input dialogs) reads the emulated clock
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
    }

    @After
    public void kembalikan() {
        ShadowPausedAsyncTask.reset();
        // Reloading the seed undoes rows and kas balances changed by the test.
        Toko.kembalikanData();
    }

    /** Logs in as operator and opens the main menu on drawer position bagian. */
    public static MainActivity buka(String operator, String password, int bagian) {
        // The MainActivity intent the login started is taken and dropped; layar builds the menu
        // screen itself.
        shadowOf(Toko.masuk(operator, password, "internet")).getNextStartedActivity();
        return layar(bagian);
    }

    static MainActivity layar(int bagian) {
        // otomatis_mulai_index picks the drawer position MainActivity opens on, and pengirim and
        // kode are cleared so no earlier sale carries over.
        SetKoneksiActivity.otomatis_mulai_index = bagian;
        SetKoneksiActivity.pengirim = "";
        SetKoneksiActivity.kode = "";
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Toko.idle();
        return main;
    }

    public static void laci(MainActivity main, int bagian) {
        // Clicking a drawer entry switches the section, and idle lets its load finish.
        shadowOf((ListView) main.findViewById(R.id.list_slidermenu)).performItemClick(bagian);
        Toko.idle();
    }

    static DataGridFragment grid(MainActivity main) {
        // The section's list is the fragment in frame_container.
        return (DataGridFragment) main.getFragmentManager().findFragmentById(R.id.frame_container);
    }

    static ListView daftar(MainActivity main) {
        return (ListView) main.findViewById(R.id.data_grid_list_view);
    }

    public static String judul(MainActivity main) {
        return ((TextView) main.findViewById(R.id.data_pemasukan_judul)).getText().toString();
    }

    /** Opens the context menu of row baris (as a long press does) and picks its item pilihan. */
    static void konteks(MainActivity main, int pilihan, int baris) {
        ListView list = daftar(main);
        // The menu info carries the row's view and position, which the fragment uses to find the
        // chosen row.
        final ContextMenu.ContextMenuInfo info = new AdapterView.AdapterContextMenuInfo(list.getChildAt(baris), baris, 0);
        RoboMenu isi = new RoboMenu(main);
        // ContextMenu's own methods, such as setting the header, return the proxy for chaining,
        // while the Menu methods go to the RoboMenu, which records the items the fragment adds.
        ContextMenu menu = (ContextMenu) Proxy.newProxyInstance(ContextMenu.class.getClassLoader(), new Class<?>[] {ContextMenu.class},
                (diri, cara, arg) -> cara.getDeclaringClass() == ContextMenu.class ? diri : cara.invoke(isi, arg));
        grid(main).onCreateContextMenu(menu, list, info);
        // The item at index pilihan must have id pilihan, so one number serves as both the
        // position and the id.
        assertEquals(isi.getItem(pilihan).getItemId(), pilihan);
        // FEATURE_CONTEXT_MENU routes the selection to the context item handlers, and the item
        // returns the same info the menu was built with.
        main.onMenuItemSelected(Window.FEATURE_CONTEXT_MENU, new RoboMenuItem(pilihan) {
            @Override
            public ContextMenu.ContextMenuInfo getMenuInfo() {
                return info;
            }
        });
        Toko.idle();
    }

    static AlertDialog dialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Position in the list of the row with this kode. */
    static int baris(MainActivity main, String kode) {
        // A linear search of the fragment's data, which fails the test if the code is not listed.
        for (int i = 0; i < grid(main).datasource.size(); i++) {
            if (grid(main).datasource.get(i).getKode().equals(kode)) {
                return i;
            }
        }
        throw new AssertionError(kode + " not listed");
    }

    static View isian(AlertDialog dialog) {
        return shadowOf(dialog).getView();
    }

    static void tekan(AlertDialog dialog, int tombol) {
        dialog.getButton(tombol).performClick();
        Toko.idle();
    }

    static String pesan(AlertDialog dialog) {
        // Title and message joined by ": ", the form the assertions compare.
        return shadowOf(dialog).getTitle() + ": " + shadowOf(dialog).getMessage();
    }

    static void pilih(View isian, int spinner, String nilai) {
        Spinner s = (Spinner) isian.findViewById(spinner);
        // The spinner entry is chosen by its label, and the test fails if that label is not
        // offered.
        for (int i = 0; i < s.getCount(); i++) {
            if (s.getItemAtPosition(i).toString().equals(nilai)) {
                s.setSelection(i);
                return;
            }
        }
        throw new AssertionError(nilai + " not offered");
    }

    static void ketik(View isian, int id, String teks) {
        ((EditText) isian.findViewById(id)).setText(teks);
    }

    static void cari(MainActivity main, String teks) {
        // Clicking the search action opens a dialog whose view is the search field; OK reloads the
        // list.
        shadowOf(main).clickMenuItem(R.id.action_cari);
        AlertDialog dialog = dialog();
        ((EditText) isian(dialog)).setText(teks);
        tekan(dialog, AlertDialog.BUTTON_POSITIVE);
    }

    @Test
    public void listShowsTheSectionsRowsWithItsCount() {
        MainActivity main = buka("admin", "admin123", 0);

        // The seed has 5 items.
        assertEquals("data barang, ditemukan 5", judul(main));
        // Toko.sql returns text, so the adapter count is compared as a string.
        assertEquals(Toko.sql("select count(*) from barang"), "" + daftar(main).getAdapter().getCount());
        View baris = daftar(main).getAdapter().getView(0, null, daftar(main));
        // Row 0 is the item whose name sorts first.
        assertEquals(Toko.sql("select nama from barang order by nama limit 1"), ((TextView) baris.findViewById(R.id.data_grid_baris1)).getText().toString());
    }

    @Test
    public void cancelOfTheLoadingDialogStopsTheTask() {
        // Tasks are queued rather than run, so the loading dialog is still open when Cancel is
        // pressed.
        List<Runnable> tertunda = new ArrayList<>();
        ShadowPausedAsyncTask.overrideExecutor(tertunda::add);
        MainActivity main = buka("admin", "admin123", 1);

        // Cancel is pressed first and the queued load runs afterwards, so the load sees it was
        // cancelled.
        tekan(dialog(), AlertDialog.BUTTON_NEGATIVE);
        tertunda.forEach(Runnable::run);
        Toko.idle();

        assertEquals("Dibatalkan data", ShadowToast.getTextOfLatestToast());
        // A cancelled load leaves an empty title and no adapter.
        assertEquals("", judul(main));
        assertNull(daftar(main).getAdapter());
    }

    @Test
    public void searchListsOnlyMatchingRowsAndNoMatchEmptiesTheList() {
        MainActivity main = buka("admin", "admin123", 0);
        cari(main, "gula");
        assertEquals("data barang, ditemukan 1", judul(main));
        assertEquals("BRG002", grid(main).datasource.get(0).getKode());

        cari(main, "tidak ada");
        assertEquals("data barang, ditemukan 0", judul(main));
        assertEquals(0, daftar(main).getAdapter().getCount());

        // Drawer position 4 is the sales list, where the search matches one sale.
        laci(main, 4);
        cari(main, "siti");
        assertEquals("data penjualan, ditemukan 1", judul(main));
        assertEquals("PJ0000000002", grid(main).datasource.get(0).getKode());
    }

    @Test
    public void addAndEditOpenTheSectionsForms() {
        MainActivity main = buka("admin", "admin123", 0);
        shadowOf(main).clickMenuItem(R.id.action_tambah);
        assertEquals(edit_barangActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // "__baru__" tells the item form to create a new item.
        assertEquals("__baru__", edit_barangActivity.kd_barang);

        laci(main, 1);
        // Context item 1 opens the customer form for the chosen row.
        konteks(main, 1, baris(main, "PLG002"));
        assertEquals(edit_pelangganActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals("PLG002", edit_pelangganActivity.kd_pelanggan);
    }

    @Test
    public void salesAddOpensTheItemListAndEditTheChosenSale() {
        MainActivity main = buka("admin", "admin123", 4);
        // A sale code is set beforehand to show that Tambah still starts a new sale, not an edit
        // of this one.
        SetKoneksiActivity.kode = "PJ0000000003";
        shadowOf(main).clickMenuItem(R.id.action_tambah);
        assertEquals(DataBarangActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals("__baru__", TambahPenjualanActivity.mode);

        konteks(main, 1, baris(main, "PJ0000000002"));
        assertEquals(TambahPenjualanActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Editing stores the chosen row's code in kode and sets the mode to "__edit__".
        assertEquals("PJ0000000002", SetKoneksiActivity.kode);
        assertEquals("__edit__", TambahPenjualanActivity.mode);
    }

    @Test
    public void anOperatorWithoutAccessIsRefused() {
        // The kasir operator is refused context item 2 on the customer list; the row stays and no
        // screen is opened.
        MainActivity main = buka("kasir", "kasir123", 1);
        konteks(main, 2, baris(main, "PLG001"));

        assertEquals("Otorisasi Gagal: Anda Tidak diberikan akses untuk melakukan ini", pesan(dialog()));
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals("1", Toko.sql("select count(*) from pelanggan where kode='PLG001'"));

        laci(main, 3);
        // Tambah on drawer position 3 is refused in the same way.
        shadowOf(main).clickMenuItem(R.id.action_tambah);
        assertEquals("Otorisasi Gagal: Anda Tidak diberikan akses untuk melakukan ini", pesan(dialog()));
    }

    @Test
    public void aRowShownBeforeAFailedReloadCanStillBeEdited() {
        MainActivity main = buka("admin", "admin123", 1);
        // The row's position is taken while the list is still loaded.
        int plg002 = baris(main, "PLG002");
        Integer port = SetKoneksiActivity.port;
        // Port 1 makes only the search's reload fail; the port is restored at once for later
        // requests.
        SetKoneksiActivity.port = 1;
        cari(main, "siti");
        SetKoneksiActivity.port = port;

        // The row from the earlier load is still in the fragment's data, so it can still be
        // edited.
        konteks(main, 1, plg002);
        assertEquals(edit_pelangganActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals("PLG002", edit_pelangganActivity.kd_pelanggan);
    }

    @Test
    public void deleteRemovesTheRowAndRollsTheKasBack() {
        MainActivity main = buka("admin", "admin123", 2);
        // Context item 2 asks for confirmation before deleting.
        konteks(main, 2, baris(main, "BY0000000002"));
        assertEquals("Konfirmasi: Apakah anda yakin menghapus : BY0000000002", pesan(dialog()));
        tekan(dialog(), AlertDialog.BUTTON_POSITIVE);

        assertEquals("0", Toko.sql("select count(*) from pengeluaran where kode='BY0000000002'"));
        // Deleting the expense gives its amount back to KAS01, whose balance becomes 1,550,000.
        assertEquals("1550000.00", Toko.sql("select saldo from kas where kode='KAS01'"));
        assertEquals("data pengeluaran, ditemukan 1", judul(main));

        laci(main, 3);
        konteks(main, 2, baris(main, "MK0000000001"));
        tekan(dialog(), AlertDialog.BUTTON_POSITIVE);
        assertEquals("0", Toko.sql("select count(*) from mutasikas"));
        // Deleting the transfer moves its amount back, leaving KAS01 at 550,000 and BANK01 at
        // 11,000,000, and the list is then empty.
        assertEquals("550000.00\t11000000.00", Toko.sql("select k.saldo, b.saldo from kas k, kas b where k.kode='KAS01' and b.kode='BANK01'"));
        assertEquals(0, daftar(main).getAdapter().getCount());
    }

    @Test
    public void aRefusedDeleteShowsTheServersReply() {
        MainActivity main = buka("admin", "admin123", 4);
        konteks(main, 2, baris(main, "PJ0000000001"));
        // The sale is deleted directly in the database after the dialog opens, so the server finds
        // nothing to delete and its error reply is shown in the dialog.
        Toko.sql("delete from penjualan where kode='PJ0000000001'");
        tekan(dialog(), AlertDialog.BUTTON_POSITIVE);

        assertEquals("Data gagal dihapus...: Error : faktur PJ0000000001 tidak ada", pesan(dialog()));
    }

    @Test
    public void anExpenseIsSavedFromTheKasList() {
        MainActivity main = buka("admin", "admin123", 2);
        shadowOf(main).clickMenuItem(R.id.action_tambah);
        AlertDialog dialog = dialog();
        pilih(isian(dialog), R.id.data_pengeluaran_input_jenis_biaya, "GAJI");
        pilih(isian(dialog), R.id.data_pengeluaran_input_kode_kas, "BANK01");
        ketik(isian(dialog), R.id.data_pengeluaran_input_keterangan, "Gaji Juni");
        ketik(isian(dialog), R.id.data_pengeluaran_input_jumlah, "400000");
        tekan(dialog, AlertDialog.BUTTON_POSITIVE);

        // The expense is saved with today's date, since @Before set the emulated clock to the real
        // time.
        assertEquals("GAJI\tBANK01\t400000.00\tadmin", Toko.sql("select kd_biaya, kode_kas, jumlah, operator from pengeluaran where keterangan='Gaji Juni' and tanggal=curdate()"));
        // Paying 400,000 from BANK01 leaves 9,600,000, so BANK01 held 10,000,000 before.
        assertEquals("9600000.00", Toko.sql("select saldo from kas where kode='BANK01'"));
        assertEquals("data pengeluaran, ditemukan 3", judul(main));
    }

    @Test
    public void aCashTransferMovesTheAmountBetweenTwoKas() {
        MainActivity main = buka("admin", "admin123", 3);
        shadowOf(main).clickMenuItem(R.id.action_tambah);
        AlertDialog dialog = dialog();
        pilih(isian(dialog), R.id.data_mutasi_kas_input_kredit, "KAS01");
        pilih(isian(dialog), R.id.data_mutasi_kas_input_debet, "KASKIRIM");
        ketik(isian(dialog), R.id.data_mutasi_kas_input_keterangan, "Isi kas kirim");
        ketik(isian(dialog), R.id.data_mutasi_kas_input_jumlah, "100000");
        tekan(dialog, AlertDialog.BUTTON_POSITIVE);

        assertEquals("KASKIRIM\tKAS01\t100000.00", Toko.sql("select debet, kredit, rupiah from mutasikas where keterangan='Isi kas kirim'"));
        // The 100,000 leaves KAS01 at 1,400,000 and brings KASKIRIM to 600,000.
        assertEquals("1400000.00\t600000.00", Toko.sql("select k.saldo, c.saldo from kas k, kas c where k.kode='KAS01' and c.kode='KASKIRIM'"));
        assertEquals("data mutasikas, ditemukan 2", judul(main));
    }

    static AlertDialog resi(MainActivity main, String kode) {
        // Context item 3 opens the shipping receipt dialog.
        konteks(main, 3, baris(main, kode));
        // the date field has the focus: its date picker opens first
        tekan(dialog(), AlertDialog.BUTTON_POSITIVE);
        // The date picker was shown after the receipt dialog, so the receipt dialog is second to
        // last in the order of showing.
        List<Dialog> terbuka = ShadowDialog.getShownDialogs();
        AlertDialog dialog = (AlertDialog) terbuka.get(terbuka.size() - 2);
        ketik(isian(dialog), R.id.nomor_resi_input_kirim_via, "JNE");
        ketik(isian(dialog), R.id.nomor_resi_input_biaya_kirim, "20000");
        return dialog;
    }

    @Test
    public void theShippingReceiptIsWrittenToTheSale() {
        MainActivity main = buka("admin", "admin123", 4);
        AlertDialog dialog = resi(main, "PJ0000000001");
        ketik(isian(dialog), R.id.nomor_resi_input_no_resi, "JNE777");
        // OK is enabled once a receipt number has been typed.
        assertTrue(dialog.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled());
        tekan(dialog, AlertDialog.BUTTON_POSITIVE);

        // The receipt number is stored in status, and status_pengiriman=curdate() gives 1 when the
        // shipping date is today.
        assertEquals("20000.00\tJNE\tJNE777\t1", Toko.sql("select biayakirim, jasakirim, status, status_pengiriman=curdate() from penjualan where kode='PJ0000000001'"));
        // The 20,000 shipping cost is taken from KASKIRIM, which ends at 480,000.
        assertEquals("480000.00", Toko.sql("select saldo from kas where kode='KASKIRIM'"));
    }

    @Test
    public void withoutAReceiptNumberOkStaysDisabled() {
        MainActivity main = buka("admin", "admin123", 4);
        AlertDialog dialog = resi(main, "PJ0000000001");
        assertFalse(dialog.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled());
        // Typing and then clearing the number disables OK again, so the button follows the field's
        // current text.
        ketik(isian(dialog), R.id.nomor_resi_input_no_resi, "X");
        ketik(isian(dialog), R.id.nomor_resi_input_no_resi, "");
        assertFalse(dialog.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled());
    }

    @Test
    public void theKasReportListsTheChosenKasOrAllWithARunningBalance() {
        MainActivity main = buka("admin", "admin123", 6);
        AlertDialog pilihKas = dialog();
        // KAS01 is chosen by finding its label's index in the dialog's items.
        shadowOf(pilihKas).clickOnItem(Arrays.asList(shadowOf(pilihKas).getItems()).indexOf("KAS01"));
        tekan(pilihKas, AlertDialog.BUTTON_POSITIVE);
        // KAS01 has 4 rows, and the running balance sisa_saldo ends at 797,000; it is a static
        // field of DataGridAdapter and is compared with tolerance 0.
        assertEquals(4, daftar(main).getAdapter().getCount());
        assertEquals(797000, DataGridAdapter.sisa_saldo, 0);

        laci(main, 6);
        // OK without choosing a kas asks to confirm ALL KAS; confirming lists 6 rows ending at
        // -218,000.
        tekan(dialog(), AlertDialog.BUTTON_POSITIVE);
        assertEquals("Konfirmasi: Apakah anda yakin memilih ALL KAS", pesan(dialog()));
        tekan(dialog(), AlertDialog.BUTTON_POSITIVE);
        assertEquals(6, daftar(main).getAdapter().getCount());
        assertEquals(-218000, DataGridAdapter.sisa_saldo, 0);
    }

    @Test
    public void aTapOnAKasRowListsItsReport() {
        MainActivity main = buka("admin", "admin123", 5);
        // Tapping the BANK01 row lists its report: one transfer, with the balance ending at
        // -1,000,000.
        shadowOf(daftar(main)).performItemClick(baris(main, "BANK01"));
        Toko.idle();

        assertEquals("MK0000000001", grid(main).datasource.get(0).getKode());
        assertEquals(1, daftar(main).getAdapter().getCount());
        assertEquals(-1000000, DataGridAdapter.sisa_saldo, 0);
    }

    static String galatServer(MainActivity main) {
        // The server error dialog is a DialogFragment added with the tag "simple".
        DialogFragment galat = (DialogFragment) main.getFragmentManager().findFragmentByTag("simple");
        AlertDialog dialog = (AlertDialog) galat.getDialog();
        return pesan(dialog);
    }

    @Test
    public void aRefusedLoginOrNoServerShowsTheServerErrorDialog() {
        Toko.masuk("admin", "admin123", "internet");
        // The password is changed on the server after the login, so MainActivity's first load is
        // refused.
        Toko.sql("update operator set password='lain' where kode='admin'");
        MainActivity main = layar(0);
        assertEquals("Server gagal dihubungi: Otorisasi gagal...", galatServer(main));

        // Port 1 makes the next section's load fail to connect, which the same dialog reports as
        // "Koneksi gagal...".
        SetKoneksiActivity.port = 1;
        laci(main, 1);
        assertEquals("Server gagal dihubungi: Koneksi gagal...", galatServer(main));
    }
}
