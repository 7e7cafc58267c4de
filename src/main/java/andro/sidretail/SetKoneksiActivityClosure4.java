/*
 * Button listener that starts a Bluetooth device scan on the adapter returned by
 * SetKoneksiActivity.getBluetoothAdapter. SetKoneksiActivityClosure cancels a scan through the
 * same accessor when its dialog button is pressed. When $change is set, construction and clicks go
 * to the IncrementalChange dispatcher.
 */
package andro.sidretail;

import android.view.View;

import com.android.tools.fd.runtime.IncrementalChange;

public class SetKoneksiActivityClosure4 implements
View.OnClickListener {
	// Instant Run hook; when set, calls are forwarded to the patched code
	public static transient volatile IncrementalChange $change;
	public static final long serialVersionUID = 0L;
	public final SetKoneksiActivity activity;

	public SetKoneksiActivityClosure4(SetKoneksiActivity paramSetKoneksiActivity) {
		IncrementalChange localIncrementalChange = $change;

		// The activity is assigned before the hook check, so onClick can reach the adapter
		// whichever constructor path ran.
		this.activity = paramSetKoneksiActivity;

		if (localIncrementalChange != null) {
			Object[] arrayOfObject = (Object[]) localIncrementalChange
					._access$dispatch(
							"init$args.([Landro/sidretail/SetKoneksiActivity$4;Landro/sidretail/SetKoneksiActivity;[Ljava/lang/Object;)Ljava/lang/Object;",
							new Object[] { null, paramSetKoneksiActivity,
									new Object[0] });

			// The first element returned by init$args is the argument array for init$body, and
			// slot 0 is set to this instance.
			Object[] dispatchResult = (Object[]) arrayOfObject[0];

			dispatchResult[0] = this;

			localIncrementalChange
					._access$dispatch(
							"init$body.(Landro/sidretail/SetKoneksiActivity$4;Landro/sidretail/SetKoneksiActivity;[Ljava/lang/Object;)V",
							dispatchResult);
		}
	}

	@Override
	public void onClick(View paramView) {
		IncrementalChange localIncrementalChange = $change;
		// The dispatcher receives this followed by the clicked view; otherwise each click calls
		// startDiscovery on the adapter.
		if (localIncrementalChange != null)
			localIncrementalChange._access$dispatch(
					"onClick.(Landroid/view/View;)V", new Object[] { this,
							paramView });
		else
			SetKoneksiActivity.getBluetoothAdapter(this.activity).startDiscovery();
	}
}
