/*
 * Handles Bluetooth broadcasts for a SetKoneksiActivity and drives its printer scan through the
 * activity's static accessors. A discovery start clears the device list and shows the scan dialog.
 * Each found device is appended to that list. A discovery finish closes the dialog and shows the
 * printers. Once a device reports as bonded, the receiver asks the activity to connect the
 * printer.
 */
package andro.sidretail;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import java.util.ArrayList;

public class SetKoneksiActivityClosure6 extends BroadcastReceiver {
    private final SetKoneksiActivity activity;

    public SetKoneksiActivityClosure6(final SetKoneksiActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onReceive(Context context, Intent intent) {
        final String action = intent.getAction();
        if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
            final int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, Integer.MIN_VALUE);
        }
        else if (BluetoothAdapter.ACTION_DISCOVERY_STARTED.equals(action)) {
            // A new list is made on each discovery start, so devices from an earlier scan do not
            // show up again; the ACTION_FOUND branch adds to this list.
            SetKoneksiActivity.setDeviceList(this.activity, new ArrayList<BluetoothDevice>());
            SetKoneksiActivity.getScanDialog(this.activity).show();
        }
        else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
            SetKoneksiActivity.getScanDialog(this.activity).dismiss();
            // By this point every ACTION_FOUND broadcast of the scan has filled the list that
            // showPrinters presents.
            SetKoneksiActivity.showPrinters(activity);
        }
        else if (BluetoothDevice.ACTION_FOUND.equals(action)) {
            final BluetoothDevice bluetoothDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            SetKoneksiActivity.getDeviceList(this.activity).add(bluetoothDevice);
            // A device with no name gives null here, so the toast reads "Found device null".
            Toast.makeText(this.activity.getApplicationContext(), "Found device " + bluetoothDevice.getName(), Toast.LENGTH_SHORT).show();
        }
        else if (BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(action)) {
            final int bondState = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, Integer.MIN_VALUE);
            // Only BOND_BONDED acts. Bonding, none, or a missing extra (default MIN_VALUE) is
            // ignored.
            if (bondState == BluetoothDevice.BOND_BONDED) {
                Toast.makeText(this.activity.getApplicationContext(), "Paired", Toast.LENGTH_SHORT).show();
                SetKoneksiActivity.connectPrinter(this.activity);
            }
        }
    }
}
