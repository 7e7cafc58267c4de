/*
 * Fetches the sales list text in the background, then on the UI thread turns it into DataPenjualan
 * rows and a total for DataPenjualanFetchListener. doInBackground only fetches and records any
 * failure in pesan_gagal and ulangi. onPostExecute checks those first, so a non-empty pesan_gagal
 * ends in onFetchFailure without parsing.
 */
package andro.sidretail.modulpenjualan;

import andro.sidretail.ClientToServer;
import andro.sidretail.KoneksiTcp;
import andro.sidretail.SetKoneksiActivity;
import andro.sidretail.downloadExtractFile;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

// Loads today's sales of this operator: local mode reads proses.php?aksi=list-transaksi,
// internet mode has the store server write penjualan.svid and reads that file.
public class DataPenjualanFetchTask extends AsyncTask<String, Void, String> {
	private final DataPenjualanFetchListener listener;
	private String pesan_gagal;
	private boolean ulangi;

	public DataPenjualanFetchTask(DataPenjualanFetchListener listener) {
		this.listener = listener;
	}

	@Override
	protected String doInBackground(String... params) {
		// pesan_gagal must be non-null for the check in onPostExecute, and ulangi starts out
		// allowing a retry.
		pesan_gagal = "";
		ulangi = true;
		String url = params[0];
		if (SetKoneksiActivity.konekvia.equals("local")) {
			String hasil = ambilData(url);
			// An empty reply, including the one ambilData returns after an exception, counts as a
			// failure.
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
			// A failed verification is reported without retry, unlike a failed connection.
			ulangi = false;
			return "";
		}
		// Both values sit inside SQL string literals with single quotes doubled, so a'b becomes
		// a''b.
		String sql = "select kode,tanggal,IFNULL(nama_pelanggan,'') as nama_pelanggan,IFNULL(jumlah,0) as jumlah,lunas from penjualan where tanggal='"
				+ String.valueOf(DataPenjualanActivity.tglsekarang).replace("'", "''") + "' and operator='"
				+ String.valueOf(SetKoneksiActivity.operator).replace("'", "''") + "' order by kode";
		String hasil = baru.sendMessage("sql_select_out#" + SetKoneksiActivity.operator + "#d#" + SetKoneksiActivity.usertujuan
				+ "#k#penjualan#t#0#l#50#s#json#f#" + sql, "SQL_SUKSES_TERKIRIM");
		baru.close();
		// Any reply other than the expected acknowledgement is itself used as the failure message.
		if (!hasil.equals("SQL_SUKSES_TERKIRIM")) {
			pesan_gagal = hasil;
			return "";
		}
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
		if (!pesan_gagal.equals("")) {
			listener.onFetchFailure(pesan_gagal, ulangi);
			return;
		}
		List<DataPenjualan> data = new ArrayList<DataPenjualan>();
		double totalpenjualan = 0;
		try {
			JSONArray jArray = new JSONArray(hasil);
			for (int i = 0; i < jArray.length(); i++) {
				JSONObject baris = jArray.getJSONObject(i);
				DataPenjualan penjualan = new DataPenjualan();
				penjualan.setNoFaktur(baris.getString("kode"));
				penjualan.setTanggal(baris.getString("tanggal"));
				penjualan.setPelanggan(baris.optString("nama_pelanggan", ""));
				penjualan.setJumlah(baris.getString("jumlah"));
				// Only the exact text True gives icon 1; anything else, including a missing lunas,
				// gives icon 2.
				penjualan.setIcon(baris.optString("lunas", "").equals("True") ? 1 : 2);
				// jumlah must parse as a number; one bad row fails the whole list with a retryable
				// message.
				totalpenjualan = totalpenjualan + Double.parseDouble(baris.getString("jumlah"));
				data.add(penjualan);
			}
		} catch (Exception e) {
			listener.onFetchFailure("Data dari server tidak bisa dibaca", true);
			return;
		}
		if (data.size() == 0) {
			// An empty result is reported without retry.
			listener.onFetchFailure("Tidak ada data", false);
			return;
		}
		listener.onFetchComplete(data, totalpenjualan, data.size());
	}

	static String ambilData(String alamat) {
		try {
			return ClientToServer.bacaUrl(alamat).trim();
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}
}
