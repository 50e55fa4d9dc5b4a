package com.evlevio.pim.manager;

import com.evlevio.pim.ui.model.Notification;

/**
 * Contract for sending and cancelling app notifications, with a check for whether notifying is
 * allowed.
 */
public interface PimNotificationManager {
    boolean canNotify();

    void send();

    void send(Notification notification, boolean ring);

    void cancel(int notificationId);

    /**
     * Default implementation. canNotify always returns true and the other methods do nothing, so
     * subclasses override only what they need.
     */
    public class Adapter implements PimNotificationManager {

        @Override
        public boolean canNotify() {
            return true;
        }

        @Override
        public void send() {
        }

        @Override
        public void send(Notification notification, boolean ring) {

        }

        @Override
        public void cancel(int notificationId) {
        }
    }
}
