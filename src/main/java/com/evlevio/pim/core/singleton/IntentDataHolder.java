/*
 * Passes objects through an Intent by keeping them in static in-memory maps under a random Long
 * key and putting only that key into the Intent. Values are held by SoftReference, so the garbage
 * collector may clear them, and each is handed out once and then removed. Every save first tidies
 * the store, dropping entries older than one minute and then the oldest ones until fewer than five
 * remain.
 */
package com.evlevio.pim.core.singleton;

import android.content.Intent;

import com.evlevio.pim.foundation.lang.utils.RandomUtils;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * <p>
 *  附加intent变量限制最多保留5个key，超过的key，存活时间大于一分钟会删除。
 * </p>
 */
public class IntentDataHolder {
    private static int MAX_KEY_COUNT = 5;
    private static long MAX_ALIVE_TIME = 1000 * 60;// 1 min

    private static Map<Long, SoftReference<Object>> data = new HashMap<Long, SoftReference<Object>>();
    // 相应key的加入时间
    private static Map<Long, Long> idMaps = new HashMap<Long, Long>();

    public static void putExtra(Intent intent, String name, Object value) {
        Long key = RandomUtils.randomLong();
        save(key, value);
        // Only the key travels in the Intent, so retrieve must run in the same process that holds
        // these static maps.
        intent.putExtra(name, key);
    }

    /**
     * Returns null when the key is absent, for example after an earlier retrieve or after tidying
     * removed it.
     */
    public static Object retrieve(Intent intent, String name) {
        Long id = (Long) intent.getSerializableExtra(name);
        if (hasKey(id)) {
            return retrieve(id);
        } else {
            return null;
        }
    }

    public static void save(Long id, Object object) {
        tidyData();
        data.put(id, new SoftReference<Object>(object));
        // Keying by insertion time lets tidyData find expired entries and order the rest by age.
        idMaps.put(System.currentTimeMillis(), id);
    }

    public static boolean hasKey(Long id) {
        return data.containsKey(id);
    }

    private static Object retrieve(Long id) {
        Object object = null;
        SoftReference<Object> softRef = data.get(id);
        if (softRef != null) {
            data.remove(id);
            // Drops the first time entry whose value is this id, keeping idMaps in step with data.
            idMaps.values().remove(id);
            // Can be null if the soft reference was cleared, even though the key was present.
            object = softRef.get();
        }

        return object;
    }

    /**
     * 清理存活超过一分钟的元素，超过5个后清理最早加入的元素
     */
    private static void tidyData() {
        List<Long> ids = new ArrayList<Long>();
        Iterator<Long> addTimeIter = idMaps.keySet().iterator();
        while (addTimeIter.hasNext()) {
            Long addTime = addTimeIter.next();
            // For example, an entry added 60,001 ms ago satisfies now − 60,000 > addTime and is
            // removed from both maps.
            if (System.currentTimeMillis() - MAX_ALIVE_TIME > addTime) {
                data.remove(idMaps.get(addTime));
                addTimeIter.remove();
            } else {
                ids.add(addTime);
            }
        }
        // Sorting times ascending puts the oldest first; the loop removes from the front until
        // four remain. With five live entries, the oldest one is dropped, and save then adds the
        // new one for a total of five.
        if (ids.size() >= MAX_KEY_COUNT) {
            Collections.sort(ids, new Comparator<Long>() {

                @Override
                public int compare(Long lhs, Long rhs) {
                    if (lhs > rhs) {
                        return 1;
                    } else if (lhs.equals(rhs)) {
                        return 0;
                    } else {
                        return -1;
                    }
                }
            });
            addTimeIter = ids.iterator();
            while (ids.size() >= MAX_KEY_COUNT) {
                Long addTime = addTimeIter.next();
                data.remove(idMaps.get(addTime));
                idMaps.remove(addTime);
                addTimeIter.remove();
            }
        }
    }

    public static void main(String[] args) {
        save(12L, 12L);
        save(13L, 13L);
        save(14L, 14L);
        save(15L, 15L);
        save(16L, 16L);
        save(17L, 17L);
        save(18L, 18L);
        retrieve(16L);
        save(19L, 19L);
        retrieve(18L);
    }
}
