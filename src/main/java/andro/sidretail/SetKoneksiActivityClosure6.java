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
            final int intExtra = intent.getIntExtra("android.bluetooth.adapter.extra.STATE", Integer.MIN_VALUE);
        }
        else if (BluetoothAdapter.ACTION_DISCOVERY_STARTED.equals(action)) {
            SetKoneksiActivity.access$302(this.activity, new ArrayList<BluetoothDevice>());
            SetKoneksiActivity.access$400(this.activity).show();
        }
        else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
            SetKoneksiActivity.access$400(this.activity).dismiss();
            SetKoneksiActivity.access$500(activity);
        }
        else if ("android.bluetooth.device.action.FOUND".equals(action)) {
            final BluetoothDevice bluetoothDevice = (BluetoothDevice)intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE");
            SetKoneksiActivity.access$300(this.activity).add(bluetoothDevice);
            Toast.makeText(this.activity.getApplicationContext(), "Found device " + bluetoothDevice.getName(), Toast.LENGTH_SHORT).show();
        }
        else if ("android.bluetooth.device.action.BOND_STATE_CHANGED".equals(action)) {
            final int intExtra2 = intent.getIntExtra("android.bluetooth.device.extra.BOND_STATE", Integer.MIN_VALUE);
            // 12 = BluetoothDevice.BOND_BONDED
            if (intExtra2 == 12) {
                Toast.makeText(this.activity.getApplicationContext(), "Paired", Toast.LENGTH_SHORT).show();
                SetKoneksiActivity.access$200(this.activity);
            }
        }
    }
}
