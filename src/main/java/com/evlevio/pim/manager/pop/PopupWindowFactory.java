/*
 * Shows the startup popups one at a time. popWindow checks the current-version popup, then SIM
 * import, then upgrade, shows the first that can display, and returns. That popup's callback
 * updates the preference its canDisplay reads and then calls popWindow again. Once none is
 * eligible, or something throws, the caller's callback is notified. Contacts are refreshed only if
 * show() ran first and found the SIM import eligible. For example, with both the version notes and
 * SIM import pending, pop2 shows, its dismiss marks the version as seen, the next pass shows pop3,
 * and once its flag is cleared a pass with no upgrade pending ends the chain.
 */
package com.evlevio.pim.manager.pop;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.evlevio.pim.activity.ContactListActivity;
import com.evlevio.pim.activity.view.PopupWindowView;
import com.evlevio.pim.manager.PimFacadeManager;
import com.evlevio.pim.manager.PreferenceKeyManager;

public class PopupWindowFactory {

	private static final String LOG_TAG = PopupWindowFactory.class.getName();
	
	private Activity activity;
	private PimFacadeManager pimFacadeManager;
	private PopupWindowView.PopupContactConfigWindow popWindow;
	
	private IPopupWindow pop1;
	private IPopupWindow pop2;
	private IPopupWindow pop3;
	
	/**
	 * This is set only by show(). It records eligibility before the SIM popup's own callback
	 * clears its preference.
	 */
	private boolean refreshContacts = false;
	
	public PopupWindowFactory(Activity activity, Handler handler,
			final PimFacadeManager pimFacadeManager) {
		this.activity = activity;
		this.pimFacadeManager = pimFacadeManager;
		this.refreshContacts = false;
		
		// A single full-size white vertical layout is shared by all three popups.
		final LinearLayout layout = new LinearLayout(activity);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
    	params.gravity = Gravity.CENTER;
    	layout.setLayoutParams(params);
    	layout.setBackgroundColor(Color.WHITE);
    	layout.setOrientation(LinearLayout.VERTICAL);
    	
    	pop1 = new UpgradePop(activity, handler, pimFacadeManager, layout);
    	pop2 = new CurrentVersionPop(activity, pimFacadeManager, layout);
    	pop3 = new ImportSIMContactsPop(activity, handler, pimFacadeManager, layout);
	}

	private void clear() {
	}
	
	/**
	 * show() does not display anything. It only notes whether the SIM import will be offered, so
	 * that contacts are refreshed when the chain ends.
	 */
	public PopupWindowFactory show() {
		if (pop3.canDisplay(activity))
			this.refreshContacts = true;
		
		return this;
	}
	
	public PopupWindowFactory popWindow(final IPopupWindow.CallbackListener callbackListener) {
		try {
			clear();
			
	    	if (pop2.canDisplay(activity)) {
	    		pop2.onDisplay(new IPopupWindow.CallbackListener() {
					@Override
					public void dismiss() {
						// The preference is updated before re-entering popWindow. Otherwise pop2
						// would still pass canDisplay and be shown again.
						PreferenceKeyManager.setClientFirstBootForVersion(activity);
				    	popWindow(callbackListener);
					}
				});
	    		
	    		return this;
	    	}
	    	
	    	if (pop3.canDisplay(activity)) {
	    		pop3.onDisplay(new IPopupWindow.CallbackListener() {
					@Override
					public void dismiss() {
						PreferenceKeyManager.setClientFirstImportSIM(activity, false);
				    	popWindow(callbackListener);
					}
				});
	    		
	    		return this;
	    	}
	    	
	    	// The upgrade popup runs only on the contact list screen. Like the others, it returns
	    	// once shown, and its callback continues the chain.
	    	if (pop1.canDisplay(activity) && activity instanceof ContactListActivity) {
	    		pop1.onDisplay(new IPopupWindow.CallbackListener() {
					@Override
					public void dismiss() {
						PreferenceKeyManager.setClientFirstUpgrade(activity, false);
				    	popWindow(callbackListener);
					}
				});
	    		
	    		return this;
	    	}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		if (callbackListener != null)
			callbackListener.dismiss();
		
		if (popWindow != null)
			popWindow.dismiss();
		
		// The contact list is refreshed once, after the last popup, rather than right after the
		// import.
		if (refreshContacts) {
			Log.v(LOG_TAG, "pop window refresh contact");
			pimFacadeManager.notifyContactChanged();
		}
		
		return this;
	}
}
