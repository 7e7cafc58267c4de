/*
 * Switches the action bar title whenever the navigation drawer opens or closes: it shows the
 * section title when closed and the drawer title when open, both read through static MainActivity
 * accessors given the held activity.
 */
package andro.sidretail;

import android.app.Activity;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

public class MainActivityClosure extends ActionBarDrawerToggle
{
	
    public static final long serialVersionUID = 0L;

    public final MainActivity mainActivity;
	
	public MainActivityClosure(MainActivity mainActivity, Activity activity, DrawerLayout drawerLayout, int drawerImageRes, int openDrawerContentDescRes, int closeDrawerContentDescRes) 
	{
        super(activity, drawerLayout, drawerImageRes, openDrawerContentDescRes, closeDrawerContentDescRes);
        this.mainActivity = mainActivity;
    }

    @Override
    public void onDrawerClosed(View view)
	{
        mainActivity.getActionBar().setTitle(MainActivity.getSectionTitle(mainActivity));
	    mainActivity.invalidateOptionsMenu();
    }

    @Override
    public void onDrawerOpened(View drawerView)
	{
        mainActivity.getActionBar().setTitle(MainActivity.getDrawerTitle(mainActivity));
	    mainActivity.invalidateOptionsMenu();
    }
}
