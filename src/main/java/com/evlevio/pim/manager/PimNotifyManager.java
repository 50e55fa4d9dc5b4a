package com.evlevio.pim.manager;

/**
 * Broadcasts contact data, account and sync-finish events to registered listeners. Each listener
 * callback mirrors one trigger method.
 */
public interface PimNotifyManager {
    /**
     * Has a single constant, CONTACT_CHANGED.
     */
    public enum NotifyEvent {
        CONTACT_CHANGED
    }

    void accountIsChanged();

    void syncFinish();

    void contactDataIsChanged();

    void registerListener(Listener listener);

    void unregisterListener(Listener listener);

    interface Listener {
        void contactDataIsChanged();

        void accountIsChanged();

        void syncFinish();
    }

}
