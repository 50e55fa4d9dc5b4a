package com.velroto.superyellowpage.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.velroto.superyellowpage.db.biz.DAOBizFactory;
import com.velroto.superyellowpage.db.biz.TagDaoBiz;
import com.velroto.superyellowpage.modelbean.Tag;

import java.io.File;
import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** recognition.db written by an older version is brought to the current schema on first use. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MySQliteOpenHelperTest {

    private Context context;

    @Before
    public void setUp() throws Exception {
        Field helper = SQLiteOpenHelperFactory.class.getDeclaredField("helper");
        helper.setAccessible(true);
        if (helper.get(null) != null) {
            ((SQLiteOpenHelper) helper.get(null)).close();
        }
        helper.set(null, null);
        context = RuntimeEnvironment.getApplication();
    }

    /** A version 6 database keeps the user's marks, which then report the renumbered categories. */
    @Test
    public void version6DatabaseUpgradesAndKeepsMarks() {
        File file = context.getDatabasePath("recognition.db");
        file.getParentFile().mkdirs();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null);
        old.execSQL("CREATE TABLE recognize (tel_number VARCHAR(20))");
        old.execSQL("CREATE TABLE tag (number VARCHAR(20), tag_name VARCHAR(40), uploaded INTEGER DEFAULT 0)");
        old.execSQL("CREATE TABLE tag_category (tag_name VARCHAR(30), id VARCHAR(20))");
        old.execSQL("INSERT INTO tag_category VALUES ('骚扰电话', '1'), ('手动输入', '8')");
        old.execSQL("INSERT INTO tag (number, tag_name) VALUES ('13900000001', '手动输入')");
        old.setVersion(6);
        old.close();

        TagDaoBiz marks = DAOBizFactory.createMarkDaoBiz(context);
        Tag tag = marks.getTagByNumber("13900000001");
        assertEquals("手动输入", tag.getName());
        assertEquals("0", tag.getId());
        assertTrue(DAOBizFactory.createNecessaryLogsDaoBiz(context).getAll().isEmpty());

        SQLiteDatabase db = SQLiteOpenHelperFactory.createSQLiteOpenHelper(context).getReadableDatabase();
        assertEquals(9, db.getVersion());
        Cursor cursor = db.rawQuery("SELECT * FROM recognize LIMIT 0", null);
        try {
            assertTrue(cursor.getColumnIndex("mainname") >= 0);
        } finally {
            cursor.close();
        }
    }
}
