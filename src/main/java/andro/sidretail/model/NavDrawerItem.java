/*
 * Holds one navigation drawer entry: a title, an icon given as an int resource ID, and counter
 * text with a flag for showing it. Every field is mutable through setters, and the counter starts
 * as "0" and hidden.
 */
package andro.sidretail.model;

public class NavDrawerItem {

	private String title;
	private String count = "0";
	private int icon;
	private boolean isCounterVisible = false;
	
	/**
	 * Leaves title null and icon 0 until the setters are called.
	 */
	public NavDrawerItem(){

	}

	/**
	 * Keeps the default counter, so the entry starts with its counter hidden.
	 */
	public NavDrawerItem(String title, int icon){
		this.title = title;
		this.icon = icon;
	}
	
	public NavDrawerItem(String title, int icon, boolean isCounterVisible, String count){
		this.title = title;
		this.icon = icon;
		this.isCounterVisible = isCounterVisible;
		this.count = count;
	}
	
	public String getTitle(){
		return this.title;
	}
	
	public int getIcon(){
		return this.icon;
	}
	
	public String getCount(){
		return this.count;
	}
	
	public boolean getCounterVisibility(){
		return this.isCounterVisible;
	}

	
	public void setTitle(String title){
		this.title = title;
	}
	
	public void setIcon(int icon){
		this.icon = icon;
	}
	
	public void setCount(String count){
		this.count = count;
	}
	
	public void setCounterVisibility(boolean isCounterVisible){
		this.isCounterVisible = isCounterVisible;
	}

	public static final long serialVersionUID = 0;
}
