/*
 * Contract for a startup popup: the caller checks canDisplay, then calls onDisplay, which reports
 * that it has finished through CallbackListener.dismiss.
 */
package com.evlevio.pim.manager.pop;

import android.content.Context;

public interface IPopupWindow {

	public interface CallbackListener {
		
		void dismiss();
	}
	
	boolean canDisplay(Context context);
	
	void onDisplay(CallbackListener callback);
}
