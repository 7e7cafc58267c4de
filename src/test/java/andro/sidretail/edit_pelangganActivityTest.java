/*
 * Runs the customer edit form through the same steps as the item form test, in both modes. It
 * reuses that test's SUKSES texts and simpan helper, so a customer save must show exactly the same
 * dialog as an item save. Each case sets kd_pelanggan and pengirim, builds the activity, edits its
 * views, saves, and compares the stored pelanggan row read with Toko.sql.
 */
package andro.sidretail;

import static andro.sidretail.edit_barangActivityTest.SUKSES;
import static andro.sidretail.edit_barangActivityTest.simpan;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import andro.sidretail.modulpenjualan.ListPelangganActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class edit_pelangganActivityTest {

    /**
     * Runs after every test, since the cases below change PLG001 and PLG002 and add PLG900, and
     * their assertions expect the starting rows.
     */
    @After
    public void kembalikan() {
        Toko.kembalikanData();
    }

    /** Opens the form as ListPelangganActivity / DataGridFragment do. */
    private static edit_pelangganActivity buka(String kode) {
        SetKoneksiActivity.pengirim = "";
        // Must be set before buildActivity, because setup() creates the form and the form loads
        // this code; "__baru__" opens it empty with the code field enabled.
        edit_pelangganActivity.kd_pelanggan = kode;
        return Robolectric.buildActivity(edit_pelangganActivity.class).setup().get();
    }

    private void ubahPelanggan(String mode) {
        Toko.masuk("admin", "admin123", mode);
        edit_pelangganActivity layar = buka("PLG002");
        assertEquals("Siti Aminah", layar.nama.getText().toString());
        assertEquals("085612345678", layar.telp.getText().toString());
        assertEquals("", layar.no_npwp.getText().toString());
        // An existing customer loads its stored values, an empty NPWP included, with the code
        // field locked.
        assertFalse(layar.kode.isEnabled());

        layar.alamat.setText("Jl. Mawar 3");
        layar.no_npwp.setText("09.876.543.2-100.000");
        assertEquals(SUKSES.get(mode), simpan(layar));
        // Name and pekerjaan were not typed but come back as stored, so the save keeps what the
        // form loaded.
        assertEquals("Siti Aminah\tJl. Mawar 3\tGuru\t09.876.543.2-100.000",
                Toko.sql("select nama, alamat, pekerjaan, nonpwp from pelanggan where kode = 'PLG002'"));
    }

    @Test
    public void editCustomerLocal() {
        ubahPelanggan("local");
    }

    @Test
    public void editCustomerInternet() {
        ubahPelanggan("internet");
    }

    private void pelangganBaru(String mode) {
        Toko.masuk("admin", "admin123", mode);
        edit_pelangganActivity layar = buka("__baru__");
        assertEquals("", layar.nama.getText().toString());
        assertTrue(layar.kode.isEnabled());

        layar.kode.setText("PLG900");
        layar.nama.setText("Toko Maju");
        layar.telp.setText("0811");
        assertEquals(SUKSES.get(mode), simpan(layar));
        // The first save of a new customer replaces "__baru__" with the typed code and locks the
        // field. The second save therefore edits PLG900, and the like 'PLG9%' query finds a single
        // row.
        assertEquals("PLG900", edit_pelangganActivity.kd_pelanggan);
        assertFalse(layar.kode.isEnabled());

        layar.alamat.setText("Jl. Pasar 1");
        assertEquals(SUKSES.get(mode), simpan(layar));
        assertEquals("Toko Maju\tJl. Pasar 1\t0811",
                Toko.sql("select nama, alamat, telp from pelanggan where kode like 'PLG9%'"));
    }

    @Test
    public void newCustomerLocalThenSavedAgainEditsIt() {
        pelangganBaru("local");
    }

    @Test
    public void newCustomerInternetThenSavedAgainEditsIt() {
        pelangganBaru("internet");
    }

    @Test
    public void batalGoesBackToTheScreenThatOpenedTheForm() {
        Toko.masuk("admin", "admin123", "local");
        edit_pelangganActivity layar = buka("PLG001");
        layar.findViewById(R.id.edit_pelanggan_bbatal).performClick();
        // With pengirim cleared by buka, Batal returns to the customer list and finishes the form.
        assertEquals(ListPelangganActivity.class.getName(), shadowOf(layar).getNextStartedActivity().getComponent().getClassName());
        assertTrue(layar.isFinishing());

        layar = buka("PLG001");
        SetKoneksiActivity.pengirim = "utama";
        SetKoneksiActivity.otomatis_mulai_index = 4;
        layar.findViewById(R.id.edit_pelanggan_bbatal).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(layar).getNextStartedActivity().getComponent().getClassName());
        // From "utama" this form sets otomatis_mulai_index to 1, where the item form sets it to 0.
        assertEquals(1, SetKoneksiActivity.otomatis_mulai_index);
    }

    @Test
    public void refusedSaveShowsTheServerReplyAndStoresNothing() {
        Toko.masuk("admin", "admin123", "local");
        edit_pelangganActivity layar = buka("PLG001");
        // The password changes only after the form opened, so the save is refused with the
        // server's reply and PLG001 keeps its old name.
        Toko.sql("update operator set password = 'baru456' where kode = 'admin'");
        layar.nama.setText("Budi S.");
        assertEquals("Error / Otorisasi gagal: operator atau password salah", simpan(layar));
        assertEquals("Budi Santoso", Toko.sql("select nama from pelanggan where kode = 'PLG001'"));
    }
}
