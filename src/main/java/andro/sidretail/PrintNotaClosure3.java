/*
 * Handles Bluetooth broadcasts for PrintNota and drives its printer discovery flow. A discovery
 * start replaces the shared device list and shows selectPrinterDialog. Each found device is added
 * to that list and announced, and the end of discovery dismisses the dialog. When a device's bond
 * state becomes bonded, PrintNota's connect() is called.
 */
package andro.sidretail;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import java.util.ArrayList;

public class PrintNotaClosure3 extends BroadcastReceiver {

   public final PrintNota this$0;

   public PrintNotaClosure3(PrintNota this$0) {
      this.this$0 = this$0;
   }

   public void onReceive(Context context, Intent intent) {
         String action = intent.getAction();
         if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
            intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
         } else if (BluetoothAdapter.ACTION_DISCOVERY_STARTED.equals(action)) {
            // Start a fresh list of found devices for this discovery run
            this$0.arrayOfFoundBluetoothDevice = new ArrayList<BluetoothDevice>();
            this$0.selectPrinterDialog.show();
         } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
            this$0.selectPrinterDialog.dismiss();
         } else if (BluetoothDevice.ACTION_FOUND.equals(action)) {
            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            // Devices go into the list created at the latest discovery start, so the list holds
            // only the current run's devices.
            this$0.arrayOfFoundBluetoothDevice.add(device);
            // getName() can return null, in which case the toast reads "Found device null".
            Toast.makeText(this$0.getApplicationContext(), "Found device " + device.getName(),
                  Toast.LENGTH_SHORT).show();
         } else if (BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(action)) {
            int state = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.ERROR);
            // Only the change to bonded triggers connect(); the bonding and unbonded states are
            // ignored.
            if (state == BluetoothDevice.BOND_BONDED) {
               Toast.makeText(this$0.getApplicationContext(), "Paired", Toast.LENGTH_SHORT).show();
               this$0.connect();
            }
         }
      }
}
