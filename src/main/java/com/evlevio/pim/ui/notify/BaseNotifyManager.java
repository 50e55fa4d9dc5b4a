/*
 * Base class for managers that post Android notifications keyed by the notification id of a
 * message's type. The constructor fetches the system NotificationManager from the inherited
 * context. send either hands the message to NotificationUtils on older platforms or builds, caches
 * and posts a notification per id. Subclasses supply the content and call send(message, clean),
 * while canNotify here always allows posting and cancel removes a notification by id.
 */
package com.evlevio.pim.ui.notify;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.evlevio.pim.core.manager.impl.BaseManager;
import com.evlevio.pim.foundation.lang.exception.PimRuntimeException;
import com.evlevio.pim.ui.utils.NotificationUtils;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseNotifyManager extends BaseManager implements PimNotificationManager {
	
	NotificationManager notificationManager;
	
	/**
	 * Holds the last notification built for each type id. send reuses it unless clean is true, so
	 * a repeated send with clean false re-posts the cached notification with its old title and
	 * text.
	 */
	private Map<Integer, android.app.Notification> notificationMap = new HashMap<Integer, android.app.Notification>();
	
	public BaseNotifyManager(){
		notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE); 
	}
	
	@Override
	public void send(com.evlevio.pim.ui.model.Notification message, boolean clean) {

		// A type is required because its id, icon and channel id drive every later step.
		if (null == message.type) {
			throw new PimRuntimeException("notification type has not set");
		}
		android.app.Notification notification = null;
		
		notification = notificationMap.get(message.type.getNotificationId());
		
		// Below API 16 the notification is posted only through NotificationUtils, and nothing is
		// stored or notified below.
		if(Build.VERSION.SDK_INT < 16){
			
			PendingIntent contentIntent = PendingIntent.getActivity(
					context, message.type.getNotificationId(), message.intent,
					PendingIntent.FLAG_UPDATE_CURRENT);
			NotificationUtils notificationUtils = new NotificationUtils();
			notificationUtils.createNotificationU(context.getApplicationContext(),
					message.content, message.title, message.type.getIcon(),
					message.tickerText, true, System.currentTimeMillis(), contentIntent,
					message.type.getNotificationId());
			return;
		}else{
			logger.debug("#### notification send sdk>=16");
			// A fresh notification is built when the caller asks for one or nothing is cached for
			// this id yet.
			if (clean || null == notification) {
				NotificationCompat.Builder builder = new NotificationCompat.Builder(context, message.type.getChannelId());
				PendingIntent pendingIntent = PendingIntent.getActivity(context, message.type.getNotificationId(), message.intent, PendingIntent.FLAG_UPDATE_CURRENT);
				builder.setAutoCancel(true).setWhen(System.currentTimeMillis())
						.setSmallIcon(message.type.getIcon())
						.setTicker(message.tickerText)
						.setContentIntent(pendingIntent)
						.setContentText(message.content)
						.setContentTitle(message.title);
				// From API 26 a notification only shows on an existing channel, so the type's
				// channel is created with high importance before posting. Repeating this for an
				// existing channel id does not add a second channel.
				if(Build.VERSION.SDK_INT >= 26){
					logger.debug("#### notification send sdk>=26");
					NotificationChannel channel = new NotificationChannel(message.type.getChannelId(), "号簿助手", NotificationManager.IMPORTANCE_HIGH);
					notificationManager.createNotificationChannel(channel);
				}
				notification = builder.build();
			}
		}
		
		// Storing before notify keeps the cache matching what was last posted under the id.
		notificationMap.put(message.type.getNotificationId(), notification);
		notificationManager.notify(message.type.getNotificationId(), notification);
	}

	@Override
	public boolean canNotify() {
		return true;
	}

	@Override
	public void cancel(int notificationIdentifier) {
		notificationManager.cancel(notificationIdentifier);
	}

}
