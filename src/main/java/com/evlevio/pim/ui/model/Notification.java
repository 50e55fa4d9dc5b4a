/*
 * Carries the fields used to post a status-bar notification: intent, flags, content, title, ticker
 * text and type. Through the TYPE enum it also fixes, for each kind of notification, its small
 * icon, its notification id and its channel. The id values are private int constants, so callers
 * reach them only through getNotificationId.
 */
package com.evlevio.pim.ui.model;

import android.content.Intent;

import com.evlevio.pim.R;

public class Notification {

	public Intent intent;

	/**
	 * Boxed, so it can be null; code that reads it as an int must check for null first.
	 */
	public Integer flags;

	public String content;

	public String title;

	public String tickerText;

	public TYPE type;

	/**
	 * Every TYPE constant is built with this one channel id, so all of them share a single
	 * channel.
	 */
	public static final String CHANNEL_ID = "channel_pim";

	public enum TYPE {
		CHAT(R.drawable.notification_newmsg, CHAT_NOTIFICATION_ID, CHANNEL_ID),
		FIRST_BOOT(R.drawable.notification_newmsg, BOOT_NOTIFICATION_ID, CHANNEL_ID),
		CONTACT_CHANGED(R.drawable.notification_newmsg, CONTACT_CHANGED_NOTIFICATION_ID, CHANNEL_ID),
		BACKUP(R.drawable.notification_newmsg, BACKUP_NOTIFICATION_ID, CHANNEL_ID),
		STAY_STATUSBAR(R.drawable.ic_pop_log, STAY_STATUSBAR_NOTIFICATION_ID, CHANNEL_ID),
		PIM_STARTUP(R.drawable.notification_newmsg, STARTUP_NOTIFICATION_ID, CHANNEL_ID),
		SURFING_STATUSBAR(R.drawable.logo, SURFING_NOTIFICATION_ID, CHANNEL_ID),
		SYS_MSG(R.drawable.notification_newmsg, SYS_MSG_NOTIFICATION_ID, CHANNEL_ID),
		/**
		 * SYS_MSG, SYS_NEW_MSG and MESSAGE_SEND_FAIL all carry id 107, so posting any of them by
		 * getNotificationId uses the same id. On Android, a notification posted with the same id
		 * and tag replaces the one already shown.
		 */
		SYS_NEW_MSG(R.drawable.notification_newmsg, SYS_MSG_NOTIFICATION_ID, CHANNEL_ID),
		INTERCEPT_CALL(R.drawable.notification_newmsg, CALL_INCOME_INTERCEPT_NOTIFICATION_ID, CHANNEL_ID),
		ENCRYPTION_MESSAGE(R.drawable.ic_pop_log, Notification.ENCRYPTION_MESSAGE_NOTIFICATION_ID, CHANNEL_ID),
		CALL_POP_SERVICE(R.drawable.ic_pop_log, CALL_POP_SERVICE_NOTIFICATION_ID, CHANNEL_ID),
		MESSAGE_SEND_FAIL(R.drawable.notification_newmsg, SYS_MSG_NOTIFICATION_ID, CHANNEL_ID),
		BG_RUNNING(R.drawable.ic_pop_log, Notification.BG_RUNNING_NOTIFICATION_ID, CHANNEL_ID);

		private int icon;

		private int notificationId;

        private String channelId;

		/**
		 * Leaves channelId null; none of the constants above uses this form.
		 */
		TYPE(int icon, int notificationId) {
			this.icon = icon;
			this.notificationId = notificationId;
		}

        TYPE(int icon, int notificationId, String channelId) {
            this.icon = icon;
            this.notificationId = notificationId;
            this.channelId = channelId;
        }

		public int getNotificationId() {
			return notificationId;
		}

		public int getIcon() {
			return icon;
		}

        public String getChannelId() {
            return channelId;
        }
    }

	/**
	 * Values run from 100 to 112, one per id name. The enum exposes them only through
	 * getNotificationId.
	 */
	private static final int CHAT_NOTIFICATION_ID = 100;

	private static final int BOOT_NOTIFICATION_ID = 101;

	private static final int CONTACT_CHANGED_NOTIFICATION_ID = 102;

	private static final int BACKUP_NOTIFICATION_ID = 103;

	private static final int STAY_STATUSBAR_NOTIFICATION_ID = 104;

	private static final int STARTUP_NOTIFICATION_ID = 105;

	private static final int SURFING_NOTIFICATION_ID = 106;

	private static final int SYS_MSG_NOTIFICATION_ID = 107;

	private static final int SYS_NEW_MSG_NOTIFICATION_ID = 108;

	private static final int CALL_INCOME_INTERCEPT_NOTIFICATION_ID = 109;

	private static final int ENCRYPTION_MESSAGE_NOTIFICATION_ID = 110;

	private static final int CALL_POP_SERVICE_NOTIFICATION_ID = 111;

	private static final int BG_RUNNING_NOTIFICATION_ID = 112;

}
