package com.velroto.superyellowpage.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.velroto.superyellowpage.modelbean.RecognitionTelephone;
import com.velroto.superyellowpage.modelbean.SearchEntity;
import com.velroto.superyellowpage.modelbean.ShopItem;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Server replies: only status "0" carries data, which maps onto the yellow-page beans. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReplyParsersTest {

    @Test
    public void statusZeroIsTheOnlySuccess() throws Exception {
        RecognitionEntityParser parser = new RecognitionEntityParser();
        assertEquals("0", parser.checkResponse("{\"status\":\"0\"}"));
        assertNull(parser.checkResponse("{\"status\":\"3\"}"));
        assertNull(parser.checkResponse(null));
        assertNull(parser.parseJSON("{\"status\":\"1\",\"name\":\"x\"}"));
        assertNull(new RecognitionListEntityParser().parseJSON("{\"status\":\"2\",\"itms\":[{}]}"));
    }

    @Test
    public void recognitionReplyFillsNumberFlagAndExtraNumbers() throws Exception {
        RecognitionTelephone rt = new RecognitionEntityParser().parseJSON("{\"status\":\"0\",\"id\":\"s1\","
                + "\"name\":\"顺丰速运\",\"telnum\":\"95338\",\"teldesc\":\"客服\",\"telloc\":\"深圳\","
                + "\"flag\":{\"type\":\"2\",\"num\":12},\"extend\":{\"price\":\"30\",\"score\":4.5},"
                + "\"tels\":[{\"num\":\"4008111111\",\"desc\":\"热线\",\"type\":1}]}");
        assertEquals("s1", rt.getId());
        assertEquals("顺丰速运", rt.getName());
        assertEquals("95338", rt.getTel().getTelNum());
        assertEquals("客服", rt.getTel().getTelDesc());
        assertEquals("深圳", rt.getLocation());
        assertEquals("2", rt.getFlag().getType());
        assertEquals(12, rt.getFlag().getNum());
        assertEquals(4.5f, rt.getScore(), 0f);
        assertEquals("4008111111", rt.getOtherTels()[0].getTelNum());
        assertEquals("热线", rt.getOtherTels()[0].getTelDesc());

        List<RecognitionTelephone> list = new RecognitionListEntityParser().parseJSON(
                "{\"status\":\"0\",\"itms\":[{\"name\":\"甲\"},{\"name\":\"乙\"}]}");
        assertEquals(2, list.size());
        assertEquals("乙", list.get(1).getName());
    }

    @Test
    public void searchReplyListsShopsOrCarriesTheError() throws Exception {
        SearchEntity found = new SearchEntityParser().parseJSON("{\"status\":\"0\",\"nums\":{\"shop\":2,\"ent\":1},"
                + "\"itms\":[{\"id\":\"a\",\"name\":\"鲜花店\",\"dialnum\":\"null\",\"svcs\":[\"tuan\"],"
                + "\"extend\":{\"score\":3.5},\"tels\":[{\"tel_num\":\"010-12345678\",\"tel_des\":\"前台\"},\"x\"]},"
                + "{\"id\":\"b\",\"name\":\"花园\",\"dialnum\":\"12\"}]}");
        assertEquals(0, found.status);
        assertEquals(2, found.merchantTotalNum);
        assertEquals(1, found.enterpriseTotalNum);
        assertEquals(2, found.merchantList.size());
        ShopItem shop = found.merchantList.get(0);
        assertEquals("鲜花店", shop.getName());
        assertEquals(3.5f, shop.getScore(), 0f);
        assertEquals(2, shop.getTels().length);
        assertEquals("010-12345678", shop.getTels()[0].getTelNum());
        assertNull(shop.getTels()[1]);
        assertEquals("花园", found.merchantList.get(1).getName());

        SearchEntity failed = new SearchEntityParser().parseJSON("{\"status\":\"5\",\"msg\":\"签名错误\"}");
        assertEquals(5, failed.status);
        assertEquals("签名错误", failed.errorMsg);
        assertNull(failed.merchantList);
    }
}
