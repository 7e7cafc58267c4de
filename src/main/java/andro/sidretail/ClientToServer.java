package andro.sidretail;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

import org.apache.http.NameValuePair;

/**
 * Shared state and helpers for talking to the servers: the local web service (HTTP, relative to
 * urlserver) and the P2P relay (TCP commands built into perintah_p2p).
 */
public class ClientToServer {

	// "http://<ipaddres>/" (local web service), set at login
	public static String urlserver = "";
	// "http://<ipaddres>/p2pserver" (where the .svid results are served), set at login
	public static String url_download = "";
	// last P2P command built for KoneksiTcp.sendMessage
	public static String perintah_p2p = "";
	// key (result file name) of the last data_sql command: the server writes <nama_tabel>.svid
	public static String nama_tabel = "";
	// reply that kirim_ipku waits for, set by data_sql_responnya_apa
	public static String respon_p2p = "";
	// drawer section shown by DataGridFragment
	public static String jenistransaksi = "";
	// store's name (from the login)
	public static String server = "";
	public static String operator = "";
	public static String kas_terpilih = "";

	public static String eksekusiHttpGet(String url) throws Exception {
		return bacaUrl(urlserver + url);
	}

	// GET of a whole address (the fetch tasks are handed urlserver + path)
	public static String bacaUrl(String alamat) throws Exception {
		HttpURLConnection conn = (HttpURLConnection) new URL(alamat).openConnection();
		conn.setConnectTimeout(30000);
		conn.setReadTimeout(30000);
		return bacaRespon(conn);
	}

	public static String eksekusiHttpPost(String url, List<NameValuePair> params) throws Exception {
		StringBuilder isi = new StringBuilder();
		for (NameValuePair param : params) {
			if (isi.length() > 0) isi.append("&");
			isi.append(URLEncoder.encode(param.getName(), "UTF-8")).append("=");
			isi.append(URLEncoder.encode(param.getValue() == null ? "" : param.getValue(), "UTF-8"));
		}
		byte[] data = isi.toString().getBytes("UTF-8");

		HttpURLConnection conn = (HttpURLConnection) new URL(urlserver + url).openConnection();
		conn.setConnectTimeout(30000);
		conn.setReadTimeout(30000);
		conn.setRequestMethod("POST");
		conn.setDoOutput(true);
		conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
		conn.setFixedLengthStreamingMode(data.length);
		OutputStream out = conn.getOutputStream();
		out.write(data);
		out.close();
		return bacaRespon(conn);
	}

	// body of the reply, lines joined without line breaks (as readURL does)
	private static String bacaRespon(HttpURLConnection conn) throws Exception {
		StringBuilder hasil = new StringBuilder();
		try {
			BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
			String baris;
			while ((baris = in.readLine()) != null)
				hasil.append(baris);
			in.close();
		} finally {
			conn.disconnect();
		}
		return hasil.toString();
	}

	/**
	 * Query whose result the store server writes to <nama_tabel>.svid (a zip holding <nama_tabel>.json).
	 */
	public static void data_sql(String nama_tabel, String perintah) {
		ClientToServer.nama_tabel = nama_tabel;
		perintah_p2p = "sql_select_out#" + SetKoneksiActivity.operator + "#d#" + SetKoneksiActivity.usertujuan
				+ "#k#" + nama_tabel + "#t#0#l#50#s#json#f#" + perintah;
	}

	/**
	 * Custom command for the server tujuan ("all" or the store), answered with respon on success.
	 */
	public static void data_sql_responnya_apa(String tujuan, String perintah, String respon) {
		respon_p2p = respon;
		perintah_p2p = "sql_select_out#" + SetKoneksiActivity.operator + "#d#" + tujuan
				+ "#k##t##l##s#XML#f#" + perintah;
	}

	/**
	 * Sends perintah in a session of its own and returns the reply (respon_p2p on success).
	 */
	public static String kirim_ipku(String perintah) {
		String hasil;
		KoneksiTcp baru = new KoneksiTcp();
		if (baru.connected) {
			if (baru.verified) {
				hasil = baru.sendMessage(perintah, respon_p2p);
			} else {
				hasil = "Otorisasi gagal...";
			}
		} else {
			hasil = "Koneksi gagal...";
		}
		baru.close();
		return hasil;
	}
}
