/*
 * On each time-tick broadcast, walks the saved call reminders. A reminder whose formatted time
 * equals the formatted current time opens the reminder screen and is dropped. Reminders already in
 * the past are also dropped.
 */
package com.evlevio.pim;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.evlevio.pim.activity.RemindPopActivity;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.foundation.lang.model.TimeTick;
import com.evlevio.pim.foundation.lang.utils.DateUtils;
import com.evlevio.pim.foundation.lang.utils.StringUtils;

import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class TimePickReceiver extends BroadcastReceiver {
	private PreferenceKeyManager preferenceKeyManager;
	@Override
	public void onReceive(Context context, Intent intent) {
		preferenceKeyManager = CoreManagerFactory.getInstance().getPreferenceKeyManager();
		List<TimeTick> callremindList = preferenceKeyManager.getCallSettings().timeTick().get();
		
		// The system sends ACTION_TIME_TICK once a minute; other actions are ignored.
		if(StringUtils.equals(Intent.ACTION_TIME_TICK, intent.getAction())){
			if (callremindList.size() > 0) {
				Date now = new Date(System.currentTimeMillis());
				String nowStr = (String)DateUtils.currentAllDateFormat(now);
				Iterator<TimeTick> iter = callremindList.iterator();
				while(iter.hasNext()){
					TimeTick callr = iter.next();
					Date remind = new Date(callr.getTime());
					String remindString = (String) DateUtils.currentAllDateFormat(remind);
					// Reminders are matched on the strings that DateUtils produces, so one fires
					// when both times format alike. A passed reminder that does not match is
					// removed without showing anything. Removal goes through the iterator so the
					// list can change during the walk.
					if(StringUtils.equals(remindString, nowStr)){
						createRemindCallView(context, callr.getPhone());
						iter.remove();
					}else if(callr.getTime() < now.getTime()){
						iter.remove();
					}
				}
			}
		}
	}
	
	private void createRemindCallView(Context context, String phone) {

		Intent intent = new Intent(context, RemindPopActivity.class);
		intent.putExtra("CONTACT", phone);
		// FLAG_ACTIVITY_NEW_TASK lets the activity start from a receiver's context.
		intent.setFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);

	}
	
}
