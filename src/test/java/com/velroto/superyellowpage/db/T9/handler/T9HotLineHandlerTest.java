package com.velroto.superyellowpage.db.T9.handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.velroto.superyellowpage.db.T9.DBHelper;
import com.velroto.superyellowpage.db.T9.util.T9HotLineQueryUtils;
import com.velroto.superyellowpage.modelbean.T9RecognitionTelephone;
import com.velroto.superyellowpage.modelbean.TelephoneNum;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Offline hotlines, stored as the package import does, are found by T9 keys and by number. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class T9HotLineHandlerTest {

    private Context context;

    @Before
    public void setUp() throws Exception {
        if (DBHelper.sDBHelper != null) {
            DBHelper.sDBHelper.close();
        }
        DBHelper.sDBHelper = null;
        Field utils = T9HotLineQueryUtils.class.getDeclaredField("INTANCE");
        utils.setAccessible(true);
        utils.set(null, null);
        context = RuntimeEnvironment.getApplication();
    }

    private static T9RecognitionTelephone hotline(String name, String number) {
        T9RecognitionTelephone hotline = new T9RecognitionTelephone();
        hotline.setName(name);
        TelephoneNum tel = new TelephoneNum();
        tel.setTelNum(number);
        hotline.setTel(tel);
        return hotline;
    }

    @Test
    public void importedHotlinesAreFoundByInitialsAndNumber() {
        List<T9RecognitionTelephone> pkg = new ArrayList<T9RecognitionTelephone>();
        pkg.add(hotline("中国移动", "10086"));
        pkg.add(hotline("中国联通", "10010"));
        new T9HotLineHandler(context).batchInsertSync(pkg);
        T9HotLineQueryUtils search = T9HotLineQueryUtils.getIntance(context);

        // zgyd = 9493, zglt = 9458: both start with 94, in key order.
        List<T9RecognitionTelephone> both = search.t9Query("94", 10);
        assertEquals(2, both.size());
        assertEquals("中国联通", both.get(0).getName());
        assertEquals("10010", both.get(0).getTel().getTelNum());
        assertEquals("中国移动", both.get(1).getName());

        List<T9RecognitionTelephone> one = search.t9Query("9493", 10);
        assertEquals(1, one.size());
        assertEquals("10086", one.get(0).getTel().getTelNum());

        List<T9RecognitionTelephone> byNumber = search.t9Query("1001", 10);
        assertEquals(1, byNumber.size());
        assertEquals("中国联通", byNumber.get(0).getName());

        assertTrue(search.t9Query("9", 10).isEmpty());
        assertTrue(search.t9Query("555", 10).isEmpty());
    }

    @Test
    public void numberGivenWithDashesUpdatesItsStoredRow() {
        T9IdentifyNumberHandler numbers = new T9IdentifyNumberHandler(context);
        T9RecognitionTelephone first = hotline("旧店", "01012345678");
        first.setId("old");
        numbers.insertSync(first);
        T9RecognitionTelephone again = hotline("新店", "010-1234 5678");
        again.setId("new");
        numbers.insertSync(again);

        List<T9RecognitionTelephone> rows = numbers.querySync("01012345678");
        assertEquals(1, rows.size());
        assertEquals("new", rows.get(0).getId());
    }
}
