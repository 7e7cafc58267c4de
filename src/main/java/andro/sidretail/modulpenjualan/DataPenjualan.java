/*
 * Holds one sale's display fields as strings plus an icon resource id, with setters normalizing
 * input.
 */
package andro.sidretail.modulpenjualan;

import andro.sidretail.R;

public class DataPenjualan {
    private String nofaktur;
    private String tanggal;
    private String pelanggan;
    private String jumlah;
    private int icon;

    public String getNoFaktur() {
        return nofaktur;
    }

    public void setNoFaktur(String faktur) {
        nofaktur = faktur;
    }

    public String getTanggal() {
        return tanggal;
    }

    public void setTanggal(String tgl) {
        tanggal = tgl;
    }

    public String getPelanggan() {
        return pelanggan;
    }

    public void setPelanggan(String pelanggan) {
        // Only the exact empty string gets the placeholder; whitespace names are kept, and null
        // throws here.
        if (pelanggan.equals("")) {
            this.pelanggan = "Tanpa Nama";
        } else {
            this.pelanggan = pelanggan;
        }
    }

    public String getJumlah() {
        return jumlah;
    }

    public void setJumlah(String jumlah) {
        this.jumlah = jumlah;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        // Code 1 picks the first drawable and any other value the second, so getIcon returns a
        // resource id, not the code.
        if (icon == 1) {
            this.icon = R.drawable.news_icon_1;
        } else {
            this.icon = R.drawable.news_icon_2;
        }
    }
}
