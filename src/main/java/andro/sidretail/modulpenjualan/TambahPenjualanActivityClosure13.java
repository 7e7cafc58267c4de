/*
 * A confirm listener for the choice dialog. It reads the code that
 * TambahPenjualanActivityClosure11 stored in the activity's pilihan field and then does one of
 * three things: opens the custom entry, shows an error, or sends the choice. Sending goes through
 * kirimPembayaran when SetKoneksiActivity.konekvia is "local" and through
 * kirimPembayaranViaInternet otherwise. As in the other listeners, a patch installed in the static
 * $change takes over the constructor and onClick, and access$super exposes the Object methods to
 * that patch.
 */
package andro.sidretail.modulpenjualan;

import andro.sidretail.SetKoneksiActivity;

import android.content.DialogInterface;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class TambahPenjualanActivityClosure13 implements DialogInterface.OnClickListener {
    public static transient volatile IncrementalChange $change;
    public static final long serialVersionUID = 0;
    /**
     * The activity whose pilihan field is read and passed on. It is set before the hook check.
     */
    public final TambahPenjualanActivity this$0;

    public TambahPenjualanActivityClosure13(TambahPenjualanActivity activity) {
        IncrementalChange change = TambahPenjualanActivityClosure13.$change;
        this.this$0 = activity;
        // Instant Run hook: a reloaded class may take over the constructor
        if(change != null) {
            // The constructor's locals come back in element 0. Putting this in slot 0 lets
            // init$body run on this instance.
            Object[] args = (Object[])change._access$dispatch("init$args.([Landro/sidretail/modulpenjualan/TambahPenjualanActivity$13;Landro/sidretail/modulpenjualan/TambahPenjualanActivity;[Ljava/lang/Object;)Ljava/lang/Object;", null, activity, new Object[0]);
            Object[] bodyArgs = (Object[])args[0];
            bodyArgs[0] = this;
            change._access$dispatch("init$body.(Landro/sidretail/modulpenjualan/TambahPenjualanActivity$13;Landro/sidretail/modulpenjualan/TambahPenjualanActivity;[Ljava/lang/Object;)V", bodyArgs);
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        IncrementalChange change = TambahPenjualanActivityClosure13.$change;
        if(change != null) {
            change._access$dispatch("onClick.(Landroid/content/DialogInterface;I)V", new Object[]{this, dialog, Integer.valueOf(whichButton)});
        } else if(this.this$0.pilihan.trim().equals("custom")) {
            TambahPenjualanActivity.pembayarancustom(this.this$0);
        } else if(this.this$0.pilihan.trim().equals("-1")) {
            // A code of "-1" is never sent. Instead, the user gets an error asking them to make a
            // choice first.
            this.this$0.keluarkanpesan("Error", "Tentukan dulu pilihan anda");
        } else if(SetKoneksiActivity.konekvia.equals("local")) {
            TambahPenjualanActivity.kirimPembayaran(this.this$0, this.this$0.pilihan);
        } else {
            TambahPenjualanActivity.kirimPembayaranViaInternet(this.this$0, this.this$0.pilihan);
        }

    }

    public static Object access$super(TambahPenjualanActivityClosure13 o, String s, Object... os) {
        try {
            Object result;
            // Chooses the Object method from the hash of s. A name that matches no case throws
            // InstantReloadException.
            switch (s.hashCode()) {
                case -2128160755:
                    result = o.super$toString();
                    break;
                case -1554832987:
                    o.super$finalize();
                    result = null;
                    break;
                case -1021472056:
                    o.super$wait(((Number) os[0]).longValue());
                    result = null;
                    break;
                case 244142972:
                    o.super$wait();
                    result = null;
                    break;
                case 1814730534:
                    {
                        boolean equals = o.super$equals(os[0]);
                        result = new Boolean(equals);
                        break;
                    }
                case 2025021518:
                    result = o.super$clone();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            s, Integer.valueOf(s.hashCode()),
                            "andro/sidretail/modulpenjualan/TambahPenjualanActivity$13"));
            }
            return result;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * An unchecked cast through the erased T rethrows any Throwable without declaring it. The
     * method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private String super$toString() {
        return super.toString();
    }

    private void super$finalize() throws Throwable {
        super.finalize();
    }

    private void super$wait(long p0) throws InterruptedException {
        super.wait(p0);
    }

    private void super$wait() throws InterruptedException {
        super.wait();
    }

    /**
     * Calls Object.equals, an identity comparison, for use by access$super.
     */
    private boolean super$equals(Object p0) {
        return super.equals(p0);
    }

    private Object super$clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
