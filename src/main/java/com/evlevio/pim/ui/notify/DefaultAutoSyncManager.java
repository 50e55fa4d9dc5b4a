/*
 * Posts a backup reminder on every third check, but only when the user's sync reminder type is
 * REMIND_THREE.
 */
package com.evlevio.pim.ui.notify;

import android.content.Intent;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.ui.model.Notification;

public class DefaultAutoSyncManager extends BaseNotifyManager {
	private PreferenceKeyManager preferenceKeyManager = CoreManagerFactory.getInstance().getPreferenceKeyManager();
	/**
	 * Counts canNotify calls since the last reminder that was allowed.
	 */
	private int count;
	private Intent intent;

	@Override
	public boolean canNotify() {
		// Example: calls 1 and 2 return false. On call 3 it returns true and resets only if the
		// type is REMIND_THREE. Otherwise the count keeps rising, and the next call made while the
		// type is REMIND_THREE returns true.
		if(++this.count >= 3){
			if(preferenceKeyManager.getSyncSetting().syncRemindType().get() == PreferenceKeyManager.SyncSetting.SyncRemindType.REMIND_THREE){
				this.count = 0;
				return true;
			}
		}
		return false;
	}

	@Override
	public void setIntent(Intent intent) {
		this.intent = intent;
	}

	@Override
	public void send() {
		// setIntent must run first, since the stored intent is changed here and handed to the
		// notification.
		intent.putExtra(
				"extra_home_extra_tab",
				"TAB_SYNC");
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_CLEAR_TOP);
		Notification message = new Notification();
		message.tickerText = "您有三天没有备份通讯录了，请及时进行备份。";
		message.title = "您有三天没有备份通讯录了，请及时进行备份。";
		message.title = "号簿助手";
		message.content = "您有三天没有备份通讯录了，请及时进行备份。";
		message.type = Notification.TYPE.BACKUP;
		message.intent = intent;
		message.flags = android.app.Notification.FLAG_ONLY_ALERT_ONCE
                | android.app.Notification.FLAG_AUTO_CANCEL;

		send(message, false);
	}

}
