/*
 * Keeps a local SQLite table of public telephone numbers and names, plus an in-memory list of
 * every row that serves number searches. analysePublicTelephone is the import path: it unzips the
 * given bytes to a file, drops and recreates the table, streams the JSON array in batches through
 * insertPublicTelephones, then empties and reloads the cache. findMatchTelItem fills the cache on
 * first use and matches against it only, while queryPublicTelephone reads the table directly. The
 * cache is a plain ArrayList shared by these methods.
 */
package com.evlevio.pim.core.manager.impl;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.evlevio.pim.core.manager.PublicPhoneManager;
import com.evlevio.pim.foundation.lang.Closure;
import com.evlevio.pim.foundation.lang.log.Log;
import com.evlevio.pim.foundation.lang.model.PublicTelephone;
import com.evlevio.pim.foundation.lang.model.SearchContact;
import com.evlevio.pim.foundation.lang.sqlite.CursorTemplate;
import com.evlevio.pim.foundation.lang.sqlite.CursorUtils;
import com.evlevio.pim.foundation.lang.sqlite.SqliteCallback;
import com.evlevio.pim.foundation.lang.sqlite.SqliteTemplate;
import com.evlevio.pim.foundation.lang.utils.FileUtils;
import com.evlevio.pim.foundation.lang.utils.StringUtils;
import com.google.gson.stream.JsonReader;

import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

public class DefaultPublicPhoneManager implements PublicPhoneManager {

    private SqliteTemplate sqliteTemplate;

    private Log logger = Log.build(DefaultPublicPhoneManager.class);

    /**
     * Filled only by initCache, which loads it just when it is empty, so a reload needs clear()
     * first, as analysePublicTelephone does.
     */
    List<PublicTelephone> publicTelephonesCache = new ArrayList<>();

    public DefaultPublicPhoneManager(SqliteTemplate sqliteTemplate) {
        this.sqliteTemplate = sqliteTemplate;
    }

    @Override
    public List<SearchContact> findMatchTelItem(Context context, final String keys) {

        // An empty cache is loaded from the table here, so the first search after start-up does
        // the database read.
        if (publicTelephonesCache.size() == 0) {
            initCache();
        }

        List<SearchContact> contacts = new ArrayList<>();

        for (PublicTelephone publicTelephone : publicTelephonesCache) {

            // Substring match on the number; indexOf gives the first occurrence, so a key that
            // appears twice highlights only the first one.
            if (publicTelephone.getCpTel().contains(keys)) {
                int index = publicTelephone.getCpTel().indexOf(keys);

                SearchContact contact = new SearchContact();
                contact.setName(publicTelephone.getCpName());
                contact.getPhones().add(publicTelephone.getCpTel());
                contact.setNumberIndex(0);
                // For number "95588" and key "55", index is 2, so the highlight spans 2 to 4 (end
                // exclusive, index plus key length).
                contact.setStartIndex(index);
                contact.setEndIndex(index + keys.length());

                contact.setHighlightType(1);
                contact.setHightlightWord(keys);
                contacts.add(contact);
            }
        }
        return contacts;

    }

    /**
     * Drops the index before the table and recreates both in one transaction, leaving an empty
     * table for a fresh import.
     */
    private void rebuildTable() {
        sqliteTemplate.execute(new SqliteCallback<Object>() {

            @Override
            public Object doInSqlite(SQLiteDatabase database) {

                database.beginTransaction();

                database.execSQL("DROP INDEX IF EXISTS idx_cptel");
                database.execSQL("DROP TABLE IF EXISTS public_telephones");
                database.execSQL("CREATE TABLE IF NOT EXISTS public_telephones("
                        + "_id INTEGER PRIMARY KEY,"
                        + "CP_TEL TEXT,"
                        + "CP_NAME TEXT)");

                database.execSQL("CREATE INDEX idx_cptel ON public_telephones (CP_TEL)");
                database.setTransactionSuccessful();
                database.endTransaction();
                return null;
            }
        });
    }

    @Override
    public void insertPublicTelephones(Context context, final List<PublicTelephone> publicTelephones) {

        android.util.Log.d("@#@##@@@@@@", "publicTelephones--------->" + publicTelephones.size());

        sqliteTemplate.execute(new SqliteCallback<Object>() {
            @Override
            public Object doInSqlite(SQLiteDatabase database) {
                database.beginTransaction();
                ContentValues contentValues;
                for (PublicTelephone publicTelephone : publicTelephones) {

                    // Entries that are null, or whose number or name is blank, are skipped, so
                    // only rows with both values reach the table.
                    if (publicTelephone == null || (!StringUtils.isNotBlank(publicTelephone.getCpTel()))
                            || (!StringUtils.isNotBlank(publicTelephone.getCpName()))) {
                        continue;
                    }

                    contentValues = new ContentValues();
                    contentValues.put("CP_NAME", publicTelephone.getCpName());
                    contentValues.put("CP_TEL", publicTelephone.getCpTel());

                    // All inserts share the transaction begun above and are committed together by
                    // setTransactionSuccessful and endTransaction.
                    database.insert("public_telephones", null, contentValues);
                }

                database.setTransactionSuccessful();
                database.endTransaction();

                return null;
            }

        });
    }

    /**
     * 根据电话号读取公用电话信息
     *
     * @param context 上下文
     * @param tel     手机号
     * @return 公用电话信息
     */
    @Override
    public PublicTelephone queryPublicTelephone(final Context context, final String tel) {

        // Created before the lookup, so the caller gets a non-null object even for an empty tel;
        // its fields are set only if the query yields a row.
        final PublicTelephone publicTelephone = new PublicTelephone();

        if (StringUtils.isNotEmpty(tel)) {

            sqliteTemplate.execute(new SqliteCallback<Object>() {

                @Override
                public Object doInSqlite(SQLiteDatabase database) {
                    Cursor cursor = null;
                    // Exact match on CP_TEL through a bound argument, unlike the substring search
                    // that findMatchTelItem does on the cache.
                    cursor = database.query("public_telephones", new String[]{"CP_TEL",
                                    "CP_NAME"}, "CP_TEL =? ", new String[]{tel},
                            null, null, null);
                    CursorTemplate.one(cursor, new Closure<Cursor>() {

                        @Override
                        public boolean execute(Cursor cursor) {
                            publicTelephone.setCpTel(CursorUtils.getString(cursor, "CP_TEL"));
                            publicTelephone.setCpName(CursorUtils.getString(cursor, "CP_NAME"));
                            return true;
                        }

                    });
                    return null;
                }
            });
        }
        return publicTelephone;
    }


    @Override
    public List<PublicTelephone> analysePublicTelephone(Context context, byte[] publicPhones) {
        List<PublicTelephone> publics = new ArrayList<>();

        // An empty byte array returns null at once, before anything is unzipped or the table is
        // touched.
        if (publicPhones.length <= 0) {
            return null;
        }

        //读取到local前先删除表
        String toRead = FileUtils.jieyaZip(context, publicPhones);
        // The table is rebuilt only after unzipping, so each successful import replaces all
        // earlier rows instead of adding to them.
        rebuildTable();
        final String str = FileUtils.readFileToStr(new File(toRead));

        try {

            JsonReader reader = new JsonReader(new StringReader(str));

            reader.beginArray();

            while (reader.hasNext()) {
                PublicTelephone pub = new PublicTelephone();
                reader.beginObject();
                while (reader.hasNext()) {
                    // Each known field's value must be readable by nextString, which accepts
                    // strings and numbers. Other fields are skipped whatever their value.
                    String names = reader.nextName();
                    if (StringUtils.equals("CP_NAME", names)) {
                        pub.setCpName(reader.nextString());
                    } else if (StringUtils.equals("P_NAME", names)) {
                        pub.setCpName(reader.nextString());
                    } else if (StringUtils.equals("CP_TEL", names)) {
                        pub.setCpTel(reader.nextString());
                    } else {//其他字段跳过
                        reader.skipValue();
                    }
                }

                // The check runs before the add, so a batch is flushed once it holds 2000 entries;
                // 4500 objects give inserts of 2000, 2000 and then 500 after the loop.
                if (publics.size() == 2000) {//为2000时批量插入
                    insertPublicTelephones(context, publics);
                    publics.clear();
                }
                publics.add(pub);
                reader.endObject();
            }
            if (publics.size() > 0) {//最后一次保存
                insertPublicTelephones(context, publics);
                publics.clear();
            }
            reader.endArray();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The cache must be cleared first, because initCache does nothing while it still holds
        // entries.
        publicTelephonesCache.clear();
        initCache();
        return publics;
    }

    @Override
    public void initCache() {
        // Appends every row of the table; callers that need a fresh copy must empty the list
        // beforehand.
        if (publicTelephonesCache.size() == 0) {
            sqliteTemplate.execute(new SqliteCallback<Object>() {

                @Override
                public Object doInSqlite(SQLiteDatabase database) {
                    Cursor cursor = database.query("public_telephones", null, null, null, null, null, null);
                    CursorTemplate.each(cursor, new Closure<Cursor>() {

                        @Override
                        public boolean execute(Cursor row) {

                            PublicTelephone publicTelephone = new PublicTelephone();
                            String tel = CursorUtils.getString(row, "CP_TEL");
                            publicTelephone.setCpName(CursorUtils.getString(row, "CP_NAME"));
                            publicTelephone.setCpTel(tel);
                            publicTelephonesCache.add(publicTelephone);
                            return true;
                        }
                    });

                    return null;
                }
            });
        }

    }
}
