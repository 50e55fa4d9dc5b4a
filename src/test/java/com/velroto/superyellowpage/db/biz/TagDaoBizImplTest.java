package com.velroto.superyellowpage.db.biz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.sqlite.SQLiteOpenHelper;

import com.velroto.superyellowpage.db.SQLiteOpenHelperFactory;
import com.velroto.superyellowpage.modelbean.Tag;
import com.velroto.superyellowpage.modelbean.TagTelephone;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The numbers the user marked, and the category id each mark reports. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TagDaoBizImplTest {

    private TagDaoBiz marks;

    @Before
    public void setUp() throws Exception {
        Field helper = SQLiteOpenHelperFactory.class.getDeclaredField("helper");
        helper.setAccessible(true);
        if (helper.get(null) != null) {
            ((SQLiteOpenHelper) helper.get(null)).close();
        }
        helper.set(null, null);
        marks = DAOBizFactory.createMarkDaoBiz(RuntimeEnvironment.getApplication());
    }

    private static TagTelephone mark(String number, String name, int tagId, int uploaded) {
        TagTelephone tag = new TagTelephone();
        tag.setNumber(number);
        tag.setMarkTag(name);
        tag.setTagId(tagId);
        tag.setUploaded(uploaded);
        tag.setTimestamp("1700000000000");
        return tag;
    }

    /** A mark without an id takes its category's id; 手动输入 is category 0 after the renumbering. */
    @Test
    public void markReportsItsCategoryId() {
        marks.insert(mark("13900000001", "骚扰电话", -1, 0));
        marks.insert(mark("13900000002", "手动输入", -1, 0));
        marks.insert(mark("13900000003", "送水", -1, 1));
        marks.insert(mark("13900000004", "送水", 5, 1));

        Tag tag = marks.getTagByNumber("13900000001");
        assertEquals("骚扰电话", tag.getName());
        assertEquals("1", tag.getId());
        assertEquals("0", marks.getTagByNumber("13900000002").getId());
        assertEquals("0", marks.getTagByNumber("13900000003").getId());
        assertEquals("5", marks.getTagByNumber("13900000004").getId());
        assertNull(marks.getTagByNumber("13900000009"));
    }

    /** Marking a number again replaces its mark; only marks not yet uploaded are sent. */
    @Test
    public void remarkingReplacesAndUploadQueueHoldsOnlyUnsent() {
        marks.insert(mark("13900000001", "推销", -1, 1));
        marks.insert(mark("13900000001", "中介", -1, 0));
        marks.insert(mark("13900000002", "快递送餐", -1, 1));

        assertEquals(2, marks.getAll().size());
        assertEquals("中介", marks.getTagByNumber("13900000001").getName());
        assertEquals("3", marks.getTagByNumber("13900000001").getId());
        assertEquals(1, marks.getNonUploadedTels().size());
        assertEquals("13900000001", marks.getNonUploadedTels().get(0).getNumber());
        assertTrue(marks.getAllMarkNums().containsKey("13900000002"));

        assertTrue(marks.delete("13900000001"));
        assertFalse(marks.find("13900000001"));
        assertTrue(marks.getNonUploadedTels().isEmpty());
    }
}
