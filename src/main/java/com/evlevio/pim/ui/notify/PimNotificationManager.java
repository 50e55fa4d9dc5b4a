/*
 * Contract for the notification managers: canNotify decides whether to post, setIntent supplies
 * the target intent, and in the managers shown send() builds a message and passes it to
 * send(Notification, boolean). Adapter does nothing, and its canNotify always returns true.
 */
package com.evlevio.pim.ui.notify;

import android.content.Intent;

import com.evlevio.pim.ui.model.Notification;

public interface PimNotificationManager {

	public void send(Notification notification, boolean clean);

	public boolean canNotify();

	public void cancel(int notificationIdentifier);

	public void setIntent(Intent intent);

	public void send();
	
	class Adapter implements PimNotificationManager {

		@Override
		public void send(Notification notification, boolean clean) {
			
		}

		@Override
		public boolean canNotify() {
			return true;
		}

		@Override
		public void cancel(int notificationIdentifier) {
			
		}

		@Override
		public void setIntent(Intent intent) {

		}

		@Override
		public void send() {

		}

	}
}
