package andro.sidretail;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.UUID;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothDevice;

/** The receipt printer's stand-in: a Bluetooth device "P25" whose socket keeps what it is sent, and the
 *  broadcasts the phone's Bluetooth stack sends about it. */
public final class PrinterP25 {
    public final BluetoothDevice device = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
    /** The one socket the device hands out (the app's createRfcommSocketToServiceRecord gets it too). */
    public BluetoothSocket socket;

    public PrinterP25(boolean paired) throws IOException {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(device).setName("P25");
        shadowOf(device).setBondState(paired ? BluetoothDevice.BOND_BONDED : BluetoothDevice.BOND_NONE);
        shadowOf(device).setCreatedBond(true); // it accepts pairing
        nyala();
    }

    /** Switches the printer on: the next connection gets a new socket. */
    public void nyala() throws IOException {
        ShadowBluetoothDevice.reset();
        socket = device.createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"));
    }

    /** The bytes the printer got so far, one char per byte. */
    public String diterima() throws IOException {
        InputStream in = shadowOf(socket).getOutputStreamSink();
        return new String(in.readNBytes(in.available()), StandardCharsets.ISO_8859_1);
    }

    /** Switches the printer off: connecting to it and sending to it fail. */
    public void mati() throws IOException {
        shadowOf(socket).setConnectException(new IOException("printer mati"));
        socket.close();
        shadowOf(socket).getOutputStreamSink().close();
    }

    public void siar(String action) {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(action).putExtra(BluetoothDevice.EXTRA_DEVICE, device)
                .putExtra(BluetoothDevice.EXTRA_BOND_STATE, device.getBondState()));
        Toko.idle();
    }

    /** A search that finds this printer. */
    public void ditemukan() {
        siar(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
        siar(BluetoothDevice.ACTION_FOUND);
        siar(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
    }
}
