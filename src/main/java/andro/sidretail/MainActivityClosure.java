package andro.sidretail;

import android.app.Activity;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

public class MainActivityClosure extends ActionBarDrawerToggle
{
	
    public static final long serialVersionUID = 0L;

    public final andro.sidretail.MainActivity mainActivity;
	
	public MainActivityClosure(andro.sidretail.MainActivity p25Activity, Activity activity, DrawerLayout drawerLayout, int drawerImageRes, int openDrawerContentDescRes, int closeDrawerContentDescRes) 
	{
        super(activity, drawerLayout, drawerImageRes, openDrawerContentDescRes, closeDrawerContentDescRes);
        mainActivity = p25Activity;
    }

    @Override
    public void onDrawerClosed(View view)
	{
        final MainActivity mainActivity = this.mainActivity;
        mainActivity.getActionBar().setTitle(MainActivity.access$100(mainActivity));
	    mainActivity.invalidateOptionsMenu();
    }

    @Override
    public void onDrawerOpened(View drawerView)
	{
        final MainActivity mainActivity = this.mainActivity;
        mainActivity.getActionBar().setTitle(MainActivity.access$200(mainActivity));
	    mainActivity.invalidateOptionsMenu();
    }
}
