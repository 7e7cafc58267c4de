/*
 * Holds one grid row as plain strings plus an int icon, each field read and written only through
 * its getter and setter, with no validation or defaults. Several accessors are named by position
 * rather than by field: Item1 is nama_toko, Item2 nama_pelanggan, Item3 keterangan, Item4 jumlah
 * and Item5 tanggal.
 */
package andro.sidretail.tabel;

public class DataGridTabel
{
    private String tanggal;
    private String nama_toko;
    private String nama_pelanggan;
    private String jumlah;
    private String notelp;
    private String jenis;
    private String noresi;
    private String keterangan;
    private String kode;
    private String alamat1;
    private String alamat2;
    private String alamat3;

    public String getKode(){
        return this.kode;
    }

    /**
     * Pairs with setAlamat1 and returns null until that setter has run, as every String field here
     * starts null.
     */
    public  String getalamat1(){
        return this.alamat1;
    }

    public void setAlamat1(String alamat1){
        this.alamat1 = alamat1;
    }

    public void setKode(String kode)
    {
        this.kode=kode;
    }

    public String getItem5()
    {
        return tanggal;
    }

    public void setItem5(String tanggal)
    {
        this.tanggal = tanggal;
    }

    public String getItem1()
    {
        return nama_toko;
    }

    public void setItem1(String nama_toko)
    {
        this.nama_toko = nama_toko;
    }

    public String getItem2()
    {
        return nama_pelanggan;
    }

    public void setItem2(String nama_pelanggan)
    {
        this.nama_pelanggan = nama_pelanggan;
    }

    public String getItem4()
    {
        return jumlah;
    }

    public void setItem4(String jumlah)
    {
        this.jumlah = jumlah;
    }

    public String getNoResi()
    {
        return noresi;
    }

    public void setNoResi(String noresi)
    {
        this.noresi = noresi;
    }

    public String getNoTelp()
    {
        return notelp;
    }

    public void setNoTelp(String notelp)
    {
        this.notelp = notelp;
    }

    public String getJenis()
    {
        return jenis;
    }


    public void setJenis(String jenis)
    {
        this.jenis = jenis;
    }
    public String getItem3()
    {
        return keterangan;
    }

    public void setItem3(String keterangan)
    {
        this.keterangan = keterangan;
    }

    public int getIcon()
    {
        return icon;
    }

    public void setIcon(int icon)
    {
        this.icon = icon;
    }

    /**
     * Holds 0 until setIcon is called.
     */
    private int icon;
}
