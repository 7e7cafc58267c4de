/*
 * Dialog button listener that closes the dialog it belongs to and then stops the Bluetooth device
 * scan, using the adapter reached through the owning SetKoneksiActivity. When the static $change
 * hook is set, construction and clicks are both forwarded to it instead of running the local body.
 */
package andro.sidretail;

import android.content.DialogInterface;

import com.android.tools.fd.runtime.IncrementalChange;

/**
 * Dismisses the dialog and stops Bluetooth discovery.
 * 
 */
public class SetKoneksiActivityClosure implements DialogInterface.OnClickListener {
	// Instant Run hook; when set, calls are forwarded to the patched code
	public static transient volatile IncrementalChange $change;
	public static final long serialVersionUID = 0L;
	public final SetKoneksiActivity activity;

	public SetKoneksiActivityClosure(SetKoneksiActivity paramSetKoneksiActivity) {
		// The volatile hook is read once into a local, so the null check and the dispatch calls
		// use the same value even if the field changes in between.
		IncrementalChange localIncrementalChange = $change;
		this.activity = paramSetKoneksiActivity;
		if (localIncrementalChange != null) {
			Object[] arrayOfObject = (Object[]) localIncrementalChange
					._access$dispatch(
							"init$args.([Landro/sidretail/SetKoneksiActivity$1;Landro/sidretail/SetKoneksiActivity;[Ljava/lang/Object;)Ljava/lang/Object;",
							new Object[] { null, paramSetKoneksiActivity,
									new Object[0] });
			// init$args returns an array whose first element is the argument array for init$body,
			// and slot 0 of that array is filled with this instance before init$body runs.
			Object[] dispatchResult = (Object[]) arrayOfObject[0];
			dispatchResult[0] = this;
			localIncrementalChange
					._access$dispatch(
							"init$body.(Landro/sidretail/SetKoneksiActivity$1;Landro/sidretail/SetKoneksiActivity;[Ljava/lang/Object;)V",
							dispatchResult);
		}
	}

	@Override
	public void onClick(DialogInterface paramDialogInterface, int paramInt) {
		IncrementalChange localIncrementalChange = $change;
		if (localIncrementalChange != null) {
			localIncrementalChange._access$dispatch(
					"onClick.(Landroid/content/DialogInterface;I)V", new Object[] {
							this, paramDialogInterface, paramInt });
		} else {
			paramDialogInterface.dismiss();
			// The scan is cancelled on the adapter from SetKoneksiActivity.getBluetoothAdapter,
			// and SetKoneksiActivityClosure4 starts a scan through that same accessor.
			SetKoneksiActivity.getBluetoothAdapter(this.activity).cancelDiscovery();
		}
	}
}
