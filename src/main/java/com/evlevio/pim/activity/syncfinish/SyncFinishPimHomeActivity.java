/*
 * Hosts the sync-finished home screen as two tabs, call log then contacts, driven by a
 * SyncFinishPimHomeViewAdapter. doCreate sets up the adapter, publishes it in a static field,
 * registers the activity with the shared activity manager, adds both tabs and then picks the
 * starting tab from the launching intent. Back sends the task to the background and finishes the
 * activity.
 */
package com.evlevio.pim.activity.syncfinish;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.evlevio.pim.PimActivitysManager;
import com.evlevio.pim.PimApplication;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.core.view.FragmentActivityView;
import com.evlevio.pim.foundation.lang.log.Log;
import com.evlevio.pim.ui.adapter.syncfinish.SyncFinishPimHomeViewAdapter;

public class SyncFinishPimHomeActivity extends FragmentActivityView<SyncFinishPimHomeViewAdapter> {

     private Log logger = Log.build(SyncFinishPimHomeActivity.class);
     /**
      * Assigned in doCreate, so other classes get static access to the adapter of the most
      * recently created instance.
      */
     public static SyncFinishPimHomeViewAdapter homeViewAdapter;
    
    /**
     * The touch listener records these: down values on ACTION_DOWN and move values on each
     * ACTION_MOVE, and ACTION_UP compares the two pairs.
     */
    private float downX;
    private float moveX;
    private float downY;
    private float moveY;
    private PimActivitysManager pimActivitysManager;
    private PreferenceKeyManager preferenceKeyManager ;

    @Override
    protected SyncFinishPimHomeViewAdapter initalizeAdapter() {
        return new SyncFinishPimHomeViewAdapter(this, null);
    }

    @Override
    protected void doCreate(Bundle savedInstanceState, SyncFinishPimHomeViewAdapter adapter) {
        adapter.setup();
        homeViewAdapter = adapter;
        pimActivitysManager = PimActivitysManager.getPimActivitysManagerInstance();
        pimActivitysManager.pushActivity(this);
        adapter.setupCalllogTab(SyncFinishCallLogListFragment.class, savedInstanceState, false);
        adapter.setupContactTab(SyncFinishContactListFragment.class, savedInstanceState, false);
       
        Intent intent =getIntent();
        // A launch without a CurrentTab extra yields -1 and opens tab 1; any other value is used
        // as given, so CurrentTab=0 opens tab 0.
        int CurrentTabId =intent.getIntExtra("CurrentTab", -1);
    	if (CurrentTabId == -1) {
    		adapter.getModel().getTabView().setCurrentTab(1);
    	}else {
    		adapter.getModel().getTabView().setCurrentTab(CurrentTabId);
    	}
    }
    
    @Override
    protected void doResume(SyncFinishPimHomeViewAdapter adapter) {
        super.doResume(adapter);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
        case KeyEvent.KEYCODE_BACK:
            // Finishes after moving the task back; returning true consumes Back so the default
            // handling does not also run.
            moveTaskToBack(false);
            finish();
            return true;

        default:
            return super.onKeyDown(keyCode, event);
        }
    }
    
    @Override
    protected void doDestory(SyncFinishPimHomeViewAdapter adapter) {
        super.doDestory(adapter);
    }
    
    /**
     * Turns a horizontal swipe on the home view into a tab change, keeping the position in the
     * static PimApplication.currentNumber so it wraps across five tabs.
     */
    private void settingTouchListener (final SyncFinishPimHomeViewAdapter adapter) {
        adapter.getPimHomeView().setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View view, MotionEvent motionEvent) {
				switch (motionEvent.getAction()) {
				case MotionEvent.ACTION_DOWN:
					downX = motionEvent.getX();
					downY = motionEvent.getY();
					break;

				case MotionEvent.ACTION_UP:
					// Measures from the press to the last reported move position; when the
					// vertical distance dominates, the gesture falls through unconsumed.
					float xDiff = moveX - downX;
					float yDiff = moveY - downY;
					if (Math.abs(xDiff) > Math.abs(yDiff)) {
						/** 
	                      * Keep the parent from intercepting the horizontal swipe
	                      */  
						adapter.getPimHomeView().getParent()
						.requestDisallowInterceptTouchEvent(true);
						/**
						 *  judge whether it is sliding to left or right;
						 *  the sliding distance must be greater than 100
						 */
						if (xDiff < 0 && Math.abs(xDiff) > 100) {
							/** Conditions for Sliding from right to left */
							PimApplication.currentNumber += 1;
							// Wraps forward modulo 5: a counter of 4 becomes 5 and selects tab 0.
							adapter.getModel()
							.getTabView().setCurrentTab(PimApplication.currentNumber%5);
							return true;
						} else if (xDiff > 0 && Math.abs(xDiff) > 100) {
							/** Conditions for Sliding from left to right */
							PimApplication.currentNumber -= 1;
							// Wraps backward: a counter of 0 becomes -1 here and is reset to 4, so
							// tab 4 is selected.
							if (PimApplication.currentNumber < 0) {
								PimApplication.currentNumber = 4;
							}
							adapter.getModel().getTabView()
							.setCurrentTab(PimApplication.currentNumber%5);
							return true;
						}
					}
					break;

				case MotionEvent.ACTION_MOVE:
					moveX = motionEvent.getX();
					moveY = motionEvent.getY();
					break;
				default:
					break;
				}
				return false;
			}
		});
    }
}
