package com.velroto.superyellowpage.db.biz;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.database.sqlite.SQLiteOpenHelper;

import com.velroto.superyellowpage.db.SQLiteOpenHelperFactory;
import com.velroto.superyellowpage.modelbean.NecessaryLogs;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Collected logs queue up; an online lookup sends the oldest N and then removes just those. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NecessaryLogsDaoBizImplTest {

    @Before
    public void setUp() throws Exception {
        Field helper = SQLiteOpenHelperFactory.class.getDeclaredField("helper");
        helper.setAccessible(true);
        if (helper.get(null) != null) {
            ((SQLiteOpenHelper) helper.get(null)).close();
        }
        helper.set(null, null);
    }

    @Test
    public void oldestLogsAreSentThenRemoved() {
        NecessaryLogsDaoBiz logs = DAOBizFactory.createNecessaryLogsDaoBiz(RuntimeEnvironment.getApplication());
        for (String content : new String[]{"a", "b", "c"}) {
            NecessaryLogs log = new NecessaryLogs();
            log.setType("1");
            log.setContent(content);
            logs.insert(log);
        }

        List<NecessaryLogs> top = logs.getTopN(2);
        assertEquals(2, top.size());
        assertEquals("a", top.get(0).getContent());
        assertEquals("b", top.get(1).getContent());
        assertEquals(3, logs.getAll().size());
        assertEquals(3, logs.getDBcount());

        logs.deleteTopN(2);
        List<NecessaryLogs> left = logs.getAll();
        assertEquals(1, left.size());
        assertEquals("c", left.get(0).getContent());
        assertEquals(1, logs.getDBcount());
    }
}
