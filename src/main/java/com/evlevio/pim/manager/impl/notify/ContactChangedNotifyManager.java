/*
 * Raises a back-up reminder when enough contacts have changed. canNotify rebuilds the sync mapping
 * cache, runs its analysis, and counts the contact entries whose mark is not NONE. send posts the
 * reminder and saves that count into contact settings, so it depends on canNotify having run
 * first.
 */
package com.evlevio.pim.manager.impl.notify;

import android.content.Intent;

import com.evlevio.pim.ui.model.Notification;
import com.evlevio.pim.ui.HomeActivity;
import com.britero.synclib.proto.ProgressListener;
import com.britero.synclib.sync.model.MappingCache;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ContactChangedNotifyManager extends BaseNotifyManager {
    
    /**
     * The threshold is exclusive: 5 changed contacts do not notify, and 6 do.
     */
    public static final int MAX_CONTACT_CHANGED = 5;

    private int changedCount;

    public ContactChangedNotifyManager() {

    }

    @Override
    public boolean canNotify() {
        // Initialization must come before analysis, because analysis marks each cached entry. Both
        // progress callbacks are ignored.
        syncMappingCacheManager.initalize(new ProgressListener() {
            @Override
            public void onProgress(int size, int total) {

            }
        });
        syncMappingCacheManager.analysis(new ProgressListener() {
            @Override
            public void onProgress(int size, int total) {

            }
        });
        // Reset on each call, so the count reflects only this analysis.
        changedCount = 0;
        Set<MappingCache> contactCacheList = syncMappingCacheManager.getContactCacheList();
        for (MappingCache mappingCache : contactCacheList) {
            if (mappingCache.getMark() != MappingCache.Mark.NONE) {
                changedCount++;
            }
        }
        return changedCount > MAX_CONTACT_CHANGED;
    }

    /**
     * Counts the mapping keys that are absent from contactIds. For example, keys {1,2,3} against
     * [2] gives 2. List.contains scans the list once per key.
     */
    private int compareSyncClientContacts(Map<Long, Integer> mappings, List<Long> contactIds) {
        int count = 0;
        Set<Long> keySet = mappings.keySet();
        Iterator<Long> iterator = keySet.iterator();
        while (iterator.hasNext()) {
            Long key = iterator.next();
            if (!contactIds.contains(key)) {
                count++;
            }
        }
        return count;
    }


    @Override
    public void send() {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra("extra_home_extra_tab", "TAB_SYNC");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        Notification notify = new Notification();
        notify.tickerText = "您的联系人有更新，请及时进行备份。";
        notify.title = "号簿助手";
        notify.content = "您的联系人有更新，请及时进行备份。";
        notify.type = Notification.TYPE.CONTACT_CHANGED;
        notify.intent = intent;
        notify.flags = android.app.Notification.FLAG_AUTO_CANCEL | android.app.Notification.FLAG_ONLY_ALERT_ONCE;
        send(notify, false);
        // Stored after posting. The value is the one computed by the most recent canNotify.
        preferenceKeyManager.getContactSettings().contactChangedCount().set(changedCount);
    }

}
