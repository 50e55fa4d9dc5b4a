package com.britero.cache.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.britero.cache.LocalCacheManager;
import com.britero.synclib.manager.SyncManagerFactory;
import com.evlevio.pim.FakeContactsProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** The contact cache that caller ID and number lookups read. */
@RunWith(RobolectricTestRunner.class)
public class LocalCacheMangerImplTest {

    private static LocalCacheManager cache() {
        SyncManagerFactory.getInstance().initialize(RuntimeEnvironment.getApplication());
        return SyncManagerFactory.getInstance().getLocalCacheManager();
    }

    /** Rebuilding the cache after a sync keeps each contact's numbers once. */
    @Test
    public void reloadingKeepsEachNumberOnce() {
        FakeContactsProvider contacts = FakeContactsProvider.install();
        long id = contacts.addContact("张三", "13800138000");
        LocalCacheManager cache = cache();
        cache.getContactCacheItem(id);
        cache.initalizeContactData();

        cache.reinitalize();
        cache.initalizeContactData();

        assertEquals(Arrays.asList("13800138000"), cache.onlyGetContactCacheItem(id).getPhoneNumbers());
    }

    /** Refreshing a contact that was deleted before it was cached leaves it out of the cache. */
    @Test
    public void refreshingADeletedContactLeavesItOut() {
        FakeContactsProvider contacts = FakeContactsProvider.install();
        long id = contacts.addContact("张三", "13800138000");
        contacts.db.delete("raw_contacts", "_id = " + id, null);

        LocalCacheManager cache = cache();
        cache.updateContactCaches(id);

        assertNull(cache.onlyGetContactCacheItem(id));
    }
}
