/*
 * Holds one sale item as plain mutable fields, filled through setters after the empty constructor.
 * These are a code, a name, a cost, stock, a rating, an icon resource, and three unit tiers, each
 * with a unit name, a content amount and a base, partai and cabang price. Reads differ by field:
 * the partai and cabang getters of every tier and getHarga2 turn a null field into 0.00. getHarga,
 * getHarga3, getModal, getStok and the isi getters return null when the field was never set.
 * setIcon stores a drawable ID chosen from its argument, not the argument itself.
 */
package andro.sidretail.modulpenjualan;

import andro.sidretail.R;

public class DataBarang {
	private String kode;
	private String nama;
	private Double harga;
	private Double harga_partai;
	private Double harga_cabang;
	private Double harga2;
	private Double harga_partai2;
	private Double harga_cabang2;
	private Double harga3;
	private Double harga_partai3;
	private Double harga_cabang3;
	private Double modal;
	private Double isi;
	private Double isi2;
	private Double isi3;
	private String satuan;
	private String satuan2;
	private String satuan3;
	private Double stok;
	private String nolprice;
	private int icon;
	private int rating;

	/**
	 * Leaves every Double field null and icon and rating at 0, so callers must set values before
	 * unboxing the getters that have no null default.
	 */
	public DataBarang() {

	}

	public String getKode() {
		return this.kode;
	}

	public void setKode(final String kode) {
		this.kode = kode;
	}

	public String getNama() {
		return this.nama;
	}

	public void setNama(final String nama) {
		this.nama = nama;
	}

	public Double getHarga() {
		return this.harga;
	}

	public void setHarga(final Double harga) {
		this.harga = harga;
	}

	/**
	 * Returns 0.00 when the field is null, so after only setHarga(5000.0) this reads 0.0 instead
	 * of null; any stored value, including 0.0, passes through unchanged.
	 */
	public Double getHargaPartai() {
		if (harga_partai == null || harga_partai.equals("") || harga_partai.equals("null")) {
			return 0.00;
		}
		return harga_partai;
	}

	public void setHargaPartai(final Double harga_partai) {
		this.harga_partai = harga_partai;
	}

	public Double getHargaCabang() {
		if (harga_cabang == null || harga_cabang.equals("") || harga_cabang.equals("null")) {
			return 0.00;
		}
		return harga_cabang;
	}

	public void setHargaCabang(final Double harga_cabang) {
		this.harga_cabang = harga_cabang;
	}

	/**
	 * Unlike getHarga and getHarga3, this tier's base price falls back to 0.00 when null.
	 */
	public Double getHarga2() {
		if (harga2 == null || harga2.equals("") || harga2.equals("null")) {
			return 0.00;
		}
		return harga2;
	}

	public void setHarga2(final Double harga2) {
		this.harga2 = harga2;
	}

	public Double getHargaPartai2() {
		if (harga_partai2 == null || harga_partai2.equals("") || harga_partai2.equals("null")) {
			return 0.00;
		}
		return harga_partai2;
	}

	public void setHargaPartai2(final Double harga_partai2) {
		this.harga_partai2 = harga_partai2;
	}

	public Double getHargaCabang2() {
		if (harga_cabang2 == null || harga_cabang2.equals("") || harga_cabang2.equals("null")) {
			return 0.00;
		}
		return harga_cabang2;
	}

	public void setHargaCabang2(final Double harga_cabang2) {
		this.harga_cabang2 = harga_cabang2;
	}

	/**
	 * Returns null when unset, so unboxing the result into a double throws NullPointerException.
	 */
	public Double getHarga3() {
		return this.harga3;
	}

	public void setHarga3(final Double harga3) {
		this.harga3 = harga3;
	}

	public Double getHargaPartai3() {
		if (harga_partai3 == null || harga_partai3.equals("") || harga_partai3.equals("null")) {
			return 0.00;
		}
		return harga_partai3;
	}

	public void setHargaPartai3(final Double harga_partai3) {
		this.harga_partai3 = harga_partai3;
	}

	public Double getHargaCabang3() {
		if (harga_cabang3 == null || harga_cabang3.equals("") || harga_cabang3.equals("null")) {
			return 0.00;
		}
		return harga_cabang3;
	}

	public void setHargaCabang3(final Double harga_cabang3) {
		this.harga_cabang3 = harga_cabang3;
	}

	public Double getModal() {
		return this.modal;
	}

	public void setModal(final Double modal) {
		this.modal = modal;
	}

	public Double getStok() {
		return this.stok;
	}

	public void setStok(final Double stok) {
		this.stok = stok;
	}

	/**
	 * isi, isi2 and isi3 are returned as stored, null included.
	 */
	public Double getIsi() {
		return this.isi;
	}

	public void setIsi(final Double isi) {
		this.isi = isi;
	}

	public Double getIsi2() {
		return this.isi2;
	}

	public void setIsi2(final Double isi2) {
		this.isi2 = isi2;
	}

	public Double getIsi3() {
		return this.isi3;
	}

	public void setIsi3(final Double isi3) {
		this.isi3 = isi3;
	}

	public String getSatuan() {
		return this.satuan;
	}

	public void setSatuan(final String satuan) {
		this.satuan = satuan;
	}

	public String getSatuan2() {
		return this.satuan2;
	}

	public void setSatuan2(final String satuan2) {
		this.satuan2 = satuan2;
	}

	public String getSatuan3() {
		return this.satuan3;
	}

	public void setSatuan3(final String satuan3) {
		this.satuan3 = satuan3;
	}

	/**
	 * nolprice is kept as the given string and is never parsed here.
	 */
	public void setNolprice(final String nolprice) {
		this.nolprice = nolprice;
	}

	public String getNolprice() {
		return nolprice;
	}

	public int getRating() {
		return rating;
	}

	public void setRating(final int rating) {
		this.rating = rating;
	}

	public int getIcon() {
		return this.icon;
	}

	// 1 selects the in-stock icon, anything else the out-of-stock one
	public void setIcon(final int cek) {
		// The argument itself is not kept, so getIcon returns the chosen drawable resource ID; for
		// example, setIcon(0) then getIcon() yields R.drawable.buy_not_stok, and before any call
		// getIcon() yields 0.
		if (cek == 1) {
			this.icon = R.drawable.buy_on_stok;
		} else {
			this.icon = R.drawable.buy_not_stok;
		}
	}

	public static final long serialVersionUID = 0;
}
