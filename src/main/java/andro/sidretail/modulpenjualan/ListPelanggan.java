/*
 * Immutable customer entry holding code, name, address, phone and an icon id, where each text
 * getter reports a null or "null" value as an empty string.
 */
package andro.sidretail.modulpenjualan;

public final class ListPelanggan {
    private final String kode;
    private final String nama;
    private final String alamat;
    private final String telp;
    private final int icon;

    public ListPelanggan(String kode, String nama, String alamat, String telp, int icon) {
        this.kode = kode;
        this.nama = nama;
        this.alamat = alamat;
        this.telp = telp;
        this.icon = icon;
    }

    // Missing values and the literal text "null" are shown as an empty string.
    public String getkode() {
        String k = this.kode == null ? null : this.kode.trim();
        // The test uses the trimmed text but returns the untrimmed field. So " null " gives "",
        // while " A1 " comes back as " A1 " with its spaces kept.
        return (k == null || k.equals("null")) ? "" : this.kode;
    }

    public String getnama() {
        String k = this.nama == null ? null : this.nama.trim();
        return (k == null || k.equals("null")) ? "" : this.nama;
    }

    public String getalamat() {
        String k = this.alamat == null ? null : this.alamat.trim();
        return (k == null || k.equals("null")) ? "" : this.alamat;
    }

    public String gettelp() {
        String k = this.telp == null ? null : this.telp.trim();
        return (k == null || k.equals("null")) ? "" : this.telp;
    }

    public int getIcon() {
        return this.icon;
    }
}
