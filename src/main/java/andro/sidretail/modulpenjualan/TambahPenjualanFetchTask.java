/*
 * Fetches a sale's lines in the background and hands them to a listener. doInBackground returns
 * the raw JSON text and records any failure in pesan_gagal and ulangi. onPostExecute then runs on
 * the UI thread: it either reports onFetchFailure with that message and retry flag, or parses the
 * text into TambahPenjualan objects and passes the list and its size to onFetchComplete.
 */
package andro.sidretail.modulpenjualan;

import andro.sidretail.KoneksiTcp;
import andro.sidretail.SetKoneksiActivity;
import andro.sidretail.downloadExtractFile;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

// Loads the lines of the open invoice (SetKoneksiActivity.kode): local mode reads
// proses.php?aksi=list-item-transaksi, internet mode has the store server write
// list-item-transaksi.svid and reads that file. The header (second url) is read by
// TambahPenjualanActivity.tampilkan_header_transaksi once the lines are shown.
public class TambahPenjualanFetchTask extends AsyncTask<String, Void, String> {
	private final TambahPenjualanFetchListener listener;
	/**
	 * Empty means success. Set during doInBackground, it is read later in onPostExecute.
	 */
	private String pesan_gagal;
	/**
	 * Whether the failure may be retried. It is false only for an authorisation failure, and
	 * onPostExecute also passes false for an empty result.
	 */
	private boolean ulangi;

	public TambahPenjualanFetchTask(TambahPenjualanFetchListener listener) {
		this.listener = listener;
	}

	@Override
	protected String doInBackground(String... params) {
		// Reset at the start of each run, so a reused instance does not report an old failure.
		pesan_gagal = "";
		ulangi = true;
		String url = params[0];
		if (SetKoneksiActivity.konekvia.equals("local")) {
			String hasil = DataPenjualanFetchTask.ambilData(url);
			// An empty reply is marked as a failure but still returned; onPostExecute then stops
			// at the failure check.
			if (hasil.equals("")) {
				pesan_gagal = "Gagal mengambil data dari server";
			}
			return hasil;
		}
		KoneksiTcp baru = new KoneksiTcp();
		if (!baru.connected) {
			baru.close();
			pesan_gagal = "Koneksi ke server gagal";
			return "";
		}
		if (!baru.verified) {
			baru.close();
			pesan_gagal = "Otorisasi Gagal";
			// A rejected login is not offered a retry; a refused connection is.
			ulangi = false;
			return "";
		}
		String sql = "select kode_barang,nama_barang,qty,satuan,harga,subtotal,isi,nourut from itempenjualan where kode='"
				+ SetKoneksiActivity.kode.trim().replace("'", "''") + "' order by nourut";
		// The statement goes after #f#, the name list-item-transaksi after #k#, and #s#json asks
		// for JSON. Any reply other than SQL_SUKSES_TERKIRIM becomes the failure message as it
		// stands.
		String hasil = baru.sendMessage("sql_select_out#" + SetKoneksiActivity.operator + "#d#" + SetKoneksiActivity.usertujuan
				+ "#k#list-item-transaksi#t#0#l#50#s#json#f#" + sql, "SQL_SUKSES_TERKIRIM");
		baru.close();
		if (!hasil.equals("SQL_SUKSES_TERKIRIM")) {
			pesan_gagal = hasil;
			return "";
		}
		// Created only for its effect on url; the text is then read back with readTxt, whose
		// marker replies are checked next.
		new downloadExtractFile(url);
		hasil = downloadExtractFile.readTxt("");
		if (hasil.equals("FILE NOT FOUND") || hasil.equals("ERROR")) {
			pesan_gagal = "Gagal mengambil data dari server";
			return "";
		}
		return hasil;
	}

	@Override
	protected void onPostExecute(String hasil) {
		// Any recorded failure skips parsing.
		if (!pesan_gagal.equals("")) {
			listener.onFetchFailure(pesan_gagal, ulangi);
			return;
		}
		List<TambahPenjualan> data = new ArrayList<TambahPenjualan>();
		try {
			JSONArray jArray = new JSONArray(hasil);
			for (int i = 0; i < jArray.length(); i++) {
				JSONObject baris = jArray.getJSONObject(i);
				TambahPenjualan item = new TambahPenjualan();
				item.setKodeBarang(baris.getString("kode_barang"));
				item.setNamaBarang(baris.getString("nama_barang"));
				item.setQty(baris.getString("qty"));
				item.setSatuan(baris.getString("satuan"));
				item.setHarga(baris.getString("harga"));
				// Only the two discount keys are optional and default to "0"; any other missing
				// key throws and fails the whole parse.
				item.setDiskon(baris.optString("diskon", "0"));
				item.setDiskonRupiah(baris.optString("diskon_rupiah", "0"));
				item.setSubtotal(baris.getString("subtotal"));
				item.setIsi(baris.getString("isi"));
				item.setNourut(baris.getString("nourut"));
				// Each row gets the same icon value, 1.
				item.setIcon(1);
				data.add(item);
			}
		} catch (Exception e) {
			// Unparseable text or a missing key gives a failure the user may retry.
			listener.onFetchFailure("Data dari server tidak bisa dibaca", true);
			return;
		}
		// An empty array counts as a failure without retry.
		if (data.size() == 0) {
			listener.onFetchFailure("Tidak ada data", false);
			return;
		}
		listener.onFetchComplete(data, data.size());
	}
}
