/*
 * Shows a welcome notification once per app version. canNotify compares the version name stored in
 * device boot settings with the running version name. send posts the FIRST_BOOT notification,
 * records it as a system message and stores the current version. send relies on the key and
 * version that canNotify saved in fields, so it must follow canNotify.
 */
package com.evlevio.pim.ui.notify;

import android.content.Intent;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.core.manager.SysMsgManager;
import com.evlevio.pim.core.model.SysMsgItem;
import com.evlevio.pim.foundation.lang.utils.DeviceUtils;
import com.evlevio.pim.foundation.lang.utils.StringUtils;
import com.evlevio.pim.ui.model.Notification;

import java.util.ArrayList;
import java.util.List;

/**
 * 首次启动通知管理器.
 * 
 */
public class DefaultFirstBootNotifyManager extends BaseNotifyManager {

	private PreferenceKeyManager preferenceKeyManager = CoreManagerFactory.getInstance().getPreferenceKeyManager();
	protected SysMsgManager sysMsgManager = CoreManagerFactory.getInstance().getSysMsgManager();
	private Intent intent;
	private String currentVersion;
	private PreferenceKeyManager.Key<String> key;

	@Override
	public boolean canNotify() {
		key = preferenceKeyManager.getDeviceBootSettings().deviceVersion();
		String deviceBefore = key.get();
		currentVersion = DeviceUtils.getVersionName(context);
		// Returns true whenever the stored name differs from the running one, such as after an
		// upgrade.
		return !StringUtils.equals(deviceBefore, currentVersion);
	}

	@Override
	public void setIntent(Intent intent) {
		this.intent = intent;
	}

	@Override
	public void send() {
		// The intent from setIntent is required here; it carries extra_sync_tabpage with value 2
		// to the activity it opens.
		intent.putExtra("extra_sync_tabpage", 2);
		Notification message = new Notification();
		message.tickerText = "欢迎您使用号簿助手，建议您先备份通讯录，以免丢失联系人信息。";
		message.title = "号簿助手";
		message.type = Notification.TYPE.FIRST_BOOT;
		message.content = "欢迎您使用号簿助手，建议您先备份通讯录，以免丢失联系人信息。";
		message.intent = intent;
		message.flags = android.app.Notification.FLAG_ONLY_ALERT_ONCE | android.app.Notification.FLAG_AUTO_CANCEL;

		send(message, false);

		List<SysMsgItem> list = new ArrayList<SysMsgItem>();
		SysMsgItem sysMsgItem = new SysMsgItem();
		sysMsgItem.setTimeStamp(System.currentTimeMillis());
		sysMsgItem.setTimeStampClient(System.currentTimeMillis());
		sysMsgItem.setSysMsgType(-1);
		sysMsgItem.setTitle(message.title);
		sysMsgItem.setContent(message.content);
		list.add(sysMsgItem);
		sysMsgManager.insertSysMsg(list);
		
		// Saving the version last means canNotify returns false from now until the version name
		// changes.
		key.set(currentVersion);
	}

}
