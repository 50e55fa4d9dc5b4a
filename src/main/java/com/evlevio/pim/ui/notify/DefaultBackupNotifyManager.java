/*
 * Decides whether a backup reminder is due daily, weekly on Sunday or monthly on the 28th. When it
 * is sent, posts it, records it as a system message and stamps the prompt time. canNotify writes
 * the day, week and month flags into fields that send then reads, so canNotify must run before
 * send on the same instance. The reminder type and the new-system-message switch from preferences
 * both gate the result.
 */
package com.evlevio.pim.ui.notify;

import android.content.Intent;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.core.manager.SysMsgManager;
import com.evlevio.pim.core.model.SysMsgItem;
import com.evlevio.pim.foundation.lang.utils.DateUtils;
import com.evlevio.pim.ui.model.Notification;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DefaultBackupNotifyManager extends BaseNotifyManager {
	
	private PreferenceKeyManager preferenceKeyManager = CoreManagerFactory.getInstance().getPreferenceKeyManager();
	protected SysMsgManager sysMsgManager = CoreManagerFactory.getInstance().getSysMsgManager();
	private Intent intent;
	private boolean isDay;
	private boolean isWeek;
	private boolean isMonth;

	@Override
	public boolean canNotify() {
		// Day of month that counts as the monthly reminder day.
		int i = 28;
		Calendar ca = Calendar.getInstance();
		isDay = checkDay();
		isWeek = (ca.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY);
	    isMonth = ca.get(Calendar.DAY_OF_MONTH) == i;
	    PreferenceKeyManager.SyncSetting.SyncRemindType choice_remind_which = preferenceKeyManager.getSyncSetting().syncRemindType().get();
	    boolean switch_msg = preferenceKeyManager.getSysMsgSetting().newSysMsgInform().get();
	    
	    // Each branch needs the message switch on, today's flag set and the matching reminder
	    // type. For example, a Sunday with REMIND_WEEK returns true, while REMIND_MONTH returns
	    // true only on the 28th.
	    if(switch_msg  && isWeek && choice_remind_which == PreferenceKeyManager.SyncSetting.SyncRemindType.REMIND_WEEK){
	    	return true;
	    }
	    if(switch_msg  && isMonth && choice_remind_which == PreferenceKeyManager.SyncSetting.SyncRemindType.REMIND_MONTH){
	    	return true;
	    }
	    if(switch_msg && isDay && choice_remind_which == PreferenceKeyManager.SyncSetting.SyncRemindType.REMIND_DAY){
	    	return true;
	    }
	    
		return false;
	}

	@Override
	public void setIntent(Intent intent) {
		this.intent = intent;
	}
	
	/**
	 * True when no prompt time is stored (0 or less) or DateUtils counts at least one day between
	 * now and the last prompt. send resets that time, so the day flag stays false until a day has
	 * passed.
	 */
	public boolean checkDay(){
		long lastPromptTime = preferenceKeyManager.getSysMsgSetting().SysMsgPromptTime().get();
		long now = System.currentTimeMillis();
		if(lastPromptTime >0){
			if(DateUtils.getDayCountForDate(now, lastPromptTime) >=1){
				return true;
			};
			return false;
		}else{
			return true;
		}
	
	}
	/**
	 * Counts whole days from smdate to bdate by truncating the millisecond difference. For
	 * example, 36 hours gives 1 and a negative span gives a negative count. A result outside int
	 * range makes parseInt throw NumberFormatException.
	 */
	public int daysBetween(Calendar smdate, Calendar bdate) {  
	    long time1 = smdate.getTimeInMillis();  
	    long time2 = bdate.getTimeInMillis();  
	    long between_days = (time2 - time1) / (1000 * 3600 * 24);  
	    return Integer.parseInt(String.valueOf(between_days));  
	}
	@Override
	public void send() {
		// Falls through in the order day, week, month; the day flag wins on Sunday or the 28th
		// only when the daily reminder type is chosen, and the week flag on a Sunday the 28th only
		// when the monthly type is not.
		String timeTip = null;
		boolean dayType = preferenceKeyManager.getSyncSetting().syncRemindType().get() == PreferenceKeyManager.SyncSetting.SyncRemindType.REMIND_DAY;
		boolean monthType = preferenceKeyManager.getSyncSetting().syncRemindType().get() == PreferenceKeyManager.SyncSetting.SyncRemindType.REMIND_MONTH;
		if(isDay && (dayType || !(isWeek || isMonth))){
			timeTip = "您有一天没有备份通讯录了，请及时进行备份。";
		}else if(isWeek && !(isMonth && monthType)){
			timeTip = "您有一周没有备份通讯录了，请及时进行备份。";
		}else if(isMonth){
			timeTip = "您有一个月没有备份通讯录了，请及时进行备份。";
		}
		intent.putExtra(
				"extra_home_extra_tab",
				"TAB_SYNC");
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_CLEAR_TOP);
		Notification message = new Notification();
		message.tickerText = timeTip;
		message.title = timeTip;
		message.title = "号簿助手";
		message.content = timeTip;
		message.type = Notification.TYPE.BACKUP;
		message.intent = intent;
		message.flags = android.app.Notification.FLAG_ONLY_ALERT_ONCE
                | android.app.Notification.FLAG_AUTO_CANCEL;

		send(message, false);
		
		// The title and content just posted are also stored as one system message of type -1, with
		// both timestamps set to now.
		List<SysMsgItem> list= new ArrayList<SysMsgItem>();
		SysMsgItem sysMsgItem = new SysMsgItem();
		sysMsgItem.setTimeStamp(System.currentTimeMillis());
		sysMsgItem.setTimeStampClient(System.currentTimeMillis());
		sysMsgItem.setSysMsgType(-1);
		sysMsgItem.setTitle(message.title);
		sysMsgItem.setContent(message.content);
		list.add(sysMsgItem);
		sysMsgManager.insertSysMsg(list);
		
		// The prompt time is recorded after every send, weekly and monthly included, which is what
		// checkDay compares against.
		long now = System.currentTimeMillis();
		preferenceKeyManager.getSysMsgSetting().SysMsgPromptTime().set(now);
	}

}
