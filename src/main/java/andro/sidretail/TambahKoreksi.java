/*
 * Holds one item record as plain mutable fields: codes, name and unit as strings, two quantity
 * values also kept as unparsed strings, and an icon resource id chosen from a flag. Each accessor
 * first reads the static $change hook. When that hook is set, the call is forwarded to
 * _access$dispatch under its method-signature string and the local body is skipped. Construction
 * and the access$super helpers pass through the same hook via signature-hash switches, so the
 * local bodies decide behaviour only while $change stays null.
 */
package andro.sidretail;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class TambahKoreksi {
    /**
     * Getter Setter Class for Tambah Koreksi
     */
    public static final long serialVersionUID = 0L;
    /**
     * Every method reads this once into a local, so the null check and the dispatch use the same
     * object even if another thread swaps it. While it is null, each method runs its own body.
     */
    public static transient volatile IncrementalChange $change;

    //private variables
    private String kode;
    private String kodebarang;
    private String namabarang;
    private String satuan;
    private String qty_sebelum, qty_sesudah;
    /**
     * Holds a drawable resource id, not the flag passed to setIcon, and stays 0 until setIcon
     * runs.
     */
    private int icon;

    // Empty constructor
    public TambahKoreksi() {
        // With no hook set, init() changes nothing, so every string field starts as null and icon
        // starts as 0.
        init();

    }

    // kode koreksi (header) tempat item ini tercatat
    public String getKode() {
        IncrementalChange localIncrementalChange = $change;
        return localIncrementalChange != null ? (String) localIncrementalChange._access$dispatch("getKode.()Ljava/lang/String;", new Object[]{this}) : this.kode;
    }

    public void setKode(String _kode) {
        IncrementalChange localIncrementalChange = $change;
        if (localIncrementalChange != null) {
            localIncrementalChange._access$dispatch("setKode.(Ljava/lang/String;)V", new Object[]{this, _kode});
            return;
        }
        this.kode = _kode;
    }

    public String getKodeBarang() {
        IncrementalChange localIncrementalChange = $change;
        return localIncrementalChange != null ? (String) localIncrementalChange._access$dispatch("getKodeBarang.()Ljava/lang/String;", new Object[]{this}) : this.kodebarang;
    }

    public void setKodeBarang(String _kodebarang) {
        IncrementalChange localIncrementalChange = $change;
        if (localIncrementalChange != null) {
            localIncrementalChange._access$dispatch("setKodeBarang.(Ljava/lang/String;)V", new Object[]{this, _kodebarang});
            return;
        }
        this.kodebarang = _kodebarang;
    }

    public String getNamaBarang() {
        IncrementalChange localIncrementalChange = $change;
        return localIncrementalChange != null ? (String) localIncrementalChange._access$dispatch("getNamaBarang.()Ljava/lang/String;", new Object[]{this}) : this.namabarang;
    }

    public void setNamaBarang(String _namabarang) {
        IncrementalChange localIncrementalChange = $change;
        if (localIncrementalChange != null) {
            localIncrementalChange._access$dispatch("setNamaBarang.(Ljava/lang/String;)V", new Object[]{this, _namabarang});
            return;
        }
        this.namabarang = _namabarang;
    }

    public String getSatuan() {
        IncrementalChange localIncrementalChange = $change;
        return localIncrementalChange != null ? (String) localIncrementalChange._access$dispatch("getSatuan.()Ljava/lang/String;", new Object[]{this}) : this.satuan;
    }

    public void setSatuan(String _satuan) {
        IncrementalChange localIncrementalChange = $change;
        if (localIncrementalChange != null) {
            localIncrementalChange._access$dispatch("setSatuan.(Ljava/lang/String;)V", new Object[]{this, _satuan});
            return;
        }
        this.satuan = _satuan;
    }

    public String getQtySebelum() {
        IncrementalChange localIncrementalChange = $change;
        return localIncrementalChange != null ? (String) localIncrementalChange._access$dispatch("getQtySebelum.()Ljava/lang/String;", new Object[]{this}) : this.qty_sebelum;
    }

    public void setQtySebelum(String _qty_sebelum) {
        IncrementalChange localIncrementalChange = $change;
        if (localIncrementalChange != null) {
            localIncrementalChange._access$dispatch("setQtySebelum.(Ljava/lang/String;)V", new Object[]{this, _qty_sebelum});
            return;
        }
        // Stored as given: nothing here parses or checks that the value is numeric, so null or any
        // text comes back unchanged from getQtySebelum.
        this.qty_sebelum = _qty_sebelum;
    }

    public String getQtySesudah() {
        IncrementalChange localIncrementalChange = $change;
        return localIncrementalChange != null ? (String) localIncrementalChange._access$dispatch("getQtySesudah.()Ljava/lang/String;", new Object[]{this}) : this.qty_sesudah;
    }

    public void setQtySesudah(String _qty_sesudah) {
        IncrementalChange localIncrementalChange = $change;
        if (localIncrementalChange != null) {
            localIncrementalChange._access$dispatch("setQtySesudah.(Ljava/lang/String;)V", new Object[]{this, _qty_sesudah});
            return;
        }
        this.qty_sesudah = _qty_sesudah;
    }

    public int getIcon() {
        IncrementalChange localIncrementalChange = $change;
        return localIncrementalChange != null ? ((Number) localIncrementalChange._access$dispatch("getIcon.()I", new Object[]{this})).intValue() : this.icon;
    }

    public void setIcon(int _icon) {
        IncrementalChange localIncrementalChange = $change;
        if (localIncrementalChange != null) {
            localIncrementalChange._access$dispatch("setIcon.(I)V", new Object[]{this, Integer.valueOf(_icon)});
            return;
        }
        // Only the exact value 1 selects buy_on_stok. Any other value, such as 0, 2 or -1, falls
        // to buy_not_stok, so getIcon never echoes the argument back.
        if (_icon == 1) {
            this.icon = R.drawable.buy_on_stok;
        } else {
            this.icon = R.drawable.buy_not_stok;
        }
    }

    private void init() {
        IncrementalChange localIncrementalChange = $change;
        if (localIncrementalChange != null) {
            // init$args is called with a null receiver and an empty array. Index 0 of its result
            // holds the argument array that is later passed to init$body.
            Object[] arrayOfObject = (Object[]) localIncrementalChange._access$dispatch("init$args.([Landro/sidretail/TambahKoreksi;[Ljava/lang/Object;)Ljava/lang/Object;", new Object[]{null, new Object[0]});
            Object[] arrayOfObject1 = (Object[]) arrayOfObject[0];
            // The signature switch runs on the returned array before the body call, so an unknown
            // signature throws here and init$body is never reached.
            init(arrayOfObject);
            // Slot 0 is filled with this only at this point, so init$body receives the constructed
            // instance as its receiver.
            arrayOfObject1[0] = this;
            localIncrementalChange._access$dispatch("init$body.(Landro/sidretail/TambahKoreksi;[Ljava/lang/Object;)V", arrayOfObject1);
            return;
        }
    }

    private void init(Object[] paramArrayOfObject) {
        try {
            // Index 1 carries a constructor signature string, and its hashCode picks the case. Any
            // new signature needs its own case here.
            String str = (String) paramArrayOfObject[1];
            switch (str.hashCode()) {
                case -1968665286:
                    return;
                case -1589930801:
                    init();
                    return;
                // An unmatched hash throws InstantReloadException naming the string, its hash and
                // this class.
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", new Object[]{(String) paramArrayOfObject[1], Integer.valueOf(((String) paramArrayOfObject[1]).hashCode()), "andro/sidretail/TambahKoreksi"}));
            }
        } catch (Throwable localThrowable) {
            // rethrow lets any checked Throwable raised by the cases escape without a throws
            // clause.
            throw rethrow(localThrowable);
        }
    }

    TambahKoreksi(Object[] paramArrayOfObject, InstantReloadException paramInstantReloadException) {
        // The exception parameter is never read; construction goes through the same signature
        // switch as init().
        init(paramArrayOfObject);
    }

    // Lets Instant Run call the superclass implementations of Object's methods
    public static Object access$super(TambahKoreksi koreksi, String methodSignature, Object... args) {
        try {
            // The signature's hashCode selects which Object method to run on koreksi through the
            // private super* helpers.
            switch (methodSignature.hashCode()) {
                case -2128160755:
                    return koreksi.superToString();
                case -1554832987:
                    koreksi.superFinalize();
                    return null;
                case -1021472056:
                    // The timeout arrives boxed, so it is accepted as any Number and widened with
                    // longValue().
                    koreksi.superWait(((Number) args[0]).longValue());
                    return null;
                case 244142972:
                    koreksi.superWait();
                    return null;
                case 1814730534:
                    // superEquals returns a primitive, which is boxed into a Boolean here because
                    // access$super returns Object.
                    return new Boolean(koreksi.superEquals(args[0]));
                case 2025021518:
                    return koreksi.superClone();
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", new Object[]{methodSignature, Integer.valueOf(methodSignature.hashCode()), "andro/sidretail/TambahKoreksi"}));
            }
        } catch (Throwable localThrowable) {
            throw rethrow(localThrowable);
        }
    }

    // Rethrows any throwable without having to declare it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets T be inferred as RuntimeException at call sites, so checked
        // exceptions pass through undeclared. The declared return type only lets callers write
        // throw rethrow(...), since nothing is ever returned.
        throw (T) thrown;
    }

    private String superToString() {
        return super.toString();
    }

    private void superFinalize() throws Throwable {
        super.finalize();
    }

    private void superWait(long timeout) throws InterruptedException {
        // Object.wait throws IllegalMonitorStateException unless the caller holds this object's
        // monitor.
        super.wait(timeout);
    }

    private void superWait() throws InterruptedException {
        super.wait();
    }

    private boolean superEquals(Object other) {
        return super.equals(other);
    }

    private Object superClone() throws CloneNotSupportedException {
        // The class declaration does not implement Cloneable, so Object.clone throws
        // CloneNotSupportedException here.
        return super.clone();
    }
}
