/*
 * Click listener that decides how SetKoneksiActivity continues. When the given CheckBox is ticked,
 * it asks the activity to connect to the printer; otherwise it goes straight to the transaction
 * form. Construction and clicks are forwarded to the IncrementalChange dispatcher when $change is
 * set.
 */
package andro.sidretail;

import android.view.View;
import android.widget.CheckBox;

import com.android.tools.fd.runtime.IncrementalChange;

public class SetKoneksiActivityClosure3 implements View.OnClickListener {
	// Instant Run hook; when set, calls are forwarded to the patched code
	public static transient volatile IncrementalChange $change;
	public static final long serialVersionUID = 0L;
	public final SetKoneksiActivity activity;
	public final CheckBox remember;

	public SetKoneksiActivityClosure3(SetKoneksiActivity paramSetKoneksiActivity,
			CheckBox paramCheckBox) {
		IncrementalChange localIncrementalChange = $change;

		this.activity = paramSetKoneksiActivity;

		// The CheckBox itself is stored rather than its state, so onClick reads whether it is
		// checked at the moment of each click.
		this.remember = paramCheckBox;

		if (localIncrementalChange != null) {
			Object[] arrayOfObject = (Object[]) localIncrementalChange
					._access$dispatch(
							"init$args.([Landro/sidretail/SetKoneksiActivity$3;Landro/sidretail/SetKoneksiActivity;Landroid/widget/CheckBox;[Ljava/lang/Object;)Ljava/lang/Object;",
							new Object[] { null, paramSetKoneksiActivity,
									paramCheckBox, new Object[0] });

			// The first element from init$args is the argument array for init$body, and slot 0 is
			// set to this instance.
			Object[] dispatchResult = (Object[]) arrayOfObject[0];

			dispatchResult[0] = this;

			localIncrementalChange
					._access$dispatch(
							"init$body.(Landro/sidretail/SetKoneksiActivity$3;Landro/sidretail/SetKoneksiActivity;Landroid/widget/CheckBox;[Ljava/lang/Object;)V",
							dispatchResult);
		}
	}

	@Override
	public void onClick(View paramView) {
		IncrementalChange localIncrementalChange = $change;
		if (localIncrementalChange != null) {
			localIncrementalChange._access$dispatch(
					"onClick.(Landroid/view/View;)V", new Object[] { this,
							paramView });
		} else if (this.remember.isChecked()) {
			// A ticked box connects through the static SetKoneksiActivity.connectPrinter, and this
			// branch does not open the form itself.
			SetKoneksiActivity.connectPrinter(this.activity);
		} else {
			// An unticked box skips the printer connection entirely and opens the transaction form
			// at once.
			this.activity.formlistransaksi();
		}
	}
}
