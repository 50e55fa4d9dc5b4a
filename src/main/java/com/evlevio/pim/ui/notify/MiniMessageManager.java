/*
 * Helps with chat and SMS notifications using managers taken from CoreManagerFactory.
 * createChatNotification posts a chat notification through NotificationUtils.
 * createSmsNotification queries new SMS rows from MessageManager and summarises them into a
 * ChatNotification, resolving the sender's name through AddressBookManager.
 */
package com.evlevio.pim.ui.notify;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.AddressBookManager;
import com.evlevio.pim.core.manager.CacheManager;
import com.evlevio.pim.core.manager.MessageManager;
import com.evlevio.pim.foundation.lang.Closure;
import com.evlevio.pim.foundation.lang.model.contact.Contact;
import com.evlevio.pim.foundation.lang.sqlite.CursorTemplate;
import com.evlevio.pim.foundation.lang.utils.StringUtils;
import com.evlevio.pim.ui.model.ChatNotification;
import com.evlevio.pim.ui.model.Notification;
import com.evlevio.pim.ui.utils.NotificationUtils;

public class MiniMessageManager {

	protected NotificationManager androidNotificationManager = CoreManagerFactory.getInstance().getNotificationManager();
	private MessageManager msgManager = CoreManagerFactory.getInstance().getMessageManager();
	private AddressBookManager addressBookManager = CoreManagerFactory.getInstance().getAddressBookManager();
	private CacheManager cacheManager = CoreManagerFactory.getInstance().getCacheManager();

	private Context context;

	public MiniMessageManager(final Context context) {
		this.context = context;
	}

	public void createChatNotification(String tickerText, String titlestring,
			String text, Intent toIntent) {
		// The PendingIntent request code comes from the CHAT type, while the notification is
		// posted under the STAY_STATUSBAR id, so a later post with that id replaces this one.
		PendingIntent pendingIntent = PendingIntent.getActivity(context, Notification.TYPE.CHAT.getNotificationId(), toIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		NotificationUtils notificationUtils = new NotificationUtils();
		notificationUtils.createNotificationU(context.getApplicationContext(), text, titlestring, Notification.TYPE.CHAT.getIcon(), 
				tickerText, true, System.currentTimeMillis(), pendingIntent, Notification.TYPE.STAY_STATUSBAR.getNotificationId());
	}

	public ChatNotification createSmsNotification(String lastSmsInterval,
			String insertTimeInterval, Long lastReceptionTime) {
		final ChatNotification notification = new ChatNotification();
		Cursor cursor = msgManager.findNewSmsItem(lastSmsInterval, insertTimeInterval, lastReceptionTime);
		// With no cursor an empty ChatNotification is returned, so callers still get an object,
		// with no last time set.
		if(null == cursor) {
			return notification;
		}
		
		CursorTemplate.one(cursor, new Closure<Cursor>() {
			@Override
			public boolean execute(Cursor v) {
				Cursor c=v;
				// A null last time marks the first row handled. That row fills the summary from
				// columns 0 (target), 1 (address), 2 (content), 3 (time) and 4 (identify). Total
				// is set to the cursor's row count, and the originator is the matched contact's
				// display name or the raw address when no contact matches.
				if (null == notification.getLastTime()) {
					Contact contact = addressBookManager.findContactByPhoneNumber(c.getString(1));
					notification.setTotal(c.getCount());
					notification.setLastAddress(c.getString(1));
					notification.setLastOriginator(null == contact ? c.getString(1) : contact.getName().getDisplayName());
					notification.setLastContent(c.getString(2));
					notification.setLastTime(c.getLong(3));
					notification.setIdentify(c.getLong(4));
					notification.setTarget(c.getLong(0));
				} else {
					String address = c.getString(1);
					// Once any later row's address differs from the first row's address, the flag
					// stays true.
					if (!notification.isMoreThanOneOriginator()) {
						notification.setMoreThanOneOriginator(!StringUtils.equals(notification.getLastAddress(), address));
					}
				}
				return true;
			}
		});
		
		return notification;
	}

}
