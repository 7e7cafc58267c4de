/*
 * Exercises the customer picker through Robolectric in both modes. It covers listing and searching
 * customers, handing a tapped or typed-in customer to the sale screen, deleting, editing and
 * adding customers, and where Keluar and refusals lead. The picker reads static fields
 * (keycarinama, form_kembali) and writes the chosen customer into TambahPenjualanActivity's static
 * inputs. So buka sets the picker's fields before each build, and the tests read the handover from
 * those statics. Expected lists come from the pelanggan table via Toko.sql, whose rows come back
 * tab-separated, one per line, matching daftar's format.
 */
package andro.sidretail.modulpenjualan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import andro.sidretail.R;
import andro.sidretail.SetKoneksiActivity;
import andro.sidretail.Toko;
import andro.sidretail.edit_pelangganActivity;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ContextMenu.ContextMenuInfo;
import android.view.View;
import android.widget.AdapterView.AdapterContextMenuInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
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

/** The customer picker, each job in local and in internet mode, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ListPelangganActivityTest {
    /**
     * Each looping test runs once per mode, in this order.
     */
    private static final String[] MODES = {"local", "internet"};

    @Before
    public void setUp() {
        // Any AsyncTask background work runs inline, so loads, searches and deletes happen during
        // the call that triggers them.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void tearDown() {
        // The executor is reset first and the data restored after it; JUnit runs this even when a
        // test fails.
        ShadowPausedAsyncTask.reset();
        Toko.kembalikanData();
    }

    /** Logs in and opens the picker as the sale (tambah_penjualan) or the sales list (list_pesanan) does. */
    private static ListPelangganActivity buka(String mode, String kembali) {
        // This file's masuk does not restore the data, so a test that changes customers inside its
        // loop must restore them itself.
        masuk(mode);
        // Both fields are static and outlive an activity. A search term left over from an earlier
        // test would filter the list, and form_kembali decides where Keluar leads.
        ListPelangganActivity.keycarinama = "";
        ListPelangganActivity.form_kembali = kembali;
        return Robolectric.buildActivity(ListPelangganActivity.class).setup().get();
    }

    /** Logs in and leaves the main menu the login opens aside. */
    private static void masuk(String mode) {
        // The login starts the main menu. Taking exactly that one intent off the queue leaves
        // dibuka to see only what the picker starts.
        shadowOf(Toko.masuk("admin", "admin123", mode)).getNextStartedActivity();
    }

    /** The sale screen, as the picker (or the sales list) opens it. */
    private static TambahPenjualanActivity penjualan(Intent intent) {
        // Built from the intent the picker or the sale's customer button started, or from null for
        // a plain start. Toko.idle lets its loading run.
        TambahPenjualanActivity layar = Robolectric.buildActivity(TambahPenjualanActivity.class, intent).setup().get();
        Toko.idle();
        return layar;
    }

    private static String pelangganDiPenjualan(TambahPenjualanActivity layar) {
        return ((TextView) layar.findViewById(R.id.tambah_penjualan_pelanggan)).getText().toString();
    }

    /** Names, addresses and phones of the rows on screen, one row a line. */
    private static String daftar(ListPelangganActivity layar) {
        ListView list = (ListView) layar.findViewById(R.id.list_pelanggan_list);
        // populateItems makes the list create its child views, so getChildCount and getChildAt see
        // every row.
        shadowOf(list).populateItems();
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            ImageView ikon = (ImageView) row.findViewById(R.id.list_pelanggan_list_item_icon);
            // Each row must also show the customer icon, checked through the resource id the
            // drawable was created from.
            assertEquals(R.drawable.pelanggan, shadowOf(ikon.getDrawable()).getCreatedFromResId());
            for (int id : new int[] {R.id.list_pelanggan_list_item_nama, R.id.list_pelanggan_list_item_alamat, R.id.list_pelanggan_list_item_telp}) {
                // Columns are tab-joined and each row ends after the phone, the same shape
                // Toko.sql gives for three columns. Two rows give name, tab, address, tab, phone,
                // newline, twice.
                s.append(((TextView) row.findViewById(id)).getText()).append(id == R.id.list_pelanggan_list_item_telp ? "\n" : "\t");
            }
        }
        // trim drops the last row's newline, so the text can equal the query result.
        return s.toString().trim();
    }

    private static AlertDialog dialog() {
        // The latest shown alert dialog. When a click opens a new dialog, the next call returns
        // that one.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static void tekan(AlertDialog dialog, int tombol) {
        dialog.getButton(tombol).performClick();
        // Toko.idle lets work the click queued run before the caller checks.
        Toko.idle();
    }

    private static String dibuka(Activity layar) {
        Intent next = shadowOf(layar).getNextStartedActivity();
        // Returns null when nothing was started, so refusals can use assertNull. Reading an intent
        // removes it from the queue.
        return next == null ? null : next.getComponent().getClassName();
    }

    private static boolean pilihMenu(ListPelangganActivity layar, int menu, int posisi) {
        // RoboMenuItem has no row of its own, so getMenuInfo is overridden to report position and
        // id posisi with no target view, as the list's context menu would.
        return layar.onContextItemSelected(new RoboMenuItem(menu) {
            @Override
            public ContextMenuInfo getMenuInfo() {
                return new AdapterContextMenuInfo(null, posisi, posisi);
            }
        });
    }

    @Test
    public void listsAndSearchesCustomersByName() {
        for (String mode : MODES) {
            // Opened with list_pesanan as the return target. The whole table, ordered by name,
            // must appear in that order.
            ListPelangganActivity layar = buka(mode, "list_pesanan");
            assertEquals(mode, Toko.sql("select nama, alamat, telp from pelanggan order by nama"), daftar(layar));

            layar.findViewById(R.id.list_pelanggan_bcari).performClick();
            // The search dialog's view is its EditText. Searching "siti" must leave exactly one
            // customer whose name is capitalised, so matching ignores case.
            AlertDialog cari = dialog();
            ((EditText) shadowOf(cari).getView()).setText("siti");
            tekan(cari, DialogInterface.BUTTON_POSITIVE);
            assertEquals(mode, "Siti Aminah\tJl. Melati 12\t085612345678", daftar(layar));
        }
    }

    @Test
    public void tappedCustomerGoesOnTheSale() {
        for (String mode : MODES) {
            masuk(mode);
            // The sale opens on PJ0000000003 with all three customer inputs blank, so its customer
            // line starts empty.
            SetKoneksiActivity.kode = "PJ0000000003";
            TambahPenjualanActivity.kode_pelanggan_input = TambahPenjualanActivity.nama_pelanggan_input = TambahPenjualanActivity.alamat_pelanggan_input = "";
            TambahPenjualanActivity jual = penjualan(null);
            assertEquals(mode, "Pelanggan : ", pelangganDiPenjualan(jual));
            jual.findViewById(R.id.tambah_penjualan_bpelanggan).performClick();
            // The picker is built from the intent the sale's customer button started, as the app
            // would open it.
            ListPelangganActivity layar = Robolectric.buildActivity(ListPelangganActivity.class, shadowOf(jual).getNextStartedActivity()).setup().get();

            // Row 1 in name order is tapped. The picker finishes and starts the sale again, and
            // the rebuilt sale shows that customer; its code and address must equal the table's
            // row.
            shadowOf((ListView) layar.findViewById(R.id.list_pelanggan_list)).performItemClick(1);
            assertTrue(layar.isFinishing());
            assertEquals(mode, "Pelanggan : Siti Aminah", pelangganDiPenjualan(penjualan(shadowOf(layar).getNextStartedActivity())));
            assertEquals(Toko.sql("select kode, alamat from pelanggan where nama = 'Siti Aminah'"),
                    TambahPenjualanActivity.kode_pelanggan_input + "\t" + TambahPenjualanActivity.alamat_pelanggan_input);
        }
    }

    @Test
    public void manualCustomerNeedsANameThenGoesOnTheSale() {
        for (String mode : MODES) {
            // Opened from the sale (tambah_penjualan), so confirming a manual customer returns
            // there.
            ListPelangganActivity layar = buka(mode, "tambah_penjualan");
            SetKoneksiActivity.kode = "PJ0000000003";
            layar.findViewById(R.id.list_pelanggan_bpelanggan_manual).performClick();
            // OK with both fields empty is refused with a message and starts nothing.
            tekan(dialog(), DialogInterface.BUTTON_POSITIVE);
            assertEquals("Nama pelanggan masih kosong!", shadowOf(dialog()).getMessage().toString());
            assertNull(dibuka(layar));

            layar.findViewById(R.id.list_pelanggan_bpelanggan_manual).performClick();
            // The second dialog takes a name (userInput) and an address (userInput2). A typed
            // customer reaches the sale's static inputs with the code [manual] and that address.
            AlertDialog manual = dialog();
            ((EditText) manual.findViewById(R.id.userInput)).setText("Pak Joko");
            ((EditText) manual.findViewById(R.id.userInput2)).setText("Jl. Mawar 1");
            tekan(manual, DialogInterface.BUTTON_POSITIVE);
            assertEquals(mode, "Pelanggan : Pak Joko", pelangganDiPenjualan(penjualan(shadowOf(layar).getNextStartedActivity())));
            assertEquals("[manual]\tJl. Mawar 1", TambahPenjualanActivity.kode_pelanggan_input + "\t" + TambahPenjualanActivity.alamat_pelanggan_input);
        }
    }

    @Test
    public void deletesACustomerAfterConfirmation() {
        for (String mode : MODES) {
            ListPelangganActivity layar = buka(mode, "list_pesanan");
            // Position 2 in name order is the customer coded PLG003, and the handler returns true
            // for the delete item.
            assertTrue(pilihMenu(layar, R.id.list_pelanggan_menu_hapus, 2));
            AlertDialog yakin = dialog();
            assertEquals("Apakah anda yakin menghapus pelanggan Warung Bu Tini", shadowOf(yakin).getMessage().toString());
            // After OK a toast confirms, the row is gone from the table, and the list must match
            // the table again.
            tekan(yakin, DialogInterface.BUTTON_POSITIVE);

            assertEquals(mode, "HAPUS SELESAI", ShadowToast.getTextOfLatestToast());
            assertEquals("", Toko.sql("select kode from pelanggan where kode = 'PLG003'"));
            assertEquals(mode, Toko.sql("select nama, alamat, telp from pelanggan order by nama"), daftar(layar));
            // Puts the deleted customer back before the next mode's pass, because this file's
            // masuk does not.
            Toko.kembalikanData();
        }
    }

    @Test
    public void editAndNewOpenTheCustomerForm() {
        for (String mode : MODES) {
            ListPelangganActivity layar = buka(mode, "list_pesanan");
            // Edit on row 0 (PLG001) finishes the picker and puts the code in
            // edit_pelangganActivity's static kd_pelanggan. The form built from the started intent
            // must show that customer's name from the table.
            pilihMenu(layar, R.id.list_pelanggan_menu_edit, 0);
            assertTrue(layar.isFinishing());
            Intent ke = shadowOf(layar).getNextStartedActivity();
            assertEquals("PLG001", edit_pelangganActivity.kd_pelanggan);
            edit_pelangganActivity edit = Robolectric.buildActivity(edit_pelangganActivity.class, ke).setup().get();
            assertEquals(mode, Toko.sql("select nama from pelanggan where kode = 'PLG001'"),
                    ((EditText) edit.findViewById(R.id.edit_pelanggan_nama)).getText().toString());

            // Tambah on a fresh picker marks the form for a new customer with __baru__, whichever
            // row the menu was opened on.
            pilihMenu(buka(mode, "list_pesanan"), R.id.list_pelanggan_menu_tambah, 0);
            assertEquals("__baru__", edit_pelangganActivity.kd_pelanggan);
        }
    }

    @Test
    public void keluarReturnsWhereFormKembaliSays() {
        // form_kembali alone chooses the target: tambah_penjualan leads to the sale, list_pesanan
        // to the sales list, and the picker finishes.
        ListPelangganActivity layar = buka("local", "tambah_penjualan");
        layar.findViewById(R.id.list_pelanggan_bkeluar).performClick();
        assertEquals(TambahPenjualanActivity.class.getName(), dibuka(layar));
        layar = buka("local", "list_pesanan");
        layar.findViewById(R.id.list_pelanggan_bkeluar).performClick();
        assertEquals(DataPenjualanActivity.class.getName(), dibuka(layar));
        assertTrue(layar.isFinishing());
    }

    @Test
    public void refusalsLeaveEverythingAsItWas() {
        // Opened from the sales list, tapping a row hands no customer on and starts nothing.
        ListPelangganActivity layar = buka("local", "list_pesanan");
        shadowOf((ListView) layar.findViewById(R.id.list_pelanggan_list)).performItemClick(0);
        assertNull(dibuka(layar));

        // Cancelling the delete confirmation leaves PLG001 in the table.
        pilihMenu(layar, R.id.list_pelanggan_menu_hapus, 0);
        tekan(dialog(), DialogInterface.BUTTON_NEGATIVE);
        assertEquals("PLG001", Toko.sql("select kode from pelanggan where kode = 'PLG001'"));

        // Set on the open picker without rebuilding it. Cancelling the manual dialog then still
        // leads back to the sale.
        ListPelangganActivity.form_kembali = "tambah_penjualan";
        layar.findViewById(R.id.list_pelanggan_bpelanggan_manual).performClick();
        tekan(dialog(), DialogInterface.BUTTON_NEGATIVE);
        assertEquals(TambahPenjualanActivity.class.getName(), dibuka(layar));
    }
}
