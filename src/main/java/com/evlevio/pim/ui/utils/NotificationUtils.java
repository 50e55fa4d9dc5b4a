/*
 * Builds system notifications with Notification.Builder and picks the builder form by API level.
 * The two void overloads build a notification and post it at once through the shared
 * NotificationManager under notificationId. One takes a resource icon and the other a Bitmap icon.
 * The two overloads that return a Notification only build it. The API 26 one also ties the
 * notification to a channel and registers that channel. createNotification chooses between these
 * returning overloads by the running SDK version.
 */
package com.evlevio.pim.ui.utils;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;
import android.os.Build;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.foundation.lang.log.Log;

public class NotificationUtils {

    private Log logger = Log.build(NotificationUtils.class);

    @TargetApi(16)
    public void createNotificationU(Context context, String contentText, String contextTitle, int icon, String ticker, boolean autoCancel, long when, PendingIntent contentIntent, int notificationId) {
        NotificationManager notificationManager = CoreManagerFactory.getInstance().getNotificationManager();
        Notification.Builder builder = new Notification.Builder(context);
        builder.setContentText(contentText);
        builder.setContentTitle(contextTitle);
        builder.setSmallIcon(icon);
        builder.setTicker(ticker);
        builder.setAutoCancel(autoCancel);
        builder.setWhen(when);
        builder.setContentIntent(contentIntent);
        // Posting with an id that is already showing replaces that notification instead of adding
        // a second one.
        notificationManager.notify(notificationId, builder.build());
    }
    
    @TargetApi(23)
    public void createNotificationU(Context context, String contentText, String contextTitle, Bitmap icon, String ticker, boolean autoCancel, long when, PendingIntent contentIntent, int notificationId) {
        NotificationManager notificationManager = CoreManagerFactory.getInstance().getNotificationManager();
        Notification.Builder builder = new Notification.Builder(context);
        builder.setContentText(contentText);
        builder.setContentTitle(contextTitle);
        // Icon.createWithBitmap exists only from API 23, which is why this overload targets 23.
        builder.setSmallIcon(Icon.createWithBitmap(icon));
        builder.setTicker(ticker);
        builder.setAutoCancel(autoCancel);
        builder.setWhen(when);
        builder.setContentIntent(contentIntent);
        notificationManager.notify(notificationId, builder.build());
    }

    @TargetApi(16)
    public Notification createNotificationU(Context context, String contentText, String contextTitle, int icon, String ticker, boolean autoCancel, long when, PendingIntent contentIntent, int notificationId,
            boolean ongoinge) {
        logger.debug("#### sdk16创建Notification content:" + contentText);
        NotificationManager notificationManager = CoreManagerFactory.getInstance().getNotificationManager();
        Notification.Builder builder = new Notification.Builder(context);
        builder.setContentText(contentText);
        builder.setContentTitle(contextTitle);
        builder.setSmallIcon(icon);
        builder.setTicker(ticker);
        builder.setAutoCancel(autoCancel);
        builder.setWhen(when);
        builder.setContentIntent(contentIntent);
        // The notification is returned without being posted, so the caller must hand it to the
        // system itself.
        return builder.build();
    }

    @TargetApi(26)
    public Notification createNotificationU(Context context, String contentText, String contextTitle, int icon, String ticker, boolean autoCancel, long when, PendingIntent contentIntent, int notificationId,
            boolean ongoinge, String CHANNEL_ID) {
        logger.debug("#### sdk26创建Notification content:" + contentText);
        NotificationManager notificationManager = CoreManagerFactory.getInstance().getNotificationManager();
        // The two-argument constructor attaches the channel id. On API 26 and later, a
        // notification whose channel has not been registered is not shown.
        Notification.Builder builder = new Notification.Builder(context, CHANNEL_ID);
        builder.setContentText(contentText);
        builder.setContentTitle(contextTitle);
        builder.setSmallIcon(icon);
        builder.setTicker(ticker);
        builder.setAutoCancel(autoCancel);
        builder.setWhen(when);
        builder.setContentIntent(contentIntent);
        // The channel is created with the CHANNEL_ID passed in, so it matches the builder's channel.
        createNotificationChannel(CHANNEL_ID, "号簿助手", notificationManager);
        return builder.build();
    }

    @TargetApi(26)
    public void createNotificationChannel(String CHANNEL_ID, String CHANNEL_NAME, NotificationManager manager) {
        // Once the channel exists, the app cannot raise or lower its importance later. Only the
        // user can change it.
        NotificationChannel mNotificationChannel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
        manager.createNotificationChannel(mNotificationChannel);
    }

    public Notification createNotification(Context context, String contentText, String contextTitle, int icon, String ticker, boolean autoCancel, long when, PendingIntent contentIntent, int notificationId,
            boolean ongoinge, String CHANNEL_ID) {
        // For example, SDK 21 takes the first branch and SDK 26 takes the second. SDK 15 returns
        // null, so callers must handle a null result.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return createNotificationU(context, contentText, contextTitle, icon, ticker, autoCancel, when, contentIntent, notificationId, ongoinge);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return createNotificationU(context, contentText, contextTitle, icon, ticker, autoCancel, when, contentIntent, notificationId, ongoinge, CHANNEL_ID);
        } else {
            return null;
        }
    }

}
