/*
 * Common base for the app's screens. onCreate fetches the shared contact cache, creates the facade
 * manager and registers a data-changed listener, then lets the subclass build its UI in doOnCreate
 * and supply an optional quick panel. Showing the panel hides the parent's tab widget and hiding
 * it restores the widget. MENU toggles the panel; Back closes it, re-runs onResume during a
 * contact search, or goes to exit confirmation depending on isHintExitDialog. onDestroy
 * unregisters the listener and clears the panel.
 */
package com.evlevio.pim.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.evlevio.pim.R;
import com.evlevio.pim.activity.view.QuickPanel;
import com.evlevio.pim.manager.ContactCacheManager;
import com.evlevio.pim.manager.PimDataChangedAdapter;
import com.evlevio.pim.manager.PimDataChangedListener;
import com.evlevio.pim.manager.PimFacadeManager;

import roboguice.activity.RoboActivity;

public abstract class BasePimActivity extends RoboActivity {

	public static final String LOG_TAG = BasePimActivity.class.getName();
	public static final int GROUP_CONTACT_CHOOSER_OK = 10;
	public static final int GROUP_EDIT_SUCCESS = 20;

	protected PimFacadeManager pimFacadeManager;
	protected ContactCacheManager contactCacheManager;
	protected QuickPanel quickPanel;
	protected HomeActivity parent;

	protected PimDataChangedListener pimDataChangedListener;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Null when the activity is not hosted in a tab. The listeners below then do nothing when
		// they fire.
		contactCacheManager = ContactCacheManager.Factory
				.getInstance(getApplicationContext());
		this.parent = (HomeActivity) getParent();
		// The anonymous listener below can capture only a final local, so this copy holds the same
		// value as this.parent.
		final HomeActivity parent = (HomeActivity) getParent();
		pimFacadeManager = PimFacadeManager.create(getApplicationContext(),
				contactCacheManager);
		pimDataChangedListener = createChangedListener();
		// Subclasses can change the listener through createChangedListener; BaseSyncPimActivity
		// also swaps it after this method returns.
		pimFacadeManager.addPimDataChangedListener(pimDataChangedListener);
		doOnCreate(savedInstanceState);
		// Looked up after doOnCreate so the subclass's layout already exists; a state listener the
		// subclass set itself is kept.
		quickPanel = findQuickPanel();
		if (quickPanel != null && quickPanel.getStateChangedListener() == null) {
			quickPanel
					.setStateChangedListener(new QuickPanel.StateChangedListener() {
						@Override
						public void onShow() {
							if (parent != null) {
								parent.hideTabWidget();
							}
						}

						@Override
						public void onHide() {
							if (parent != null) {
								parent.showTabWidget();
							}
						}
					});
		}
	}

	@Override
	protected void onDestroy() {
		pimFacadeManager.removePimDataChangedListener(pimDataChangedListener);
		super.onDestroy();
		// findQuickPanel is asked again instead of reading the field, so whatever panel the
		// subclass reports now is cleared.
		if (findQuickPanel() != null) {
			findQuickPanel().clear();
		}
		System.gc();
	}

	protected abstract void doOnCreate(Bundle savedInstanceState);

	protected abstract QuickPanel findQuickPanel();

	protected PimDataChangedListener createChangedListener() {
		return new PimDataChangedAdapter();
	}

	protected boolean isHintExitDialog() {
		return true;
	}
	
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		boolean bl = false;
		// MENU with a panel is consumed and returns true without reaching the superclass.
		if (quickPanel != null && keyCode == KeyEvent.KEYCODE_MENU) {
			quickPanel.toggle();
			bl = true;
		} else {
			if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && this.getCurrentFocus() != null) {
				// Right-arrow clicks the item_right_image inside the focused view, if it has one,
				// and the event still goes on to the superclass.
				View view = this.getCurrentFocus().findFocus().findViewById(R.id.item_right_image);
				if (view != null) {
					ImageView imageView = (ImageView)view;
					imageView.performClick();
				}
			}
			bl = super.onKeyUp(keyCode, event);
		}
		return bl;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Starting at true means closing the panel or re-running onResume consumes the key.
		boolean bl = true;
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
				&& quickPanel != null && quickPanel.isShown()) {
			quickPanel.hide();
		} else if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
				&& this instanceof BaseContactActivity) {
			BaseContactActivity contactActivity = (BaseContactActivity)this;
			if(contactActivity.checkSearchEditTextNotEmpty()){
				contactActivity.onResume();
			}else{
				bl = isHintExitDialog() ? DialogFactory.showExitConfirmationDialog(this, keyCode, event) : super.onKeyDown(keyCode, event);
			}
		}else{
			// Any key other than Back reaches this branch as well. When isHintExitDialog is true,
			// the key code and event are handed to DialogFactory and its result is returned.
			bl = isHintExitDialog() ? DialogFactory.showExitConfirmationDialog(this, keyCode, event) : super.onKeyDown(keyCode, event);
		}
		return bl;
	}
}
