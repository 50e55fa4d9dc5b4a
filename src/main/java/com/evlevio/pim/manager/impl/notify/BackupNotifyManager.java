/*
 * Decides whether to remind the user to back up contacts, and posts that reminder through the
 * shared send path. canNotify reads today's date and the stored auto-sync setting, and records in
 * fields whether today is Sunday or the 28th. send later picks the month or week wording from
 * those fields, so canNotify must run before send. The notification opens the home screen on its
 * sync tab.
 */
package com.evlevio.pim.manager.impl.notify;

import android.content.Intent;

import com.evlevio.pim.manager.PreferenceKeyManager;
import com.evlevio.pim.ui.model.Notification;
import com.evlevio.pim.ui.HomeActivity;

import java.util.Calendar;

public class BackupNotifyManager extends BaseNotifyManager {

    private boolean isWeek;

    private boolean isMonth;

    public BackupNotifyManager() {

    }

    @Override
    public boolean canNotify() {
        Calendar calendar = Calendar.getInstance();
        // Computed on every call. A weekly setting matches only on Sundays, a monthly setting only
        // on day 28, and any other setting never matches.
        isWeek = calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY;
        isMonth = calendar.get(Calendar.DATE) == 28;
        PreferenceKeyManager.ContactSettings.AutoSyncType autoSyncType = preferenceKeyManager.getContactSettings().syncSetting().get();
        return (isWeek && autoSyncType == PreferenceKeyManager.ContactSettings.AutoSyncType.REGULAR_PER_WEEK)
                || (isMonth && autoSyncType == PreferenceKeyManager.ContactSettings.AutoSyncType.REGULAR_PER_MONTH);
    }

    public int daysBetween(Calendar date1, Calendar date2) {
        long time1 = date1.getTimeInMillis();
        long time2 = date2.getTimeInMillis();
        // Whole days by integer division, truncated toward zero: 36 hours gives 1, and a date2
        // earlier than date1 gives a negative count.
        long between_days = (time2 - time1) / (1000 * 3600 * 24);

        // Going through a string makes a count outside the int range throw NumberFormatException
        // rather than wrap around.
        return Integer.parseInt(String.valueOf(between_days));
    }

    @Override
    public void send() {
        String message = "";
        // If both flags are true, the month wording wins.
        if (isMonth) {
            message = "您有一个月没有备份通讯录了，请及时进行备份。";
        } else {
            message = "您有一周没有备份通讯录了，请及时进行备份。";
        }
        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra("extra_home_extra_tab", "TAB_SYNC");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        Notification notify = new Notification();
        notify.tickerText = message;
        notify.title = message;
        notify.title = "号簿助手";
        notify.content = message;
        notify.type = Notification.TYPE.BACKUP;
        notify.intent = intent;
        notify.flags = android.app.Notification.FLAG_AUTO_CANCEL | android.app.Notification.FLAG_ONLY_ALERT_ONCE;
        // Passing false lets the base class reuse the notification last posted for the BACKUP
        // type.
        send(notify, false);
    }

}
