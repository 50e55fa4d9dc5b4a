/*
 * Offers to import contacts from a UIM card. canDisplay requires the first-import preference, a
 * CDMA phone whose card is not absent, and a non-zero count from numberContactsOfUIM. The confirm
 * dialog's positive button hands the callback to createUIMCardImport, and its negative button only
 * dismisses the dialog and notifies the callback. Both buttons do their work on an AsyncTask.
 * Unlike the other popups, the back key here acts like the negative button instead of being
 * swallowed.
 */
package com.evlevio.pim.manager.pop;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.widget.LinearLayout;

import com.evlevio.pim.R;
import com.evlevio.pim.activity.DialogFactory;
import com.evlevio.pim.activity.view.DefaultPopupWindowAdapter;
import com.evlevio.pim.manager.PimFacadeManager;
import com.evlevio.pim.manager.PreferenceKeyManager;

public class ImportSIMContactsPop extends DefaultPopupWindowAdapter implements IPopupWindow {
	
	private Handler handler;
	
	public ImportSIMContactsPop(final Activity activity, final Handler handler, final PimFacadeManager pimFacadeManager, 
			final LinearLayout layout) {
		super(activity, handler, pimFacadeManager, layout);
		this.handler = handler;
	}

	@Override
	public boolean canDisplay(final Context context) {
		boolean canImport = PreferenceKeyManager.checkClientFirstImportSIM(context);
		
		// Because && short-circuits, the card's contact count is only queried once the preference
		// and card checks have passed.
		return canImport && isUIMExists() && pimFacadeManager.numberContactsOfUIM() != 0;
	}
	
	private boolean isUIMExists() {
		TelephonyManager tm = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
		// A card only counts when the phone type is CDMA. A GSM phone gives false even with a card
		// present, and so does a CDMA phone whose SIM state is SIM_STATE_ABSENT.
		return (tm.getPhoneType() == TelephonyManager.PHONE_TYPE_CDMA) && 
				(tm.getSimState() != TelephonyManager.SIM_STATE_ABSENT);
	}
	
	@Override
	public void onDisplay(final CallbackListener callbackListener) {
		Dialog dialog = DialogFactory.createConfirmDialog(activity, 
				activity.getString(R.string.contact_setting_account_sim), 
        		activity.getString(R.string.contact_setting_account_sim_noImport), 
        		new DialogInterface.OnClickListener() {
		        	@Override
		            public void onClick(DialogInterface dialog, int which) {
		        		// The import runs off the UI thread. The dialog stays open until
		        		// createUIMCardImport returns, and the callback goes to that method rather
		        		// than being called here.
		        		new AsyncTask<Void, Void, Void>() {
							@Override
							protected Void doInBackground(Void... params) {
								createUIMCardImport(callbackListener);
								dialog.dismiss();
								return null;
							}
		        		}.execute();
		        	}
		        }, 
		        new DialogInterface.OnClickListener() {
		        	@Override
		            public void onClick(DialogInterface dialog, int which) {
		        		// Even the decline path goes through an AsyncTask, so the callback runs on
		        		// the task's worker thread, not on the UI thread.
		        		new AsyncTask<Void, Void, Void>() {
							@Override
							protected Void doInBackground(Void... params) {
								dialog.dismiss();
								if (callbackListener != null)
									callbackListener.dismiss();
								return null;
							}
		        		}.execute();
		        	}
		        });
		
		dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				// Back acts like the decline button, but it runs directly on the key-event thread
				// rather than through an AsyncTask.
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					dialog.dismiss();
					if (callbackListener != null)
						callbackListener.dismiss();
					return true;
				}
				return false;
			}
		});
		
		dialog.show();		
	}
}
