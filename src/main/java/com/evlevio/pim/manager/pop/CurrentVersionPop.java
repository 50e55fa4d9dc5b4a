/*
 * Shows the notes for the installed version as an upgrade-style dialog while the
 * first-boot-for-this-version preference check passes. The dialog title is the version_title
 * string with the version name from Device filled in. The back key is swallowed, so only the
 * dialog button ends it and notifies the callback.
 */
package com.evlevio.pim.manager.pop;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.widget.LinearLayout;

import com.evlevio.pim.R;
import com.evlevio.pim.activity.DialogFactory;
import com.evlevio.pim.activity.view.DefaultPopupWindowAdapter;
import com.evlevio.pim.manager.PimFacadeManager;
import com.evlevio.pim.manager.PreferenceKeyManager;
import com.evlevio.pim.model.Device;

public class CurrentVersionPop extends DefaultPopupWindowAdapter implements IPopupWindow {

	public CurrentVersionPop(final Activity activity, final PimFacadeManager pimFacadeManager, 
			final LinearLayout layout) {
		super(activity, pimFacadeManager, layout);
	}

	@Override
	public boolean canDisplay(final Context context) {
		return PreferenceKeyManager.checkClientFirstBootForVersion(context);
	}
	
	@Override
	public void onDisplay(final CallbackListener callbackListener) {
		// Building and showing the dialog is posted to the UI thread, so onDisplay can be called
		// from any thread.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				AlertDialog dialog = DialogFactory.createAlertUpgradeDialog(activity,
						String.format(activity.getString(R.string.button_version_title), Device.getVersionName(activity, false)), 
						activity.getString(R.string.upgrade_current_content), 
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								// The callback runs before the dialog is dismissed. In
								// PopupWindowFactory that callback records the version as seen and
								// starts the next popup in the chain.
								if (callbackListener != null)
									callbackListener.dismiss();
								
								dialog.dismiss();
							}
						});
				dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
					@Override
					public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
						if (keyCode == KeyEvent.KEYCODE_BACK) {
							// consume the back key so the dialog stays open
							return true;
						}
						return false;
					}
				});
				dialog.show();
			}
		});
	}
}
