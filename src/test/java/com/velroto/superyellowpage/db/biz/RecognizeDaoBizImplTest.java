package com.velroto.superyellowpage.db.biz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import com.velroto.superyellowpage.db.SQLiteOpenHelperFactory;
import com.velroto.superyellowpage.modelbean.CallLogItem;
import com.velroto.superyellowpage.modelbean.RecognitionTelephone;
import com.velroto.superyellowpage.modelbean.TelephoneFlag;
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

/** The caller-ID cache in recognition.db: rows keyed by the normalised number. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RecognizeDaoBizImplTest {

    private Context context;
    private RecognizeDaoBiz biz;

    @Before
    public void setUp() throws Exception {
        // The factory keeps one helper per process; each test gets a fresh database.
        Field helper = SQLiteOpenHelperFactory.class.getDeclaredField("helper");
        helper.setAccessible(true);
        if (helper.get(null) != null) {
            ((SQLiteOpenHelper) helper.get(null)).close();
        }
        helper.set(null, null);
        context = RuntimeEnvironment.getApplication();
        biz = DAOBizFactory.createRecognizeDaoBiz(context);
    }

    private static RecognitionTelephone recognition(String number, String name) {
        RecognitionTelephone rt = new RecognitionTelephone();
        TelephoneNum tel = new TelephoneNum();
        tel.setTelNum(number);
        rt.setTel(tel);
        rt.setName(name);
        TelephoneFlag flag = new TelephoneFlag();
        flag.setType("2");
        flag.setNum(15);
        rt.setFlag(flag);
        return rt;
    }

    /** A number cached in one form is found in every dialled form, once, with its extra numbers. */
    @Test
    public void cachedNumberIsFoundUnderEveryFormAndUpdatedInPlace() {
        biz.insert(recognition("+86 138-0013-8000", "顺丰速运"));

        RecognitionTelephone found = biz.getRecognitionEntity("13800138000");
        assertEquals("顺丰速运", found.getName());
        assertEquals("13800138000", found.getTel().getTelNum());
        CallLogItem flag = biz.getFlag("0086 138 0013 8000");
        assertEquals("15", flag.getNumber());
        assertEquals(2, flag.getType());

        List<RecognitionTelephone> batch = new ArrayList<RecognitionTelephone>();
        batch.add(recognition("013800138000", "顺丰快递"));
        biz.insertBatch(batch);
        assertEquals(1, biz.getAllRecognitionTelephones().size());
        assertEquals("顺丰快递", biz.getRecognitionEntity("+8613800138000").getName());

        TelephoneNum other = new TelephoneNum();
        other.setTelNum("95338");
        DAOBizFactory.createTelephoneDaoBiz(context).generalInsert(new TelephoneNum[]{other}, "13800138000");
        TelephoneNum[] others = biz.getRecognitionEntity("13800138000").getOtherTels();
        assertEquals(1, others.length);
        assertEquals("95338", others[0].getTelNum());

        assertTrue(biz.delete("138 0013 8000"));
        assertFalse(biz.find("13800138000"));
    }

    /** Favourites and history are flags on a cached row; clearing them keeps the row. */
    @Test
    public void favouritesAndHistoryOnlyMarkCachedNumbers() throws Exception {
        assertFalse(biz.addFavoriteTelephone("13800138000"));
        biz.insert(recognition("13800138000", "顺丰速运"));
        biz.insert(recognition("400-811-1111", "顺丰热线"));

        assertTrue(biz.addFavoriteTelephone("+8613800138000"));
        assertTrue(biz.isFavorited("13800138000"));
        assertEquals(1, biz.queryFavoriteList().size());
        assertTrue(biz.cancelFavoriteTelephone("13800138000"));
        assertFalse(biz.isFavorited("13800138000"));
        assertTrue(biz.queryFavoriteList().isEmpty());

        assertTrue(biz.addHistory("13800138000"));
        Thread.sleep(5);
        assertTrue(biz.addHistory("4008111111"));
        List<RecognitionTelephone> history = biz.queryHistoryList();
        assertEquals(2, history.size());
        assertEquals("顺丰热线", history.get(0).getName());
        assertTrue(biz.clearHistoryByNumber("4008111111"));
        assertEquals("顺丰速运", biz.queryHistoryList().get(0).getName());
        assertTrue(biz.clearAllHistories());
        assertTrue(biz.queryHistoryList().isEmpty());
        assertTrue(biz.find("13800138000"));
    }
}
