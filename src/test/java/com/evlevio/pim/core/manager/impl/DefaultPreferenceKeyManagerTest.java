package com.evlevio.pim.core.manager.impl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.foundation.lang.KeyValuePare;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Settings: what a fresh install reads, and that what the screens store lands in the "pim" preferences. */
@RunWith(RobolectricTestRunner.class)
public class DefaultPreferenceKeyManagerTest {

    private final PreferenceKeyManager keys = CoreManagerFactory.getInstance().getPreferenceKeyManager();

    private static SharedPreferences pim() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("pim", Context.MODE_PRIVATE);
    }

    /** Defaults: automatic backup off, by launch once turned on, daily; SMS notification on; no replies, no account. */
    @Test
    public void freshInstallReadsTheDefaults() {
        PreferenceKeyManager.ContactBackupSetting backup = keys.getContactBackupSetting();
        assertFalse(backup.openAutoBackupContact().get());
        assertTrue(backup.autoUploadByLaunch().get());
        assertFalse(backup.autoUploadByUpdate().get());
        assertFalse(backup.autoUploadBySchedule().get());
        assertEquals(1, (int) backup.contactBackupFrequency().get());
        assertEquals(0L, (long) keys.getContactSettings().lastExecuteTimeByContactSchedule().get());
        assertTrue(keys.getMessageSettings().newMessageNotification().get());
        assertEquals(0, keys.getMessageSettings().fastReplyMessages().get().length);
        assertEquals(0, keys.getMessageSettings().favoriteMessages().get().length);
        assertNull(keys.getAccountSettings().syncAccount().get());
    }

    /** Stored values persist in the app's preferences file; lists keep texts with commas and quotes whole. */
    @Test
    public void storedValuesPersistInThePimPreferences() {
        keys.getContactBackupSetting().contactBackupFrequency().set(7);
        keys.getContactBackupSetting().autoUploadBySchedule().set(true);
        keys.getMessageSettings().signature().set("— Li");
        String[] replies = {"On my way, \"soon\"", "好的，稍后回复", "[a, b]"};
        keys.getMessageSettings().fastReplyMessages().set(replies);
        keys.getMessageSettings().favoriteMessages().set(new Long[]{5L, 1234567890123L});

        assertEquals(7, pim().getInt("key_contact_backup_frequency", 0));
        assertTrue(pim().getBoolean("key_exch_phone_content", false));
        PreferenceKeyManager again = CoreManagerFactory.getInstance().getPreferenceKeyManager();
        assertEquals(7, (int) again.getContactBackupSetting().contactBackupFrequency().get());
        assertEquals("— Li", again.getMessageSettings().signature().get());
        assertArrayEquals(replies, again.getMessageSettings().fastReplyMessages().get());
        assertArrayEquals(new Long[]{5L, 1234567890123L}, again.getMessageSettings().favoriteMessages().get());
    }

    /** The sync account is kept scrambled and read back as given; clearing it logs out. */
    @Test
    public void syncAccountIsStoredScrambledAndReadBack() {
        PreferenceKeyManager.Key<KeyValuePare> account = keys.getAccountSettings().syncAccount();
        account.set(new KeyValuePare("13800138000", "pass1", "token", 86400L, 42L, "pu", "13800138000"));

        assertNotEquals("13800138000", pim().getString("key_sync_accountkey", null));
        KeyValuePare read = account.get();
        assertEquals("13800138000", read.key);
        assertEquals("pass1", read.value);
        assertEquals("token", read.tag);
        assertEquals(86400L, read.tag2);
        assertEquals(42L, read.tag3);
        assertEquals("pu", read.tag4);

        account.set(null);
        assertNull(account.get());
    }

    /** The last contact, message and call sync times are kept apart. */
    @Test
    public void lastSyncTimesAreKeptApart() {
        PreferenceKeyManager.SyncSetting sync = keys.getSyncSetting();
        sync.getSyncContactLastTime().set(1000L);
        sync.getSyncMsgLastTime().set(2000L);
        sync.getSyncCallLastTime().set(3000L);

        assertEquals(1000L, (long) sync.getSyncContactLastTime().get());
        assertEquals(2000L, (long) sync.getSyncMsgLastTime().get());
        assertEquals(3000L, (long) sync.getSyncCallLastTime().get());
    }
}
