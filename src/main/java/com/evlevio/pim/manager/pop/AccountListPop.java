/*
 * Popup that asks the user which accounts to display, offered while the first-choose-accounts
 * preference check passes. onDisplay builds the chooser view through the adapter and wraps it in
 * an alert dialog. The dialog's button closes it and notifies the callback, and the back key is
 * swallowed, so the button is the only way out.
 */
package com.evlevio.pim.manager.pop;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.evlevio.pim.R;
import com.evlevio.pim.activity.DialogFactory;
import com.evlevio.pim.activity.view.DefaultPopupWindowAdapter;
import com.evlevio.pim.manager.PimFacadeManager;
import com.evlevio.pim.manager.PreferenceKeyManager;

public class AccountListPop extends DefaultPopupWindowAdapter implements IPopupWindow {
	
	public AccountListPop(final Activity activity, final PimFacadeManager pimFacadeManager, final LinearLayout layout) {
		super(activity, pimFacadeManager, layout);
	}

	@Override
	public boolean canDisplay(final Context context) {
		return PreferenceKeyManager.checkClientFirstChooseAccounts(context);
	}
	
	@Override
	public void onDisplay(final CallbackListener callbackListener) {
		final View popView = super.createChooseDisplayAccount(null);
		
		// With no view there is no dialog to wait on, so the callback fires at once and the caller
		// can move on.
		if (popView == null) {
			if (callbackListener != null) 
				callbackListener.dismiss();
		} else {
			AlertDialog dialog = DialogFactory.createAlertDialog(activity, 
					activity.getString(R.string.contact_setting_account_list), 
					popView, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								// The dialog is closed before the callback runs, so a caller that
								// opens the next popup from the callback does not stack it over
								// this one.
								dialog.dismiss();
								if (callbackListener != null)
									callbackListener.dismiss();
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
	}
}
