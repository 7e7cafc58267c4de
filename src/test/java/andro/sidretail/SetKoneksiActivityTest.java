/*
 * Robolectric tests of login through SetKoneksiActivity against the server at Toko.HOST, and of
 * the file path that follows a query: sending it over KoneksiTcp, then reading the resulting .svid
 * archive with readURL, or unpacking an archive that contains a folder with downloadExtractFile.
 * Every login goes through Toko.masuk, which fills the fields, presses Masuk and drains the main
 * looper, so the assertions see the screen after the server has replied. The login leaves its
 * results in static fields of SetKoneksiActivity, MainActivity and ClientToServer, and those
 * fields are what the tests check.
 */
package andro.sidretail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SetKoneksiActivityTest {

    @Test
    public void loginOpensMainMenuWithTheStoreFromListUser() {
        // Local mode on the default port 2000.
        SetKoneksiActivity layar = Toko.masuk("admin", "admin123", "local");

        Intent berikut = shadowOf(layar).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), berikut.getComponent().getClassName());
        // The store name comes back from the server's user list and is stored in both usertujuan
        // and server.
        assertEquals(Toko.TOKO, SetKoneksiActivity.usertujuan);
        assertEquals(Toko.TOKO, SetKoneksiActivity.server);
        assertEquals("admin", MainActivity.kodeakses);
        assertEquals("http://" + Toko.HOST + "/", ClientToServer.urlserver);
    }

    @Test
    public void wrongPasswordShowsTheRefusalAndStays() {
        SetKoneksiActivity layar = Toko.masuk("admin", "salah", "local");

        assertNull(shadowOf(layar).getNextStartedActivity());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Otorisasi gagal...", shadowOf(dialog).getTitle().toString());
    }

    @Test
    public void noServerOffersARetry() {
        // Port "1" makes the connection fail, which shows "Koneksi gagal..." rather than the
        // "Otorisasi gagal..." title used for a wrong password.
        SetKoneksiActivity layar = Toko.masuk("admin", "admin123", "local", "1");
        assertNull(shadowOf(layar).getNextStartedActivity());
        assertEquals("Koneksi gagal...", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void readUrlReadsTheSvidTheRelayWroteForAQuery() throws Exception {
        // Logging in in internet mode sets the static connection state that KoneksiTcp and
        // ClientToServer read.
        Toko.masuk("admin", "admin123", "internet");
        KoneksiTcp koneksi = new KoneksiTcp();
        // data_sql builds the command for the "barang" file into ClientToServer.perintah_p2p,
        // which sendMessage then sends.
        ClientToServer.data_sql("barang", "select kode, nama from barang where kode = 'BRG001'");
        String balasan = koneksi.sendMessage(ClientToServer.perintah_p2p, "SQL_SUKSES_TERKIRIM");
        koneksi.close();
        assertEquals("SQL_SUKSES_TERKIRIM", balasan);

        // The relay writes the query result as barang.svid; getHTML returns its text as a JSON
        // array, and row 0 is the single matching item.
        JSONObject baris = new JSONArray(new readURL("barang.svid").getHTML()).getJSONObject(0);
        assertEquals("BRG001", baris.getString("kode"));
        // The name is read from the database itself, so the test holds whatever name the seed
        // gives BRG001.
        assertEquals(Toko.sql("select nama from barang where kode = 'BRG001'"), baris.getString("nama"));
    }

    @Test
    public void anArchiveWithAFolderStillGivesItsMainFile() throws Exception {
        File arsip = File.createTempFile("uji", ".svid");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(arsip))) {
            // Three entries: the main file named after the archive with .json in place of .svid, a
            // folder entry "gambar/" with no bytes, and a file inside that folder.
            for (String[] isi : new String[][] {{arsip.getName().replace(".svid", ".json"), "[]"}, {"gambar/", null}, {"gambar/logo.txt", "logo"}}) {
                zip.putNextEntry(new ZipEntry(isi[0]));
                if (isi[1] != null) zip.write(isi[1].getBytes(StandardCharsets.UTF_8));
            }
        }
        // A file: URI, so the archive is read from the temporary file rather than over the
        // network.
        new downloadExtractFile(arsip.toURI().toString());
        // The file stored as gambar/logo.txt is read back by its bare name, and an empty name
        // gives the archive's main file, here "[]".
        assertEquals("logo", downloadExtractFile.readTxt("logo.txt"));
        assertEquals("[]", downloadExtractFile.readTxt(""));
        arsip.delete();
    }
}
