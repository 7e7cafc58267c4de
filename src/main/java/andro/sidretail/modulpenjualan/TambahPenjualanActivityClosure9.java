/*
 * Saves a new quantity for one line of the open sale, typed into the EditText of a dialog, when
 * the button is pressed. The line is found at val$cmi.position in the activity's
 * datasourceitempenjualan. Local mode sends proses.php?aksi=edititemtransaksi over HTTP. Other
 * modes go over KoneksiTcp: "__baru__" mode sends an update statement that also recomputes
 * subtotal, and other modes send a named UPDATE command with a #qty# field. On success the
 * activity reloads through onCreate(null). While the static $change is set, construction and
 * onClick are forwarded through access$dispatch, and access$super reaches Object's methods by
 * signature.
 */
package andro.sidretail.modulpenjualan;

import andro.sidretail.ClientToServer;
import andro.sidretail.KoneksiTcp;
import andro.sidretail.SetKoneksiActivity;

import android.content.DialogInterface;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Toast;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

import java.net.URLEncoder;

public class TambahPenjualanActivityClosure9 implements DialogInterface.OnClickListener {
    /**
     * While set, the constructor and onClick hand their work to its access$dispatch instead of
     * running here.
     */
    public static transient volatile IncrementalChange $change;
    public static final long serialVersionUID = 0L;
    /**
     * Filled at click time and overwritten on each click; the request is built from this copy.
     */
    public String inputjumlah;
    public final TambahPenjualanActivity this$0;
    /**
     * The dialog's quantity field, read only when the button is pressed.
     */
    public final EditText val$input;
    /**
     * Its position selects the line in datasourceitempenjualan whose quantity changes.
     */
    public final AdapterView.AdapterContextMenuInfo val$cmi;

    public TambahPenjualanActivityClosure9(TambahPenjualanActivity activity, EditText text,
            AdapterView.AdapterContextMenuInfo info) {
        IncrementalChange change = $change;
        this.this$0 = activity;
        // The fields are set before the dispatch check, so the forwarded constructor sees them
        // already filled.
        val$input = text;
        val$cmi = info;
        if (change != null) {
            // Instant Run: hand construction over to the patched class
            Object[] args = (Object[]) change.access$dispatch("init$args.([Landro/sidretail/modulpenjualan/TambahPenjualanActivity$9;Landro/sidretail/modulpenjualan/TambahPenjualanActivity;Landroid/widget/EditText;Landroid/widget/AdapterView$AdapterContextMenuInfo;[Ljava/lang/Object;)Ljava/lang/Object;",
                    null, activity, text, info, new Object[0]);
            // Element 0 of the returned array is the argument list for the body call; its slot 0
            // is set to this.
            Object[] bodyArgs = (Object[]) args[0];
            bodyArgs[0] = this;
            change.access$dispatch("init$body.(Landro/sidretail/modulpenjualan/TambahPenjualanActivity$9;Landro/sidretail/modulpenjualan/TambahPenjualanActivity;Landroid/widget/EditText;Landroid/widget/AdapterView$AdapterContextMenuInfo;[Ljava/lang/Object;)V",
                    bodyArgs);
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        IncrementalChange change = $change;
        if (change != null) {
            change.access$dispatch("onClick.(Landroid/content/DialogInterface;I)V", this, dialog, new Integer(whichButton));
        } else {
            // Reading here rather than when the dialog was built picks up what the user typed.
            inputjumlah = val$input.getText().toString();
            String respon = null;
            try {
                if (SetKoneksiActivity.konekvia.equals("local")) {
                    // Quantity, codes, row number and credentials are each URL-encoded into the
                    // query string.
                    respon = ClientToServer.eksekusiHttpGet("proses.php?aksi=edititemtransaksi&qty=" + URLEncoder.encode(inputjumlah)
                            + "&kode=" + URLEncoder.encode(SetKoneksiActivity.kode.trim()) + "&kode_barang="
                            + URLEncoder.encode(this$0.datasourceitempenjualan.get(val$cmi.position).getKodeBarang())
                            + "&nourut=" + URLEncoder.encode(this$0.datasourceitempenjualan.get(val$cmi.position).getNourut())
                            + "&operator=" + URLEncoder.encode(SetKoneksiActivity.operator) + "&password="
                            + URLEncoder.encode(SetKoneksiActivity.password));
                    // The trimmed reply is shown as a toast; the length test further down decides
                    // whether it counts as success.
                    respon = respon.trim();
                    Toast.makeText(this$0.getApplicationContext(), respon, Toast.LENGTH_SHORT).show();
                } else {
                    // One connection per click, closed before each early return and after a
                    // successful reply.
                    KoneksiTcp baru = new KoneksiTcp();
                    // Connection and authorisation failures each show their own message and stop
                    // without reloading.
                    if (!baru.connected) {
                        this$0.keluarkanpesan("Error", "Tidak bisa koneksi");
                        baru.close();
                        return;
                    }
                    if (!baru.verified) {
                        this$0.keluarkanpesan("Error", "Otorisasi Gagal");
                        baru.close();
                        return;
                    }
                    if (TambahPenjualanActivity.mode.equals("__baru__")) {
                        // the quantity goes into the SQL text unquoted, so only plain numbers are sent
                        if (!inputjumlah.trim().matches("[0-9]+(\\.[0-9]+)?")) {
                            this$0.keluarkanpesan("Pesan Error", "Edit data gagal disimpan");
                            baru.close();
                            return;
                        }
                        // The server computes subtotal from the row's own harga, e.g. qty 3 with
                        // harga 1500 stores 4500; quotes in the codes are doubled.
                        respon = baru.sendMessage("sql_select_out#" + SetKoneksiActivity.operator + "#d#"
                                + SetKoneksiActivity.usertujuan + "#k##t##l##s#XML#f#update itempenjualan set qty = "
                                + inputjumlah + ",subtotal=(" + inputjumlah + "*harga) where kode='"
                                + SetKoneksiActivity.kode.trim().replace("'", "''") + "' and nourut='"
                                + this$0.datasourceitempenjualan.get(val$cmi.position).getNourut().replace("'", "''")
                                + "' and kode_barang='"
                                + this$0.datasourceitempenjualan.get(val$cmi.position).getKodeBarang().replace("'", "''") + "'",
                                "INSERT_OK");
                    } else {
                        // This form carries inputjumlah as typed, without the number check above.
                        respon = baru.sendMessage("sql_select_out#" + SetKoneksiActivity.operator + "#d#"
                                + SetKoneksiActivity.usertujuan + "#k##t##l##s#XML#f#UPDATE ITEM_PENJUALAN_BARANG#kd#"
                                + SetKoneksiActivity.kode.trim() + "#no#"
                                + this$0.datasourceitempenjualan.get(val$cmi.position).getNourut() + "#kdbrg#"
                                + this$0.datasourceitempenjualan.get(val$cmi.position).getKodeBarang() + "#qty#"
                                + inputjumlah, "INSERT_OK");
                    }
                    // Any reply other than INSERT_OK is shown verbatim as the error, and the
                    // method returns without reloading.
                    if (!respon.equals("INSERT_OK")) {
                        this$0.keluarkanpesan("Error", respon);
                        baru.close();
                        return;
                    }
                    // Normalised to the word the check below expects.
                    respon = "SUKSES";
                    baru.close();
                }
            } catch (Exception e) {
                // The exception is only printed; respon stays null if the request failed, so the
                // check below reports failure.
                e.printStackTrace();
            }
            // Success means a non-null reply exactly six characters long: SUKSES passes, and so
            // does any other six-character HTTP reply. A five-character reply such as GAGAL leads
            // to the error message.
            if (respon != null && respon.length() == 6) {
                if (SetKoneksiActivity.konekvia.equals("internet")) {
                    // Only internet mode refreshes the header separately.
                    this$0.tampilkan_header_transaksi();
                }
                // Rebuilding through onCreate fetches the list again so the new quantity shows.
                this$0.onCreate(null);
            } else {
                this$0.keluarkanpesan("Pesan Error", "Edit data gagal disimpan");
            }
        }
    }

    /**
     * Builds an instance for forwarded code. The hash of the signature in args[1] picks how fields
     * are filled; marker only distinguishes this overload.
     */
    TambahPenjualanActivityClosure9(Object[] args, InstantReloadException marker) {
        try {
            String signature = (String) args[1];
            switch (signature.hashCode()) {
                case -1968665286:
                    // plain Object constructor: the fields keep their default values
                    this.this$0 = null;
                    this.val$input = null;
                    this.val$cmi = null;
                    break;
                // The three captured values arrive in args[2] to args[4], in constructor order.
                case 847115141:
                    this.this$0 = (TambahPenjualanActivity) args[2];
                    this.val$input = (EditText) args[3];
                    this.val$cmi = (AdapterView.AdapterContextMenuInfo) args[4];
                    break;
                // Unknown signatures raise InstantReloadException with the signature, hash and
                // class name.
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            signature, Integer.valueOf(signature.hashCode()),
                            "andro/sidretail/modulpenjualan/TambahPenjualanActivity$9"));
            }
        } catch (Throwable t) {
            // Passes the caught throwable on unchanged.
            throw rethrow$(t);
        }
    }

    /**
     * Dispatches a signature's hash code to one of Object's own methods on instance, unboxing
     * arguments and boxing results; void methods yield null.
     */
    public static Object access$super(TambahPenjualanActivityClosure9 instance, String signature, Object... args) {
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
                    // wait's timeout is unboxed from a Number.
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
                        // The boolean is boxed because the switch returns Object.
                        result = new Boolean(equals);
                        break;
                    }
                case 2025021518:
                    result = instance.super$clone();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            signature, Integer.valueOf(signature.hashCode()),
                            "andro/sidretail/modulpenjualan/TambahPenjualanActivity$9"));
            }
            return result;
        } catch (Throwable t) {
            throw rethrow$(t);
        }
    }

    // throws any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The unchecked cast is erased, so any throwable, checked or not, leaves without a throws
        // clause at the caller.
        throw (T) thrown;
    }

    /**
     * These wrappers let access$super call Object's versions even if this class overrides them.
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
