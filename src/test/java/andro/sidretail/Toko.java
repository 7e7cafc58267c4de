/*
 * Helpers shared by the tests: logging in through the settings screen as a user would, draining
 * the main looper, and running SQL on the server's database through the mariadb command-line
 * client. Host and database name come from environment variables with defaults. sql returns the
 * client's tab-separated output for assertions, and kembalikanData reloads schema.sql and seed.sql
 * so a test can undo its changes; both run through jalankan, which turns any failure into an
 * IllegalStateException.
 */
package andro.sidretail;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.RadioButton;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import org.robolectric.Robolectric;

/** What the tests share: the login as a user does it, and the stand-in's database (stubs/start runs it). */
public final class Toko {
    public static final String TOKO = "TOKO_SEJAHTERA";
    /** The stand-in's address and database (stubs/start reads the same variables). */
    public static final String HOST = env("SIDRETAIL_HOST", "127.0.0.1");
    public static final String DB = env("SIDRETAIL_DB_NAME", "sidretail");

    private Toko() {
    }

    /** Fills the settings screen and presses Masuk; returns the screen. */
    public static SetKoneksiActivity masuk(String operator, String password, String mode) {
        // The default port is 2000.
        return masuk(operator, password, mode, "2000");
    }

    public static SetKoneksiActivity masuk(String operator, String password, String mode, String port) {
        SetKoneksiActivity layar = Robolectric.buildActivity(SetKoneksiActivity.class).setup().get();
        ((EditText) layar.findViewById(R.id.set_koneksi_ipaddres)).setText(HOST);
        ((EditText) layar.findViewById(R.id.set_koneksi_port)).setText(port);
        ((EditText) layar.findViewById(R.id.set_koneksi_operator)).setText(operator);
        ((EditText) layar.findViewById(R.id.set_koneksi_password)).setText(password);
        ((RadioButton) layar.findViewById(mode.equals("internet") ? R.id.set_koneksi_internet : R.id.set_koneksi_local)).setChecked(true);
        layar.findViewById(R.id.set_koneksi_bmasuk).performClick();
        // Draining the looper makes the login reply get handled before the screen is returned.
        idle();
        return layar;
    }

    private static String env(String name, String otherwise) {
        String value = System.getenv(name);
        return value == null || value.isEmpty() ? otherwise : value;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs SQL on the stand-in's database and returns its output (tab-separated rows). */
    public static String sql(String query) {
        // The query goes to bash in the variable Q and is expanded inside double quotes, so quotes
        // in the SQL need no escaping; -N drops column names and -B gives tab-separated rows.
        return jalankan("mariadb -uroot -N -B " + DB + " -e \"$Q\"", query);
    }

    /** Puts the database back to the seed. */
    public static void kembalikanData() {
        // Runs from the stubs folder at the top of the git repository, loading the schema and then
        // the seed; && stops at the first step that fails.
        jalankan("cd \"$(git rev-parse --show-toplevel)\"/stubs && mariadb -uroot " + DB + " < schema.sql && mariadb -uroot " + DB + " < seed.sql", "");
    }

    private static String jalankan(String perintah, String query) {
        try {
            // stderr is merged into stdout, so a failure's message ends up in the exception text.
            ProcessBuilder pb = new ProcessBuilder("bash", "-c", perintah).redirectErrorStream(true);
            pb.environment().put("Q", query);
            Process p = pb.start();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (InputStream in = p.getInputStream()) {
                // The output is read in full before waitFor, so the process cannot block on a full
                // pipe.
                in.transferTo(out);
            }
            // A non-zero exit throws with the command and everything it printed.
            if (p.waitFor() != 0) {
                throw new IllegalStateException(perintah + ": " + out);
            }
            // trim drops the trailing newline; several rows stay separated by newlines.
            return out.toString(StandardCharsets.UTF_8).trim();
        } catch (Exception e) {
            // Checked exceptions and the IllegalStateException above end up wrapped in an
            // IllegalStateException.
            throw new IllegalStateException(e);
        }
    }
}
