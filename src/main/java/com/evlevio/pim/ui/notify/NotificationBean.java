package com.evlevio.pim.ui.notify;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.evlevio.pim.R;

/**
 * A notification with auto-cancel set, a content view inflated from the remote_view layout, and a
 * tap that opens an activity loaded by class name through reflection.
 */
public class NotificationBean extends Notification{
	private Context mContext;
	public NotificationBean(Context context, int icon, CharSequence tickerText, long when) {
		super(icon, tickerText, when);
		mContext = context;
		flags = Notification.FLAG_AUTO_CANCEL;
		contentView = new RemoteViews(mContext.getPackageName(), R.layout.remote_view);
		Class<?> cls;
		// If that class cannot be loaded, the stack trace is printed and contentIntent is left
		// unset.
		try {
			cls = Class.forName("com.evlevio.pim.activity.found.MarketActivity");
			Intent notificationIntent = new Intent(mContext, cls);
			notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			contentIntent = PendingIntent.getActivity(mContext, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
	} 
}
