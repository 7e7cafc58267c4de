/*
 * Removes one line of the open sale from the server when the dialog's button is pressed. The line
 * is looked up at val$cmi.position in the activity's datasourceitempenjualan.
 * SetKoneksiActivity.konekvia picks the transport: an HTTP GET to hapusitemtransaksi.php, or a
 * KoneksiTcp message. That message is either a delete statement or a named command, chosen by
 * TambahPenjualanActivity.mode. A successful result leads the activity to reload itself through
 * onCreate(null); any other outcome shows an error message. While the static $change is set, the
 * constructor and onClick forward their work through access$dispatch, and access$super exposes
 * Object's own methods by signature.
 */
package andro.sidretail.modulpenjualan;

import andro.sidretail.ClientToServer;
import andro.sidretail.KoneksiTcp;
import andro.sidretail.SetKoneksiActivity;

import android.content.DialogInterface;
import android.widget.AdapterView;
import android.widget.Toast;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

import java.net.URLEncoder;

public class TambahPenjualanActivityClosure7 implements DialogInterface.OnClickListener {
    /**
     * While null, both the constructor and onClick run their own bodies; once set, their work goes
     * through its access$dispatch instead.
     */
    public static transient volatile IncrementalChange $change;
    public static final long serialVersionUID = 0L;
    /**
     * Gives access to the activity's item list, its message dialog and its reload methods.
     */
    public final TambahPenjualanActivity this$0;
    /**
     * Its position indexes datasourceitempenjualan to find the line to delete.
     */
    public final AdapterView.AdapterContextMenuInfo val$cmi;

    public TambahPenjualanActivityClosure7(TambahPenjualanActivity activity, AdapterView.AdapterContextMenuInfo info) {
        IncrementalChange change = $change;
        // The fields are assigned before the dispatch check, so they hold the arguments even when
        // the forwarded constructor runs.
        this.this$0 = activity;
        val$cmi = info;
        if (change != null) {
            // Instant Run: hand construction over to the patched class
            Object[] args = (Object[]) change.access$dispatch("init$args.([Landro/sidretail/modulpenjualan/TambahPenjualanActivity$7;Landro/sidretail/modulpenjualan/TambahPenjualanActivity;Landroid/widget/AdapterView$AdapterContextMenuInfo;[Ljava/lang/Object;)Ljava/lang/Object;",
                    null, activity, info, new Object[0]);
            // The first call returns an array whose element 0 is the argument array for the body
            // call; slot 0 is replaced with this so the body works on this instance.
            Object[] bodyArgs = (Object[]) args[0];
            bodyArgs[0] = this;
            change.access$dispatch("init$body.(Landro/sidretail/modulpenjualan/TambahPenjualanActivity$7;Landro/sidretail/modulpenjualan/TambahPenjualanActivity;Landroid/widget/AdapterView$AdapterContextMenuInfo;[Ljava/lang/Object;)V",
                    bodyArgs);
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        IncrementalChange change = $change;
        if (change != null) {
            // which is boxed because access$dispatch takes Objects.
            change.access$dispatch("onClick.(Landroid/content/DialogInterface;I)V", this, dialog, new Integer(which));
        } else {
            // This stays null if the request throws; the second try then fails on trim and shows
            // the error message.
            String respon = null;
            try {
                // Only the exact value "local" uses HTTP; any other value takes the TCP path.
                if (SetKoneksiActivity.konekvia.equals("local")) {
                    // Each value is URL-encoded so codes, row number and credentials containing
                    // spaces or & still arrive as separate query parameters.
                    respon = ClientToServer.eksekusiHttpGet("hapusitemtransaksi.php?kode="
                            + URLEncoder.encode(SetKoneksiActivity.kode.trim()) + "&kode_barang="
                            + URLEncoder.encode(this$0.datasourceitempenjualan.get(val$cmi.position).getKodeBarang()) + "&nourut="
                            + URLEncoder.encode(this$0.datasourceitempenjualan.get(val$cmi.position).getNourut())
                            + "&operator=" + URLEncoder.encode(SetKoneksiActivity.operator) + "&password="
                            + URLEncoder.encode(SetKoneksiActivity.password));
                    // The page's trimmed reply is both shown as a toast and tested below, so the
                    // delete counts as done only when it reads exactly SUKSES.
                    respon = respon.trim();
                    Toast.makeText(this$0.getApplicationContext(), respon, Toast.LENGTH_SHORT).show();
                } else {
                    // A fresh connection is opened per click and closed before each return below
                    // and after the reply.
                    KoneksiTcp baru = new KoneksiTcp();
                    // Both failed checks report, close and return early, so no reload happens.
                    if (!baru.connected) {
                        this$0.keluarkanpesan("Error", "Koneksi gagal");
                        baru.close();
                        return;
                    }
                    if (!baru.verified) {
                        this$0.keluarkanpesan("Error", "Otorisasi Gagal");
                        baru.close();
                        return;
                    }
                    // "__baru__" sends a delete statement; any other mode sends the named command
                    // with #kd#, #no# and #kdbrg# fields.
                    if (TambahPenjualanActivity.mode.equals("__baru__")) {
                        // Single quotes are doubled so each value stays inside its SQL string
                        // literal, e.g. a code O'K is sent as 'O''K'.
                        respon = baru.sendMessage("sql_select_out#" + SetKoneksiActivity.operator + "#d#"
                                + SetKoneksiActivity.usertujuan
                                + "#k##t##l##s#XML#f#delete from itempenjualan where kode='"
                                + SetKoneksiActivity.kode.trim().replace("'", "''") + "' and nourut='"
                                + this$0.datasourceitempenjualan.get(val$cmi.position).getNourut().replace("'", "''")
                                + "' and kode_barang='"
                                + this$0.datasourceitempenjualan.get(val$cmi.position).getKodeBarang().replace("'", "''") + "'",
                                "DELETE_OK");
                    } else {
                        respon = baru.sendMessage("sql_select_out#" + SetKoneksiActivity.operator + "#d#"
                                + SetKoneksiActivity.usertujuan + "#k##t##l##s#XML#f#DELETE ITEM_PENJUALAN_BARANG#kd#"
                                + SetKoneksiActivity.kode.trim() + "#no#"
                                + this$0.datasourceitempenjualan.get(val$cmi.position).getNourut() + "#kdbrg#"
                                + this$0.datasourceitempenjualan.get(val$cmi.position).getKodeBarang(), "DELETE_OK");
                    }
                    // Maps the TCP reply onto the same word the HTTP branch produces, so one check
                    // below serves both transports.
                    if (respon.equals("DELETE_OK")) {
                        respon = "SUKSES";
                    }
                    baru.close();
                }
            } catch (Exception e) {
                // The exception is only printed; respon keeps whatever value it had, null if the
                // request itself failed.
                e.printStackTrace();
            }
            try {
                if (respon.trim().equals("SUKSES")) {
                    // Internet mode also refreshes the sale header before the reload.
                    if (SetKoneksiActivity.konekvia.equals("internet")) {
                        this$0.tampilkan_header_transaksi();
                    }
                    // Re-running onCreate rebuilds the screen so the list is fetched again without
                    // the deleted line.
                    this$0.onCreate(null);
                } else {
                    this$0.keluarkanpesan("Pesan Error", "Hapus data gagal");
                }
            } catch (Exception e) {
                // Reached for example when respon is null and trim throws.
                this$0.keluarkanpesan("Pesan Error", "Hapus data gagal");
            }
        }
    }

    /**
     * Builds an instance for forwarded code. args[1] holds a constructor signature, and its hash
     * code chooses how the fields are filled; marker only tells this overload apart.
     */
    TambahPenjualanActivityClosure7(Object[] args, InstantReloadException marker) {
        try {
            String signature = (String) args[1];
            switch (signature.hashCode()) {
                case -1968665286:
                    // plain Object constructor: the fields keep their default values
                    this.this$0 = null;
                    this.val$cmi = null;
                    break;
                // The activity and menu info come from args[2] and args[3].
                case 882006192:
                    this.this$0 = (TambahPenjualanActivity) args[2];
                    this.val$cmi = (AdapterView.AdapterContextMenuInfo) args[3];
                    break;
                // Any signature not listed is rejected with an InstantReloadException naming the
                // signature, its hash and the class.
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            signature, Integer.valueOf(signature.hashCode()),
                            "andro/sidretail/modulpenjualan/TambahPenjualanActivity$7"));
            }
        } catch (Throwable t) {
            // Rethrows the original throwable unchanged, whether checked or not.
            throw rethrow$(t);
        }
    }

    /**
     * Lets forwarded code call Object's implementations on this instance. The signature's hash
     * code picks the method, args carries its parameters, and the result is returned boxed, or
     * null for void methods.
     */
    public static Object access$super(TambahPenjualanActivityClosure7 instance, String signature, Object... args) {
        try {
            Object result;
            switch (signature.hashCode()) {
                case -2128160755:
                    result = instance.super$toString();
                    break;
                case -1554832987:
                    instance.super$finalize();
                    result = null;
                    break;
                case -1021472056:
                    // The timeout arrives as a boxed Number and is unboxed to long.
                    instance.super$wait(((Number) args[0]).longValue());
                    result = null;
                    break;
                case 244142972:
                    instance.super$wait();
                    result = null;
                    break;
                case 1814730534:
                    {
                        boolean equals = instance.super$equals(args[0]);
                        result = new Boolean(equals);
                        break;
                    }
                case 2025021518:
                    result = instance.super$clone();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            signature, Integer.valueOf(signature.hashCode()),
                            "andro/sidretail/modulpenjualan/TambahPenjualanActivity$7"));
            }
            return result;
        } catch (Throwable t) {
            throw rethrow$(t);
        }
    }

    // throws any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // T is inferred as RuntimeException at call sites, so callers need no throws clause, and
        // the return type lets them write throw rethrow$(t).
        throw (T) thrown;
    }

    /**
     * The super$ wrappers reach Object's own implementations for access$super, bypassing any
     * override in this class.
     */
    private String super$toString() {
        return super.toString();
    }

    private void super$finalize() throws Throwable {
        super.finalize();
    }

    private void super$wait(long timeout) throws InterruptedException {
        super.wait(timeout);
    }

    private void super$wait() throws InterruptedException {
        super.wait();
    }

    private boolean super$equals(Object other) {
        return super.equals(other);
    }

    private Object super$clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
