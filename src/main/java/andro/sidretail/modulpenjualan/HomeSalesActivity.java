package andro.sidretail.modulpenjualan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Home of the sales module: its screen is the list of sales (DataPenjualanActivity).
 */
public class HomeSalesActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent startNewActivityOpen = new Intent(this, DataPenjualanActivity.class);
		startActivity(startNewActivityOpen);
		finish();
	}
}
