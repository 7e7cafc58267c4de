/*
 * Builds the query commands that fill the grid for the current ClientToServer.jenistransaksi mode.
 * Each public method escapes its text arguments, picks a SELECT by mode and stores it through
 * ClientToServer.data_sql. It then returns whatever ClientToServer.perintah_p2p holds afterwards.
 * A mode a method does not recognise leaves the command untouched.
 */
package andro.sidretail.datagrid;

import andro.sidretail.ClientToServer;
import andro.sidretail.inc;

import android.app.Activity;

/*
 * Perintah P2P (sql_select_out, lewat ClientToServer.data_sql) yang mengisi daftar bagian
 * ClientToServer.jenistransaksi; kolom hasil: kode, baris1..baris5 (penjualan juga telp pelanggan, untuk SMS resi).
 */
public class DataGridPerintah {

    // cari per nama: data barang dan data pelanggan
    public static String milih_barang_find(String cari, Activity activity) {
        // cari must be non-null, because escapeSql throws NullPointerException on null.
        String s = escapeSql(cari);
        // Any mode other than data_pelanggan, not only data_barang, gets the barang query.
        if (ClientToServer.jenistransaksi.equals("data_pelanggan")) {
            ClientToServer.data_sql("pelanggan", "select kode,IF(nama IS NULL or nama = '', 'Tidak ada nama', nama) as baris1,IF(telp IS NULL or telp = '', 'Tidak ada no.telp', telp) as baris2,IF(alamat IS NULL or alamat = '', 'Tidak ada alamat', alamat) as baris3,saldo_piutang as baris4,IF(email IS NULL or email = '', 'Tidak ada email', email) as baris5 from pelanggan where nama like '%" + s + "%' order by nama");
        } else {
            ClientToServer.data_sql("barang", "select kode,IF(nama IS NULL or nama = '', 'Tidak ada nama', nama) as baris1,concat(kode,'/',IFNULL(kode_barcode, '...'),'/',IFNULL(kategori, '...')) as baris2,ket as baris3,format(harga_toko,0) as baris4,concat('stok toko = ',format(toko,0),' & gudang = ',format(gudang,0)) as baris5 from barang where nama like '%" + s + "%' order by nama");
        }
        return ClientToServer.perintah_p2p;
    }

    // cari dalam bulan bln ("MM") tahun thn ("yyyy"): penjualan, pengeluaran, mutasi kas; kas, supplier, laporan kas
    public static String bln_sekarang(String cari, String bln, String thn, Activity activity) {
        String s = escapeSql(cari);
        String bulan = escapeSql(bln);
        String tahun = escapeSql(thn);
        String jenis = ClientToServer.jenistransaksi;
        if (jenis.equals("data_penjualan")) {
            // The extra telp column looks up the customer's phone through a subquery on
            // pelanggan.kode.
            ClientToServer.data_sql("penjualan", "select kode,IF(nama_pelanggan IS NULL or nama_pelanggan = '', '[nama pelanggan]', nama_pelanggan) as baris1,concat(IF(kode IS NULL or kode = '', '[...]', kode),' / ',IF(lunas='True', 'Lunas', concat('sisa : ',format(piutang,0)) )) as baris2,IF(jt = 0, concat('Pembayaran tunai ke ',IF(kode_kas IS NULL or kode_kas = '', '[...]', kode_kas)) , concat('Jatuh tempo tgl : ',DATE_FORMAT(DATE_ADD(tanggal, INTERVAL jt DAY),'%d %M %Y')) ) as baris3,format(jumlah,0) as baris4,DATE_FORMAT(tanggal,'%d %M %Y') as baris5,(select telp from pelanggan p where p.kode=penjualan.pelanggan) as telp from penjualan where (extract(month from tanggal)='" + bulan + "' and extract(year from tanggal)='" + tahun + "') and ((nama_pelanggan like '%" + s + "%') or (pelanggan like '%" + s + "%') or (keterangan like '%" + s + "%') or (alamat_pelanggan like '%" + s + "%')) order by tanggal DESC, kode DESC");
        } else if (jenis.equals("data_pengeluaran")) {
            // The inner select names the columns, so the outer WHERE can filter on baris1 and
            // baris3 and order by the date.
            ClientToServer.data_sql("pengeluaran", "select * from (select pengeluaran.kode,concat(DATE_FORMAT(tanggal,'%d %M %Y'),' / ',kode_kas,' /op: ',operator) as baris5,keterangan as baris1,biaya.nama as baris2,tanggal as baris3,format(jumlah,0) as baris4 from pengeluaran left join biaya on pengeluaran.kd_biaya=biaya.kode order by baris1 DESC, kode DESC  ) as v where (extract(month from baris3)='" + bulan + "' and extract(year from baris3)='" + tahun + "') and baris1 like '%" + s + "%' order by baris3 DESC, kode DESC");
        } else if (jenis.equals("data_mutasikas")) {
            ClientToServer.data_sql("mutasikas", "select kode,IF(keterangan IS NULL or keterangan = '', '[...]', keterangan) as baris1,concat('dari ',kredit,' ke ',debet) as baris2,tanggal as baris3,format(rupiah,0) as baris4,concat(DATE_FORMAT(tanggal,'%d %M %Y'),' /op: ',operator) as baris5 from mutasikas where (extract(month from tanggal)='" + bulan + "' and extract(year from tanggal)='" + tahun + "') and keterangan like '%" + s + "%' order by tanggal DESC, kode DESC");
        } else if (jenis.equals("data_kas")) {
            // kas and supplier ignore bln and thn and filter only by kode.
            ClientToServer.data_sql("kas", "select kode,kode as baris1,concat('saldo : ',format(saldo,0)) as baris2,format(saldo,0) as baris4 from kas where kode like '%" + s + "%' order by kode");
        } else if (jenis.equals("data_supplier")) {
            ClientToServer.data_sql("supplier", "select kode,kode as baris1 from supplier where kode like '%" + s + "%' order by kode");
        } else if (jenis.equals("data_lapkas")) {
            // laporan kas bulan berjalan; kas_terpilih "" = semua kas
            ClientToServer.data_sql("lapkas", "SELECT LAPORAN_KAS_TOKO#" + new inc().tanggal_awal_bulan() + "#d#" + new inc().tanggal_akhir_bulan() + "#s#" + ClientToServer.kas_terpilih);
        }
        // A mode outside these six sets nothing, so the previous command is returned.
        return ClientToServer.perintah_p2p;
    }

    // Keeps the given text inside the quoted SQL literal.
    private static String escapeSql(String value) {
        // Backslashes, then quotes, are doubled: a'b\ becomes a''b\\, so neither ends the literal
        // in MySQL's default mode. Unlike the search dialog's version, null is not handled.
        return value.replace("\\", "\\\\").replace("'", "''");
    }
}
