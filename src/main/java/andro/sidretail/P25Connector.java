package andro.sidretail;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import java.io.IOException;
import java.io.OutputStream;
import java.util.UUID;

/**
 * Bluetooth serial (SPP) connection to a P25 receipt printer. connect() opens an RFCOMM socket on
 * the calling thread and reports its progress to the listener; sendData() writes the printer bytes
 * to the open socket.
 */
public class P25Connector {

	/** Progress of a printer connection, reported to the screen that asked for it. */
	public interface P25ConnectionListener {
		void onStartConnecting();

		void onConnectionSuccess();

		void onConnectionFailed(String error);

		void onConnectionCancelled();

		void onDisconnected();
	}

	// standard Serial Port Profile UUID
	private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

	private final P25ConnectionListener mListener;
	private BluetoothSocket mSocket;
	private OutputStream mOutputStream;

	public P25Connector(P25ConnectionListener listener) {
		this.mListener = listener;
	}

	public void connect(BluetoothDevice device) throws P25ConnectionException {
		if (isConnected()) {
			throw new P25ConnectionException("Printer sudah terhubung");
		}
		mListener.onStartConnecting();
		BluetoothSocket socket = null;
		try {
			socket = device.createRfcommSocketToServiceRecord(SPP_UUID);
			socket.connect();
			mOutputStream = socket.getOutputStream();
			mSocket = socket;
		} catch (IOException e) {
			if (socket != null) {
				try {
					socket.close();
				} catch (IOException ignored) {
				}
			}
			mOutputStream = null;
			String error = "Gagal koneksi ke printer: " + e.getMessage();
			mListener.onConnectionFailed(error);
			throw new P25ConnectionException(error);
		}
		mListener.onConnectionSuccess();
	}

	public void disconnect() throws P25ConnectionException {
		if (!isConnected()) {
			throw new P25ConnectionException("Printer belum terhubung");
		}
		BluetoothSocket socket = mSocket;
		mSocket = null;
		mOutputStream = null;
		try {
			socket.close();
		} catch (IOException e) {
			throw new P25ConnectionException("Gagal memutus koneksi printer: " + e.getMessage());
		} finally {
			mListener.onDisconnected();
		}
	}

	public boolean isConnected() {
		return mSocket != null;
	}

	public void sendData(byte[] data) throws P25ConnectionException {
		if (!isConnected()) {
			throw new P25ConnectionException("Printer belum terhubung");
		}
		try {
			mOutputStream.write(data);
			mOutputStream.flush();
		} catch (IOException e) {
			throw new P25ConnectionException("Gagal kirim data ke printer: " + e.getMessage());
		}
	}
}
