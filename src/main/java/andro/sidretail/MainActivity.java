/*
 * Builds the main screen around a navigation drawer and swaps sections into R.id.frame_container.
 * onCreate fills the drawer from R.array.nav_drawer_items and routes every row click to
 * displayView, which maps a position either to a fragment or to starting DataPenjualanActivity.
 * Grid sections share a single DataGridFragment type and tell it which records to show through the
 * static ClientToServer.jenistransaksi, set just before the fragment is made. MainActivityClosure
 * receives drawer events and must be kept in step through onPostCreate, onConfigurationChanged and
 * onOptionsItemSelected. The two titles are exposed through static accessors for code outside the
 * class.
 */
package andro.sidretail;

import andro.sidretail.datagrid.DataGridFragment;
import andro.sidretail.grafik.GrafikFragment;
import andro.sidretail.model.NavDrawerItem;
import andro.sidretail.modulpenjualan.DataPenjualanActivity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Main menu: a drawer of sections (data grids, the chart and the sales list); it opens on
 * SetKoneksiActivity.otomatis_mulai_index.
 */
public class MainActivity extends Activity {

	// the logged-in operator, key of his row in table level
	public static String kodeakses = "";

	private DrawerLayout mDrawerLayout;
	private ListView mDrawerList;
	/**
	 * Needs syncState in onPostCreate, onConfigurationChanged on rotation, and the first look at
	 * option items so the home button opens the drawer.
	 */
	private MainActivityClosure mDrawerToggle;
	// title of the drawer while open, and of the current section
	private CharSequence mDrawerTitle;
	private CharSequence mTitle;
	private String[] navMenuTitles;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		// Both start as the activity title; only setTitle changes mTitle afterwards, and
		// mDrawerTitle keeps the activity title.
		mTitle = mDrawerTitle = getTitle();
		navMenuTitles = getResources().getStringArray(R.array.nav_drawer_items);

		mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		mDrawerList = (ListView) findViewById(R.id.list_slidermenu);

		ArrayList<NavDrawerItem> navDrawerItems = new ArrayList<NavDrawerItem>();
		// Every row gets the launcher icon, and rows follow the string array's order, so a row's
		// position is the same number displayView switches on.
		for (String judul : navMenuTitles) {
			navDrawerItems.add(new NavDrawerItem(judul, R.drawable.ic_launcher));
		}
		mDrawerList.setAdapter(new NavDrawerListAdapter(this, navDrawerItems));
		mDrawerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				displayView(position);
			}
		});

		getActionBar().setDisplayHomeAsUpEnabled(true);
		getActionBar().setHomeButtonEnabled(true);

		mDrawerToggle = new MainActivityClosure(this, this, mDrawerLayout, R.drawable.ic_drawer,
				R.string.drawer_open, R.string.drawer_close);
		mDrawerLayout.setDrawerListener(mDrawerToggle);

		// Only a fresh start opens the default section; after recreation the fragment manager
		// restores the fragment that was showing.
		if (savedInstanceState == null) {
			displayView(SetKoneksiActivity.otomatis_mulai_index);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// the chart section has no add, search or filter
		if (!(getFragmentManager().findFragmentById(R.id.frame_container) instanceof GrafikFragment)) {
			getMenuInflater().inflate(R.menu.main, menu);
		}
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The toggle gets the first look, so a home-button tap opening or closing the drawer is
		// consumed here.
		if (mDrawerToggle.onOptionsItemSelected(item)) {
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// Run after state restore so the drawer indicator matches whether the drawer is open.
		mDrawerToggle.syncState();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		mDrawerToggle.onConfigurationChanged(newConfig);
	}

	@Override
	public void setTitle(CharSequence title) {
		mTitle = title;
		getActionBar().setTitle(mTitle);
	}

	// shows the section at position (order of R.array.nav_drawer_items)
	private void displayView(int position) {
		// Stays null only for position 9 and unknown positions, and both return early, so replace
		// below always gets a fragment.
		Fragment fragment = null;
		switch (position) {
		case 0:
			fragment = dataGrid("data_barang");
			break;
		case 1:
			fragment = dataGrid("data_pelanggan");
			break;
		case 2:
			fragment = dataGrid("data_pengeluaran");
			break;
		case 3:
			fragment = dataGrid("data_mutasikas");
			break;
		case 4:
			fragment = dataGrid("data_penjualan");
			break;
		case 5:
			fragment = dataGrid("data_kas");
			break;
		case 6:
			fragment = dataGrid("data_lapkas");
			break;
		case 7:
			fragment = dataGrid("data_supplier");
			break;
		case 8:
			fragment = new GrafikFragment();
			break;
		case 9:
			// Starting the sales activity leaves the current fragment, checked row and title
			// unchanged.
			mDrawerLayout.closeDrawer(mDrawerList);
			startActivity(new Intent(this, DataPenjualanActivity.class));
			return;
		default:
			// An unknown position changes nothing and leaves the drawer as it was.
			return;
		}
		getFragmentManager().beginTransaction().replace(R.id.frame_container, fragment).commit();
		mDrawerList.setItemChecked(position, true);
		mDrawerList.setSelection(position);
		// Goes through the setTitle override, so mTitle holds the section title for
		// getSectionTitle.
		setTitle(navMenuTitles[position]);
		mDrawerLayout.closeDrawer(mDrawerList);
	}

	// DataGridFragment lists the records of ClientToServer.jenistransaksi
	private Fragment dataGrid(String jenistransaksi) {
		// A static field holds the section, so it is always the last section chosen; e.g. position
		// 1 leaves "data_pelanggan" there.
		ClientToServer.jenistransaksi = jenistransaksi;
		// no search of another section carries over
		ClientToServer.perintah_p2p = "";
		return new DataGridFragment();
	}

	public static CharSequence getSectionTitle(MainActivity activity) {
		return activity.mTitle;
	}

	public static CharSequence getDrawerTitle(MainActivity activity) {
		return activity.mDrawerTitle;
	}

	// one drawer row: icon, title and (when visible) counter
	private static class NavDrawerListAdapter extends ArrayAdapter<NavDrawerItem> {

		NavDrawerListAdapter(Context context, ArrayList<NavDrawerItem> items) {
			super(context, R.layout.drawer_list_item, items);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// ListView hands back recycled rows; one is inflated only when none is given, and
			// every field is rewritten so a reused row shows none of its old values.
			if (convertView == null) {
				convertView = LayoutInflater.from(getContext()).inflate(R.layout.drawer_list_item, parent, false);
			}
			NavDrawerItem item = getItem(position);
			((ImageView) convertView.findViewById(R.id.drawer_list_item_icon)).setImageResource(item.getIcon());
			((TextView) convertView.findViewById(R.id.drawer_list_item_title)).setText(item.getTitle());
			TextView counter = (TextView) convertView.findViewById(R.id.drawer_list_item_counter);
			counter.setText(item.getCount());
			// GONE, unlike INVISIBLE, gives the hidden counter's space to the title.
			counter.setVisibility(item.getCounterVisibility() ? View.VISIBLE : View.GONE);
			return convertView;
		}
	}
}
