/*
 * Shows a welcome notification once per app version name. canNotify compares the version stored in
 * device boot settings with the current one, and keeps both the preference key and the current
 * version in fields. send posts the welcome message and writes the current version back, so
 * canNotify returns false until the version name changes.
 */
package com.evlevio.pim.manager.impl.notify;

import android.content.Intent;

import com.evlevio.pim.manager.PreferenceKeyManager;
import com.evlevio.pim.ui.model.Notification;
import com.evlevio.pim.ui.HomeActivity;
import com.britero.foundation.utils.DeviceUtils;
import com.galdador.foundation.apache.lang.StringUtils;

public class FirstBootNotifyManager extends BaseNotifyManager {

    private String currentVersion;

    private PreferenceKeyManager.Key<String> key;

    public FirstBootNotifyManager() {

    }

    @Override
    public boolean canNotify() {
        key = preferenceKeyManager.getDeviceBootSettings().deviceVersion();
        String oldVersion = key.get();
        currentVersion = DeviceUtils.getVersionName(context);
        return !StringUtils.equals(oldVersion, currentVersion);
    }

    @Override
    public void send() {
        // This intent carries no tab extra and no intent flags, so it only opens the home screen.
        Intent intent = new Intent(context, HomeActivity.class);
        Notification notify = new Notification();
        notify.tickerText = "欢迎您使用号簿助手，建议您先备份通讯录，以免丢失联系人信息。";
        notify.title = "号簿助手";
        notify.type = Notification.TYPE.FIRST_BOOT;
        notify.content = "欢迎您使用号簿助手，建议您先备份通讯录，以免丢失联系人信息。";
        notify.intent = intent;
        notify.flags = android.app.Notification.FLAG_AUTO_CANCEL | android.app.Notification.FLAG_ONLY_ALERT_ONCE;
        send(notify, false);
        // Relies on key and currentVersion having been set by canNotify; before that, key is null.
        key.set(currentVersion);
    }

}
