/*
 * Shared base for notification policies. Subclasses override canNotify and send(), and build a UI
 * notification model that send(model, repeated) turns into a platform notification and posts. The
 * collaborating managers are fetched from the two factories when each instance is created. A
 * per-instance map keyed by notification id holds the last platform notification built for each
 * type, so a later post of the same type can update it in place.
 */
package com.evlevio.pim.manager.impl.notify;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;

import com.evlevio.pim.ManagerFactory;
import com.evlevio.pim.exception.PimRuntimeException;
import com.evlevio.pim.manager.AddressBookManager;
import com.evlevio.pim.manager.PimNotificationManager;
import com.evlevio.pim.manager.PreferenceKeyManager;
import com.evlevio.pim.manager.impl.BaseManager;
import com.britero.synclib.manager.SyncManagerFactory;
import com.britero.synclib.proto.manager.SyncAddressBookManager;
import com.britero.synclib.proto.manager.SyncMappingManager;
import com.britero.synclib.sync.manager.SyncMappingCacheManager;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseNotifyManager extends BaseManager implements PimNotificationManager {

    protected SyncMappingManager syncMappingManager = SyncManagerFactory.getInstance().getSyncMappingManager();

    protected SyncMappingCacheManager syncMappingCacheManager = SyncManagerFactory.getInstance().getSyncMappingCacheManager();

    protected AddressBookManager addressBookManager = ManagerFactory.getInstance().getAddressBookManager();

    protected NotificationManager androidNotificationManager = ManagerFactory.getInstance().getNotificationManager();

    protected PreferenceKeyManager preferenceKeyManager = ManagerFactory.getInstance().getPreferenceKeyManager();
    
    protected SyncAddressBookManager syncAddressBookManager = SyncManagerFactory.getInstance().getSyncAddressBookManager();
    
    /**
     * Keyed by the type's notification id. Entries are only added or replaced; cancel leaves them
     * in place.
     */
    private Map<Integer, Notification> notificationMap = new HashMap<Integer, Notification>();

    @Override
    public boolean canNotify() {
        // By default a notification is always allowed, and send() posts nothing.
        return true;
    }

    @Override
    public void send() {
    }

    @Override
    public void send(com.evlevio.pim.ui.model.Notification notify, boolean repeated) {
        // The type supplies the id, the icon and the cache key, so a model without one is rejected
        // before anything is posted.
        if (notify.type == null) {
            throw new PimRuntimeException("notification type has not set");
        }
        Notification notification = notificationMap.get(notify.type.getNotificationId());
        // repeated forces a fresh object. Otherwise the cached one for this id is reused, so the
        // single status bar entry for a type is updated rather than stacked.
        if (repeated || notification == null) {
            notification = new Notification();
        }
        notification.icon = notify.type.getIcon();
        notification.tickerText = notify.tickerText;
        notification.when = System.currentTimeMillis();

        Context applicationContext = context.getApplicationContext();
        // Using the notification id as the request code keeps one pending intent per type, and
        // FLAG_UPDATE_CURRENT replaces its extras with those of the new intent.
        PendingIntent intent = PendingIntent.getActivity(context, notify.type.getNotificationId(), notify.intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        // Flags are OR-ed into whatever the reused object already carries, so bits set by an
        // earlier post stay set. If the model has no flags, FLAG_NO_CLEAR is added instead.
        notification.flags |= notify.flags != null ? notify.flags : android.app.Notification.FLAG_NO_CLEAR;
        notification.setLatestEventInfo(applicationContext, notify.title, notify.content, intent);

        // Cached before posting, so the next non-repeated send of this type reuses it.
        notificationMap.put(notify.type.getNotificationId(), notification);

        androidNotificationManager.notify(notify.type.getNotificationId(), notification);
    }

    @Override
    public void cancel(int notificationId) {
        // Removes only the posted entry; the cached object for that id remains in the map.
        androidNotificationManager.cancel(notificationId);
    }

}
