/*
 * Drives the item edit form in both connection modes, "local" and "internet". Each case sets
 * static fields, builds the activity with Robolectric, fills its views and presses Simpan. It then
 * checks both the dialog text and the stored row. buka, simpan and SUKSES are static so the
 * customer form test can reuse them. Toko.sql returns columns separated by tabs and rows by
 * newlines, which is how the expected strings are written.
 */
package andro.sidretail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import andro.sidretail.modulpenjualan.DataBarangActivity;
import android.app.Activity;
import android.content.Intent;
import java.util.Map;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class edit_barangActivityTest {
    /** What each mode's save says: local echoes the web service's "SUKES", internet says it itself. */
    static final Map<String, String> SUKSES = Map.of("local", "Simpan Sukses / Penyimpanan Data sukes",
            "internet", "Simpan Sukses / Penyimpanan Data Sukses");

    /**
     * Runs after every test, since the cases below rewrite BRG001 and BRG002 and add BRG900 and
     * BRG901, and their assertions expect the starting rows.
     */
    @After
    public void kembalikan() {
        Toko.kembalikanData();
    }

    /** Opens the form as DataBarangActivity / DataGridFragment do. */
    static edit_barangActivity buka(String kode) {
        // Both statics must be set before buildActivity, because setup() creates the form and the
        // form loads the item named by kd_barang; "__baru__" opens it empty with the code field
        // enabled.
        SetKoneksiActivity.pengirim = "";
        edit_barangActivity.kd_barang = kode;
        return Robolectric.buildActivity(edit_barangActivity.class).setup().get();
    }

    /** Presses Simpan; returns the dialog's title and message. */
    static String simpan(Activity layar) {
        layar.findViewById(R.id.edit_pelanggan_bsimpan).performClick();
        // The result dialog is looked up only after Toko.idle, so the save has finished by then;
        // title and message are joined with " / " so one string checks both.
        Toko.idle();
        ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        return dialog.getTitle() + " / " + dialog.getMessage();
    }

    private void ubahBarang(String mode) {
        Toko.masuk("admin", "admin123", mode);
        edit_barangActivity layar = buka("BRG002");
        // In edit mode the stored values fill the form, with prices at two decimals and an empty
        // third unit, and the code and first-content fields are locked.
        assertEquals("Gula Pasir 1kg", layar.nama_barang.getText().toString());
        assertEquals("DUS", layar.satuan2.getText().toString());
        assertEquals("", layar.satuan3.getText().toString());
        assertEquals("170000.00", layar.harga_jual_sat2.getText().toString());
        assertFalse(layar.kode_barang.isEnabled());
        assertFalse(layar.isi_barang_1.isEnabled());

        layar.nama_barang.setText("Gula Pasir Curah");
        layar.harga_jual_sat1.setText("15000");
        layar.stok_gudang.setText("99");
        assertEquals(SUKSES.get(mode), simpan(layar));
        // Only name, shop price and warehouse stock were typed, yet toko 48.00 and isi2 12.00 come
        // back as stored, so the save keeps fields it was not given.
        assertEquals("Gula Pasir Curah\t15000.00\t99.00\t48.00\t12.00",
                Toko.sql("select nama, harga_toko, gudang, toko, isi2 from barang where kode = 'BRG002'"));
    }

    @Test
    public void editItemLocal() {
        ubahBarang("local");
    }

    @Test
    public void editItemInternet() {
        ubahBarang("internet");
    }

    private void barangBaru(String mode) {
        Toko.masuk("admin", "admin123", mode);
        edit_barangActivity layar = buka("__baru__");
        assertEquals("", layar.nama_barang.getText().toString());
        assertTrue(layar.kode_barang.isEnabled());

        layar.kode_barang.setText("BRG900");
        layar.nama_barang.setText("Kopi Bubuk");
        layar.satuan1.setText("SACHET");
        layar.isi_barang_1.setText("1");
        layar.hpp.setText("1500");
        layar.harga_jual_sat1.setText("2000");
        layar.stok_toko.setText("10");
        assertEquals(SUKSES.get(mode), simpan(layar));
        // The first save of a new item replaces "__baru__" with the typed code and locks the
        // field, so the second save below edits BRG900 instead of adding a row.
        assertEquals("BRG900", edit_barangActivity.kd_barang);
        assertFalse(layar.kode_barang.isEnabled());

        layar.nama_barang.setText("Kopi Bubuk Robusta");
        assertEquals(SUKSES.get(mode), simpan(layar));
        // The like 'BRG9%' query returns one row with the new name, which shows there was no
        // second insert.
        assertEquals("Kopi Bubuk Robusta\tSACHET\t1.00\t1500.00\t2000.00\t10.00",
                Toko.sql("select nama, satuan, isi, hpp, harga_toko, toko from barang where kode like 'BRG9%'"));
    }

    @Test
    public void newItemLocalThenSavedAgainEditsIt() {
        barangBaru("local");
    }

    @Test
    public void newItemInternetThenSavedAgainEditsIt() {
        barangBaru("internet");
    }

    @Test
    public void batalGoesBackToTheScreenThatOpenedTheForm() {
        Toko.masuk("admin", "admin123", "local");
        edit_barangActivity layar = buka("BRG001");
        layar.findViewById(R.id.edit_pelanggan_bbatal).performClick();
        assertEquals(DataBarangActivity.class.getName(), shadowOf(layar).getNextStartedActivity().getComponent().getClassName());
        assertTrue(layar.isFinishing());

        layar = buka("BRG001");
        // With pengirim "utama", Batal goes to MainActivity instead and resets
        // otomatis_mulai_index from 4 to 0.
        SetKoneksiActivity.pengirim = "utama";
        SetKoneksiActivity.otomatis_mulai_index = 4;
        layar.findViewById(R.id.edit_pelanggan_bbatal).performClick();
        Intent berikut = shadowOf(layar).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), berikut.getComponent().getClassName());
        assertEquals(0, SetKoneksiActivity.otomatis_mulai_index);
    }

    @Test
    public void refusedSaveShowsTheServerReplyAndStoresNothing() {
        Toko.masuk("admin", "admin123", "local");
        edit_barangActivity layar = buka("BRG001");
        // The password changes only after the form opened, so the save's login is refused, the
        // dialog shows that reply and BRG001 keeps its name.
        Toko.sql("update operator set password = 'baru456' where kode = 'admin'");
        layar.nama_barang.setText("Beras Lain");
        assertEquals("Error / Otorisasi gagal: operator atau password salah", simpan(layar));
        assertEquals("Beras Pandan 5kg", Toko.sql("select nama from barang where kode = 'BRG001'"));
    }

    @Test
    public void isiZeroIsSavedAsOneInInternetMode() {
        Toko.masuk("admin", "admin123", "internet");
        edit_barangActivity layar = buka("__baru__");
        layar.kode_barang.setText("BRG901");
        layar.nama_barang.setText("Sabun");
        // In internet mode a content of 0 is written back into the field as 1 and stored as 1.00.
        layar.isi_barang_1.setText("0");
        simpan(layar);
        assertEquals("1", layar.isi_barang_1.getText().toString());
        assertEquals("1.00", Toko.sql("select isi from barang where kode = 'BRG901'"));
    }
}
