/*
 * Finds and connects a Bluetooth receipt printer. The search button starts discovery, and
 * PrintNotaClosure3 answers the broadcasts: it replaces arrayOfFoundBluetoothDevice and shows
 * selectPrinterDialog when discovery starts, adds each found device, and dismisses the dialog when
 * discovery ends. The dismiss listener then snapshots the found devices into daftarTampil and
 * lists them. Tapping a row stores printerTerpilih and calls connect(), which pairs first when
 * needed; the receiver calls connect() again once bonded. PrintNotaClosure2 reports connector
 * progress through progressDialog.
 */
package andro.sidretail;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.DialogInterface;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Printer screen: searches for Bluetooth printers, lists the ones found and connects the one the
 * user picks (pairing it first when needed) through P25Connector.
 */
public class PrintNota extends Activity {

	/**
	 * Package-private so PrintNotaClosure2 and PrintNotaClosure3 can reach these three fields
	 * directly.
	 */
	ProgressDialog progressDialog;
	Dialog selectPrinterDialog;
	/**
	 * Replaced by a new list at each discovery start, never cleared in place.
	 */
	ArrayList<BluetoothDevice> arrayOfFoundBluetoothDevice = new ArrayList<BluetoothDevice>();

	private BluetoothAdapter mBluetoothAdapter;
	private P25Connector mConnector;
	private PrintNotaClosure3 mReceiver;
	// the devices shown in the list, in list order
	private ArrayList<BluetoothDevice> daftarTampil = new ArrayList<BluetoothDevice>();
	private BluetoothDevice printerTerpilih;
	private ListView daftarPrinter;
	private TextView status;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.print_nota);

		mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
		status = (TextView) findViewById(R.id.print_nota_status);
		daftarPrinter = (ListView) findViewById(R.id.print_nota_daftar_printer);

		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage("Menghubungkan ke printer...");
		// Not cancelable, so only the connector listener's callbacks dismiss it.
		progressDialog.setCancelable(false);

		selectPrinterDialog = new AlertDialog.Builder(this)
				.setTitle("Pilih Printer")
				.setMessage("Mencari printer bluetooth...")
				.setNegativeButton("Batal", new PrintNotaClosure(this))
				.create();
		// once the search ends (or is closed) the printers found so far are listed to choose from
		selectPrinterDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			public void onDismiss(DialogInterface dialog) {
				tampilkanDaftarPrinter();
			}
		});

		// PrintNotaClosure2 shows progressDialog when connecting starts and dismisses it when
		// connecting ends.
		mConnector = new P25Connector(new PrintNotaClosure2(this));

		daftarPrinter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The position indexes daftarTampil, the same snapshot the adapter was built from,
				// so rows and devices stay aligned even while discovery adds more.
				printerTerpilih = daftarTampil.get(position);
				connect();
			}
		});

		Button bcari = (Button) findViewById(R.id.print_nota_bcari);
		bcari.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				cariPrinter();
			}
		});

		IntentFilter filter = new IntentFilter();
		filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
		filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
		filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
		filter.addAction(BluetoothDevice.ACTION_FOUND);
		filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
		mReceiver = new PrintNotaClosure3(this);
		// Stays registered for the activity's life and is removed in onDestroy.
		registerReceiver(mReceiver, filter);
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(mReceiver);
		if (mBluetoothAdapter != null) {
			mBluetoothAdapter.cancelDiscovery();
		}
		// disconnect throws when nothing is connected, hence the check; a failure here is only
		// logged.
		if (mConnector.isConnected()) {
			try {
				mConnector.disconnect();
			} catch (P25ConnectionException e) {
				e.printStackTrace();
			}
		}
		super.onDestroy();
	}

	// start a Bluetooth search; PrintNotaClosure3 receives what it finds
	private void cariPrinter() {
		if (mBluetoothAdapter == null) {
			status.setText("Bluetooth tidak tersedia");
			return;
		}
		if (!mBluetoothAdapter.isEnabled()) {
			status.setText("Bluetooth belum aktif");
			return;
		}
		// The progress UI comes from the broadcasts: only a discovery that actually starts shows
		// selectPrinterDialog.
		mBluetoothAdapter.startDiscovery();
	}

	private void tampilkanDaftarPrinter() {
		// A copy, so devices added by a later or still-running discovery cannot shift the rows the
		// user is tapping.
		daftarTampil = new ArrayList<BluetoothDevice>(arrayOfFoundBluetoothDevice);
		ArrayList<String> nama = new ArrayList<String>();
		for (BluetoothDevice device : daftarTampil) {
			// getName can be null, and then the row reads "null" above the address.
			nama.add(device.getName() + "\n" + device.getAddress());
		}
		daftarPrinter.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, nama));
		status.setText("Printer ditemukan: " + daftarTampil.size());
	}

	/**
	 * Connects the chosen printer. A printer not yet paired is paired first; PrintNotaClosure3 calls
	 * connect() again once the pairing is done.
	 */
	void connect() {
		if (printerTerpilih == null) {
			return;
		}
		// createBond pairs in the background; printerTerpilih is kept so the receiver's call on
		// BOND_BONDED comes back here and passes this check.
		if (printerTerpilih.getBondState() != BluetoothDevice.BOND_BONDED) {
			status.setText("Pairing dengan " + printerTerpilih.getName() + "...");
			printerTerpilih.createBond();
			return;
		}
		// A running discovery slows an RFCOMM connection, so it is stopped first.
		mBluetoothAdapter.cancelDiscovery();
		try {
			if (mConnector.isConnected()) {
				// connect throws while a printer is connected, so the old one is dropped first,
				// which also shows the disconnect toast.
				mConnector.disconnect();
			}
			mConnector.connect(printerTerpilih);
			status.setText("Terhubung ke " + printerTerpilih.getName());
		} catch (P25ConnectionException e) {
			// The listener has already dismissed progressDialog by now, so only the status line
			// shows the failure.
			status.setText(e.getError());
		}
	}
}
