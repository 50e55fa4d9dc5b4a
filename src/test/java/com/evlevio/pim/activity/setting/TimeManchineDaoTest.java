package com.evlevio.pim.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The time machine's local snapshot records in the app's SQLite database. */
@RunWith(RobolectricTestRunner.class)
public class TimeManchineDaoTest {

    /** Snapshots are kept per account and listed newest first; one is deleted only with its own
        account, and leaving an account drops all of its snapshots. */
    @Test
    public void snapshotsArePerAccountNewestFirst() {
        long first = TimeManchineDao.add("10个联系人", "同步", "2026-01-01 10:00", "1001", 2);
        long second = TimeManchineDao.add("12个联系人", "合并上传", "2026-01-02 10:00", "1001", 3);
        TimeManchineDao.add("5个联系人", "同步", "2026-01-03 10:00", "2002", 1);

        List<TimeManchineDao.OperattInfo> infos = TimeManchineDao.findAll("1001");
        assertEquals(2, infos.size());
        TimeManchineDao.OperattInfo newest = infos.get(0);
        assertEquals(second, newest.getBackupid());
        assertEquals("12个联系人", newest.getContactCount());
        assertEquals("合并上传", newest.getOperate());
        assertEquals("2026-01-02 10:00", newest.getTime());
        assertEquals(1001L, newest.getUserId());
        assertEquals(3, newest.getGroupCount());

        assertEquals(0, TimeManchineDao.delete(first, 2002));
        assertEquals(1, TimeManchineDao.delete(first, 1001));
        assertEquals(1, TimeManchineDao.findAll("1001").size());
        assertEquals(1, TimeManchineDao.deleteAll("1001"));
        assertTrue(TimeManchineDao.findAll("1001").isEmpty());
        assertEquals(1, TimeManchineDao.findAll("2002").size());
    }
}
