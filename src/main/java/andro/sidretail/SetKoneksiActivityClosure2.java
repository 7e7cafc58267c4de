/*
 * Receives the P25Connector connection lifecycle for SetKoneksiActivity and reflects it in the UI.
 * The activity's connecting dialog is shown when a connection starts and dismissed when the
 * connection succeeds, fails or is cancelled. A successful connection also shows a toast and opens
 * the transaction form through formlistransaksi, while a disconnect only shows a toast. Like the
 * constructor, every callback is forwarded to the IncrementalChange dispatcher instead when the
 * static $change hook is set.
 */
package andro.sidretail;

import android.widget.Toast;

import com.android.tools.fd.runtime.IncrementalChange;

/**
 * P25 connection Listener implementation
 *
 */
public class SetKoneksiActivityClosure2 implements
P25Connector.P25ConnectionListener {
	// Instant Run hook; when set, calls are forwarded to the patched code
	public static transient volatile IncrementalChange $change;
	public static final long serialVersionUID = 0L;
	public final SetKoneksiActivity activity;

	public SetKoneksiActivityClosure2(SetKoneksiActivity paramSetKoneksiActivity) {
		IncrementalChange localIncrementalChange = $change;
		this.activity = paramSetKoneksiActivity;
		if (localIncrementalChange != null) {

			Object[] arrayOfObject = (Object[]) localIncrementalChange
					._access$dispatch(
							"init$args.([Landro/sidretail/SetKoneksiActivity$2;Landro/sidretail/SetKoneksiActivity;[Ljava/lang/Object;)Ljava/lang/Object;",
							new Object[] { null, paramSetKoneksiActivity, new Object[0] });

			// The first element returned by init$args is the argument array for init$body, and
			// slot 0 of it receives this instance.
			Object dispatchResult[] = (Object[]) arrayOfObject[0];
			dispatchResult[0] = this;
			localIncrementalChange
					._access$dispatch(
							"init$body.(Landro/sidretail/SetKoneksiActivity$2;Landro/sidretail/SetKoneksiActivity;[Ljava/lang/Object;)V",
							dispatchResult);
		}
	}

	@Override
	public void onStartConnecting() {
		IncrementalChange localIncrementalChange = $change;
		// Each callback here acts on the dialog returned by SetKoneksiActivity.getConnectingDialog
		// for the stored activity.
		if (localIncrementalChange != null)
			localIncrementalChange._access$dispatch("onStartConnecting.()V",
					new Object[] { this });
		else
			SetKoneksiActivity.getConnectingDialog(this.activity).show();
	}

	@Override
	public void onConnectionSuccess() {
		IncrementalChange localIncrementalChange = $change;
		if (localIncrementalChange != null) {
			localIncrementalChange._access$dispatch("onConnectionSuccess.()V",
					new Object[] { this });
		} else {
			// The dialog is dismissed before the toast appears and before formlistransaksi opens
			// the next screen, so it is already closed when the transaction form comes up.
			SetKoneksiActivity.getConnectingDialog(this.activity).dismiss();
			Toast.makeText(this.activity.getApplicationContext(),
					"Koneksi Ke bluetooth sukses, membuka program",
					Toast.LENGTH_SHORT).show();
			// SetKoneksiActivityClosure3 also calls formlistransaksi directly when its remember
			// box is unchecked.
			this.activity.formlistransaksi();
		}
	}

	@Override
	public void onConnectionFailed(String paramString) {
		IncrementalChange localIncrementalChange = $change;
		// Locally only the dialog is closed, and paramString reaches code only through the
		// dispatcher.
		if (localIncrementalChange != null)
			localIncrementalChange._access$dispatch(
					"onConnectionFailed.(Ljava/lang/String;)V", new Object[] {
							this, paramString });
		else
			SetKoneksiActivity.getConnectingDialog(this.activity).dismiss();
	}

	@Override
	public void onConnectionCancelled() {
		IncrementalChange localIncrementalChange = $change;
		if (localIncrementalChange != null)
			localIncrementalChange._access$dispatch("onConnectionCancelled.()V",
					new Object[] { this });
		else
			SetKoneksiActivity.getConnectingDialog(this.activity).dismiss();
	}

	@Override
	public void onDisconnected() {
		IncrementalChange localIncrementalChange = $change;
		// A disconnect neither reopens the connecting dialog nor leaves the current screen; it
		// only shows a short toast.
		if (localIncrementalChange != null)
			localIncrementalChange._access$dispatch("onDisconnected.()V",
					new Object[] { this });
		else
			Toast.makeText(this.activity.getApplicationContext(),
					"Koneksi ke bluetooth terputus", Toast.LENGTH_SHORT).show();
	}
}
