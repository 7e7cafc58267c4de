/*
 * Holds one sale line item: code, name, quantity, unit, price, two discount values, subtotal, isi
 * and nourut as strings, plus an icon resource id. Callers fill it through setters after the empty
 * constructor and read it back through getters, and no parsing or arithmetic happens here.
 */
package andro.sidretail.modulpenjualan;

import andro.sidretail.R;

public class TambahPenjualan {
	 public static final long serialVersionUID = 0L;
	    private String kodebarang;
		private String namabarang;
		private String qty;
		private String satuan;
		private String harga;
		/**
		 * Both discount values are stored and returned unchanged, and nothing here keeps them
		 * consistent with each other or with subtotal.
		 */
		private String diskon,diskon_rupiah;
		private String subtotal;
		private String isi;
		private String nourut;
		/**
		 * Holds a drawable resource id, not the flag given to setIcon, and stays 0 until setIcon
		 * is called.
		 */
		private int icon;
		
		public String getKodeBarang() {
			return kodebarang;
		}

		public void setKodeBarang(String kodebarang) {
			this.kodebarang = kodebarang;
		}

		public String getNamaBarang() {
			return namabarang;
		}

		public void setNamaBarang(String namabarang) {
			this.namabarang = namabarang;
		}

		public String getQty() {
			return qty;
		}

		public void setQty(String qty) {
			this.qty = qty;
		}
		public String getSatuan() {
			return satuan;
		}

		public void setSatuan(String satuan) {
			this.satuan = satuan;
		}
		public String getHarga() {
			return harga;
		}

		public void setHarga(String harga) {
			this.harga = harga;
		}
		public String getDiskon() {
			return diskon;
		}

		public void setDiskon(String diskon) {
			this.diskon = diskon;
		}
		public String getDiskonRupiah() {
			return diskon_rupiah;
		}

		public void setDiskonRupiah(String diskon_rupiah) {
			this.diskon_rupiah = diskon_rupiah;
		}
		public String getSubtotal() {
			return subtotal;
		}

		public void setSubtotal(String subtotal) {
			this.subtotal = subtotal;
		}
		public String getIsi() {
			return isi;
		}

		public void setIsi(String isi) {
			this.isi = isi;
		}
		public String getNourut() {
			return nourut;
		}

		public void setNourut(String nourut) {
			this.nourut = nourut;
		}
		public int getIcon() {
			return icon;
		}

		// 1 means in stock; any other value means out of stock
		public void setIcon(int i) {
			// Any value besides 1, such as 0 or 2, selects buy_not_stok, so after a call icon is
			// always one of two drawables.
			if (i==1) {
				icon = R.drawable.buy_on_stok;
			} else {
				icon = R.drawable.buy_not_stok;
			}
			
		}
	    
	    
		/**
		 * Leaves every String field null and icon 0, and the getters return these until set.
		 */
		public TambahPenjualan() {
			 
		}
	    
		
	
}
