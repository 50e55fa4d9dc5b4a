/*
 * Popup that runs the adapter's upgrade check. It is eligible only when the user has not opted out
 * of upgrade checks and the first-upgrade flag is set. onDisplay finishes immediately through the
 * callback when there is no network connection; otherwise it runs upgrade on an AsyncTask and
 * passes the callback through to it.
 */
package com.evlevio.pim.manager.pop;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.widget.LinearLayout;

import com.evlevio.pim.activity.view.DefaultPopupWindowAdapter;
import com.evlevio.pim.core.net.Connection;
import com.evlevio.pim.manager.PimFacadeManager;
import com.evlevio.pim.manager.PreferenceKeyManager;

public class UpgradePop extends DefaultPopupWindowAdapter implements IPopupWindow {
	
	private Handler handler;
	
	public UpgradePop(final Activity activity, final Handler handler, final PimFacadeManager pimFacadeManager, 
			final LinearLayout layout) {
		super(activity, handler, pimFacadeManager, layout, true);
		this.handler = handler;
	}
	
	@Override
	public boolean canDisplay(final Context context) {
		// The never-check opt-out overrides the first-upgrade flag.
		if (PreferenceKeyManager.checkClientNeverCheckUpgrade(context))
			return false;
		
		return PreferenceKeyManager.checkClientFirstUpgrade(context);
	}
	
	@Override
	public void onDisplay(final CallbackListener callbackListener) {
		// With no connection the callback fires at once, so PopupWindowFactory clears the upgrade
		// flag and moves on without checking for an upgrade.
		if (!checkConnection()) {
			if (callbackListener != null)
				callbackListener.dismiss();
			
			return;
		}
		
		new AsyncTask<Void, Void, Void>() {
			@Override
			protected Void doInBackground(Void... params) {
				try {
					upgrade(activity, handler, pimFacadeManager, callbackListener);
				} catch (Exception e) { }
				
				return null;
			}
		}.execute();
	}
	
	private boolean checkConnection() {
		Connection networkConnection = Connection.getInstance(activity);
		return networkConnection.isConnected();
	}
}
