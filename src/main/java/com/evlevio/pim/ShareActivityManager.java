/*
 * Tracks two separate groups of activities in static lists, reached through a lazily created
 * singleton, so that each group can be finished together. A list is created on the first push to
 * it. Pop and exit then act on whatever has been pushed to that list.
 */
package com.evlevio.pim;

import android.app.Activity;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class ShareActivityManager {
	/**
	 * These lists are static, so they hold strong references to pushed activities until the
	 * activities are popped or the list is reset.
	 */
	private static List<Activity> chooseContactOneActivity;
	private static List<Activity> chooseContactTwoActivity;
	private static ShareActivityManager instance;
	
	private ShareActivityManager() {
		super();
	}
	
	public static ShareActivityManager getPimActivitysManagerInstance(){
		if (instance == null) {
			instance = new ShareActivityManager();
		}
		return instance;
	}
	
	public void popOneActivity(Activity act) {
		if (null != act) {
			chooseContactOneActivity.remove(act);
		}
	}
	
	public void popTwoActivity(Activity act) {
		if (null != act) {
			chooseContactTwoActivity.remove(act);
		}
	}
	
	public void pushOneActivity(Activity act){
		if(chooseContactOneActivity == null){ 
			chooseContactOneActivity = new LinkedList<Activity>();
		}
		chooseContactOneActivity.add(act);
	}
	
	public void pushTwoActivity(Activity act){
		if(chooseContactTwoActivity == null){ 
			chooseContactTwoActivity = new LinkedList<Activity>();
		}
		chooseContactTwoActivity.add(act);
	}
	
	/**
	 * Replaces the list without finishing anything, so activities that were already pushed stay
	 * open.
	 */
	public void removeAllOneActivity(){
		chooseContactOneActivity = new ArrayList();
	}
	public void removeAllTwoActivity(){
		chooseContactTwoActivity = new ArrayList();
	}
	/**
	 * Finishes every pushed activity that is not already finishing, but leaves it in the list;
	 * removeAllOneActivity is what empties the list.
	 */
	public void exitOneAllActivity(){
		if (chooseContactOneActivity != null) {
			for (Activity activity : chooseContactOneActivity) {
				if (!activity.isFinishing()) {
					activity.finish();
				}
				
			}
		}
		
	}
	
	public void exitTwoAllActivity(){
		if (chooseContactTwoActivity != null) {
			for (Activity activity : chooseContactTwoActivity) {
				if (!activity.isFinishing()) {
					activity.finish();
				}
				
			}
		}
	}

}
