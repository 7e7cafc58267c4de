/*
 * Launch screen for connection settings, login and an optional receipt printer. onCreate loads the
 * saved settings into the static fields and the form, reads the open invoice code from
 * temp_faktur.txt, attaches button listeners, and sets up the printer scan: dialogs, a
 * P25Connector and the broadcast receiver SetKoneksiActivityClosure6. formlistransaksi reads the
 * form back, saves it, tests the login with a KoneksiTcp session, and on success fills the
 * ClientToServer URLs and names before starting MainActivity. The static fields are global state
 * read elsewhere, e.g. ClientToServer.data_sql uses operator and usertujuan. The static helper
 * methods at the end give listener classes access to private members.
 */
package andro.sidretail;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.Settings;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * Launcher: connection settings (host, port, operator, password, local/internet), optional Bluetooth
 * receipt printer, and the login to the P2P server before the main menu opens.
 */
public class SetKoneksiActivity extends Activity {

	// connection settings (restored from the preferences in onCreate)
	public static String konekvia = "";
	/**
	 * ClientToServer.data_sql puts this into every P2P command it builds.
	 */
	public static String operator = "";
	public static String password = "";
	/**
	 * Boxed Integer; its default of 2000 matches the preference default.
	 */
	public static Integer port = 2000;
	public static String ipaddres = "";
	// store name sent by the P2P server at login (LIST_USER#...#<store>)
	public static String usertujuan = "";
	public static String server = "";
	public static String imei_hp = "";
	public static String nama_toko = "";
	public static String alamat_toko = "";
	public static String telp_toko = "";
	// open sales invoice (also kept in temp_faktur.txt) and stock correction
	public static String kode = "";
	public static String kode_koreksi = "";
	public static String posisi_lokasi_stok_koreksi = "";
	public static String form_view_barang_tampil_stok = "";
	public static String pengirim = "";
	public static String pembayaran = "0";
	public static boolean header_transaksi = false;
	// MainActivity section to open (0 = data barang, 1 = data pelanggan, 4 = data penjualan)
	public static int otomatis_mulai_index = 0;
	// receipt printer
	public static boolean cetak_struk = false;
	/**
	 * Static and shared; the latest onCreate replaces it with a connector whose listener is
	 * SetKoneksiActivityClosure2.
	 */
	public static P25Connector mConnector;

	/**
	 * The keys read in onCreate are the same ones formlistransaksi writes.
	 */
	private static final String PREFS = "set_koneksi";

	private EditText ipaddresText;
	private EditText portText;
	private EditText operatorText;
	private EditText passwordText;
	private RadioGroup konekviaGroup;
	private CheckBox remember;

	private BluetoothAdapter mBluetoothAdapter;
	private BroadcastReceiver mReceiver;
	private ProgressDialog mProgressDlg;
	private ProgressDialog mConnectingDlg;
	private ArrayList<BluetoothDevice> mDeviceList = new ArrayList<BluetoothDevice>();
	private BluetoothDevice mDevice;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// network calls run on the UI thread
		StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
		setContentView(R.layout.set_koneksi);

		ipaddresText = (EditText) findViewById(R.id.set_koneksi_ipaddres);
		portText = (EditText) findViewById(R.id.set_koneksi_port);
		operatorText = (EditText) findViewById(R.id.set_koneksi_operator);
		passwordText = (EditText) findViewById(R.id.set_koneksi_password);
		konekviaGroup = (RadioGroup) findViewById(R.id.set_koneksi_konekvia);
		remember = (CheckBox) findViewById(R.id.set_koneksi_remember);

		SharedPreferences pref = getSharedPreferences(PREFS, MODE_PRIVATE);
		ipaddres = pref.getString("ipaddres", "127.0.0.1");
		port = pref.getInt("port", 2000);
		operator = pref.getString("operator", "");
		password = pref.getString("password", "");
		konekvia = pref.getString("konekvia", "local");
		cetak_struk = pref.getBoolean("cetak_struk", false);

		ipaddresText.setText(ipaddres);
		portText.setText(port.toString());
		operatorText.setText(operator);
		passwordText.setText(password);
		konekviaGroup.check(konekvia.equals("internet") ? R.id.set_koneksi_internet : R.id.set_koneksi_local);
		// The checkbox held in remember carries the cetak_struk flag, both here and in
		// formlistransaksi.
		remember.setChecked(cetak_struk);

		// the open invoice survives a restart
		try {
			BufferedReader in = new BufferedReader(new InputStreamReader(openFileInput("temp_faktur.txt")));
			// Only the first line counts, trimmed; "  F001 " gives kode "F001", and an empty or
			// missing file gives "", since FileNotFoundException is an IOException.
			String baris = in.readLine();
			in.close();
			kode = (baris == null) ? "" : baris.trim();
		} catch (IOException e) {
			kode = "";
		}

		((Button) findViewById(R.id.set_koneksi_bmasuk)).setOnClickListener(new SetKoneksiActivityClosure3(this, remember));
		((Button) findViewById(R.id.set_koneksi_bscan)).setOnClickListener(new SetKoneksiActivityClosure4(this));
		((Button) findViewById(R.id.set_koneksi_bkeluar)).setOnClickListener(new SetKoneksiActivityClosure5(this));

		// mReceiver starts null on each new instance, so every new instance builds its own
		// dialogs, connector and receiver here.
		if (mReceiver == null) {
			mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
			mConnector = new P25Connector(new SetKoneksiActivityClosure2(this));

			mProgressDlg = new ProgressDialog(this);
			mProgressDlg.setMessage("Mencari printer bluetooth...");
			mProgressDlg.setCancelable(false);
			mProgressDlg.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new SetKoneksiActivityClosure(this));

			mConnectingDlg = new ProgressDialog(this);
			mConnectingDlg.setMessage("Menghubungkan printer...");
			mConnectingDlg.setCancelable(false);

			IntentFilter filter = new IntentFilter();
			filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
			filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
			filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
			filter.addAction(BluetoothDevice.ACTION_FOUND);
			filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
			mReceiver = new SetKoneksiActivityClosure6(this);
			// Registered once per instance and unregistered in onDestroy only when it was set.
			registerReceiver(mReceiver, filter);
		}
	}

	@Override
	protected void onDestroy() {
		if (mReceiver != null) {
			unregisterReceiver(mReceiver);
		}
		super.onDestroy();
	}

	/**
	 * Stores the settings, logs in to the P2P server and opens the main menu; on failure a dialog
	 * tells why and the settings screen stays.
	 */
	public void formlistransaksi() {
		try {
			// " 2000 " trims to 2000; empty or non-numeric text throws, shows the toast and
			// returns before anything is saved or sent.
			port = Integer.valueOf(portText.getText().toString().trim());
		} catch (NumberFormatException e) {
			Toast.makeText(getApplicationContext(), "Port tidak valid", Toast.LENGTH_SHORT).show();
			return;
		}
		ipaddres = ipaddresText.getText().toString().trim();
		operator = operatorText.getText().toString().trim();
		// Not trimmed, unlike the other fields, so leading or trailing spaces are part of the
		// password.
		password = passwordText.getText().toString();
		konekvia = (konekviaGroup.getCheckedRadioButtonId() == R.id.set_koneksi_internet) ? "internet" : "local";
		cetak_struk = remember.isChecked();

		// commit writes the settings before the login attempt, so they are kept even when the
		// login fails.
		getSharedPreferences(PREFS, MODE_PRIVATE).edit()
				.putString("ipaddres", ipaddres)
				.putInt("port", port)
				.putString("operator", operator)
				.putString("password", password)
				.putString("konekvia", konekvia)
				.putBoolean("cetak_struk", cetak_struk)
				.commit();

		// The connected and verified flags read right after construction pick the branch, and each
		// branch closes the session, which here only tests the login.
		KoneksiTcp baru = new KoneksiTcp();
		if (baru.connected) {
			if (baru.verified) {
				baru.close();
				// usertujuan was filled during the login, and the same store name goes into
				// server, nama_toko and ClientToServer.server.
				server = usertujuan;
				nama_toko = usertujuan;
				ClientToServer.server = usertujuan;
				ClientToServer.urlserver = "http://" + ipaddres + "/";
				ClientToServer.url_download = "http://" + ipaddres + "/p2pserver";
				MainActivity.kodeakses = operator;
				String id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
				// A null ANDROID_ID becomes "" so imei_hp is never null.
				imei_hp = (id == null) ? "" : id;
				// Each login starts a new transaction header with payment reset to "0".
				header_transaksi = true;
				pembayaran = "0";

				Intent startNewActivityOpen = new Intent(this, MainActivity.class);
				// This screen is not finished, so Back from the menu returns to the settings.
				startActivity(startNewActivityOpen);
			} else {
				baru.close();
				new AlertDialog.Builder(this)
						.setTitle("Otorisasi gagal...")
						.setMessage("Operator atau password salah, atau belum terdaftar")
						.setPositiveButton("OK", new SetKoneksiActivityClosure8(this))
						.show();
			}
		} else {
			baru.close();
			new AlertDialog.Builder(this)
					.setTitle("Koneksi gagal...")
					.setMessage("Tidak ada respon dari server " + ipaddres + ":" + port)
					.setPositiveButton("Ulangi", new SetKoneksiActivityClosure9(this))
					.setNegativeButton("Batal", new SetKoneksiActivityClosure7(this))
					.show();
		}
	}

	/**
	 * Connects the chosen printer; one not yet paired is paired first and SetKoneksiActivityClosure6
	 * connects it once the pairing is done. A printer still connected (e.g. after a failed login) is kept.
	 */
	private void connect() {
		// A printer still connected needs no new connection, so this path goes straight to the
		// login.
		if (mConnector.isConnected()) {
			formlistransaksi();
			return;
		}
		if (mDevice == null) {
			Toast.makeText(getApplicationContext(), "Pilih printer dulu (Scan printer)", Toast.LENGTH_SHORT).show();
			return;
		}
		// Pairing runs in the background; the receiver calls connect() again once the device is
		// bonded, and it then passes this check.
		if (mDevice.getBondState() != BluetoothDevice.BOND_BONDED) {
			mDevice.createBond();
			return;
		}
		try {
			mConnector.connect(mDevice);
		} catch (P25ConnectionException e) {
			// The connector's listener has already been told of the failure; the toast shows the
			// exception's message.
			Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
		}
	}

	// the printers found by the scan, to pick one
	private void tampilkanPrinter() {
		// An empty scan only shows a toast; no dialog opens.
		if (mDeviceList.isEmpty()) {
			Toast.makeText(getApplicationContext(), "Printer tidak ditemukan", Toast.LENGTH_SHORT).show();
			return;
		}
		String[] nama = new String[mDeviceList.size()];
		for (int i = 0; i < mDeviceList.size(); i++) {
			// A device with no name shows as "null" above its address.
			nama[i] = mDeviceList.get(i).getName() + "\n" + mDeviceList.get(i).getAddress();
		}
		new AlertDialog.Builder(this)
				.setTitle("Pilih printer")
				.setItems(nama, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// which indexes mDeviceList as it is when the row is tapped, the same list
						// the names were built from unless setDeviceList has replaced it since.
						mDevice = mDeviceList.get(which);
						connect();
					}
				})
				.setNegativeButton("Batal", new SetKoneksiActivityClosure10(this))
				.show();
	}

	/**
	 * These static helpers let listener and receiver classes outside this class read and replace
	 * private members, and call its private methods.
	 */
	public static BluetoothAdapter getBluetoothAdapter(SetKoneksiActivity activity) {
		return activity.mBluetoothAdapter;
	}

	public static ProgressDialog getConnectingDialog(SetKoneksiActivity activity) {
		return activity.mConnectingDlg;
	}

	public static void connectPrinter(SetKoneksiActivity activity) {
		activity.connect();
	}

	public static ArrayList<BluetoothDevice> getDeviceList(SetKoneksiActivity activity) {
		return activity.mDeviceList;
	}

	/**
	 * Returns the list it was given, so a caller can assign and use it in one expression.
	 */
	public static ArrayList<BluetoothDevice> setDeviceList(SetKoneksiActivity activity, ArrayList<BluetoothDevice> list) {
		activity.mDeviceList = list;
		return list;
	}

	public static ProgressDialog getScanDialog(SetKoneksiActivity activity) {
		return activity.mProgressDlg;
	}

	public static void showPrinters(SetKoneksiActivity activity) {
		activity.tampilkanPrinter();
	}
}
