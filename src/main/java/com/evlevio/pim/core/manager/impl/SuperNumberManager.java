/*
 * Stores directory entries in the SQLite table supernumber and their phone numbers in
 * supernumCorrelation, with the two tables linked by the entry name. Every read and write is a
 * SqliteCallback handed to SqliteTemplate.execute. Reads walk the cursor with CursorTemplate.each
 * and copy each row through a SuperNumberBean into a ShopItem. queryName and queryAll both assign
 * a new list to the shared shopItemList field before filling it, so the field always holds the
 * latest result. Callers store an entry with addNumber_Name and its numbers with addNumber_Num
 * under the same name, and delete removes both by that name.
 */
package com.evlevio.pim.core.manager.impl;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.evlevio.pim.foundation.lang.Closure;
import com.evlevio.pim.foundation.lang.model.SuperNumberBean;
import com.evlevio.pim.foundation.lang.sqlite.CursorTemplate;
import com.evlevio.pim.foundation.lang.sqlite.CursorUtils;
import com.evlevio.pim.foundation.lang.sqlite.SqliteCallback;
import com.evlevio.pim.foundation.lang.sqlite.SqliteTemplate;
import com.velroto.superyellowpage.modelbean.ShopItem;
import com.velroto.superyellowpage.modelbean.TelephoneNum;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SuperNumberManager {

    /**
     * Runs each callback and supplies the database handle; set once in the constructor.
     */
    private SqliteTemplate sqliteTemplate;
    /**
     * Result buffer for queryNumber, reallocated on each call at the cursor's row count.
     */
    private TelephoneNum[] telephoneNums;
    /**
     * Result buffer shared by queryName and queryAll; each of them resets it to a new empty list
     * before querying.
     */
    private List<ShopItem> shopItemList;
    private SimpleDateFormat dateFormatEn = new SimpleDateFormat("MMM d, yyyy h:mm:ss aa", Locale.ENGLISH);
    public SuperNumberManager(SqliteTemplate sqliteTemplate) {
        this.sqliteTemplate = sqliteTemplate;
    }

    /**
     * Returns entries ordered by the id column, with sizeType passed as the query's limit
     * argument, so a value such as "20" caps the result at 20 rows.
     */
    public List<ShopItem> queryName(final String sizeType) {
        shopItemList = new ArrayList<ShopItem>();
        return sqliteTemplate.execute(new SqliteCallback<List<ShopItem>>() {
            @Override
            public List<ShopItem> doInSqlite(SQLiteDatabase database) {
                // Null columns and a null selection read every column of every row before the
                // ordering and limit are applied.
                Cursor cursor = sqliteTemplate.getDatabase().query("supernumber", null, null, null, null, null, "id", sizeType);
                CursorTemplate.each(cursor, new Closure<Cursor>() {
                    @Override
                    public boolean execute(Cursor cursor) {
                        // Each row goes through a SuperNumberBean into a new ShopItem carrying the
                        // same six text columns, and then into the shared list.
                        ShopItem shopItem = new ShopItem();
                        SuperNumberBean superNumberBean = new SuperNumberBean();
                        superNumberBean.setId(CursorUtils.getString(cursor, "id"));
                        superNumberBean.setName(CursorUtils.getString(cursor, "name"));
                        superNumberBean.setAddress(CursorUtils.getString(cursor, "address"));
                        superNumberBean.setWebsite(CursorUtils.getString(cursor, "website"));
                        superNumberBean.setWeibo(CursorUtils.getString(cursor, "weibo"));
                        superNumberBean.setLogo(CursorUtils.getString(cursor, "logo"));
                        shopItem.setId(superNumberBean.getId());
                        shopItem.setName(superNumberBean.getName());
                        shopItem.setAddress(superNumberBean.getAddress());
                        shopItem.setWebsite(superNumberBean.getWebsite());
                        shopItem.setWeibo(superNumberBean.getWeibo());
                        shopItem.setLogo(superNumberBean.getLogo());
                        shopItemList.add(shopItem);
                        return true;
                    }
                });
                return shopItemList;
            }
        });
    }

    /**
     * Returns the numbers stored under an entry name as an array sized to the number of matching
     * rows, so a name with no numbers yields an empty array.
     */
    public TelephoneNum[] queryNumber(final String name) {
        return sqliteTemplate.execute(new SqliteCallback<TelephoneNum[]>() {
            @Override
            public TelephoneNum[] doInSqlite(SQLiteDatabase database) {
                // The name is bound as a parameter, and String.valueOf turns a null name into the
                // text "null", so such a call looks up rows stored under that text instead of
                // failing.
                Cursor cursor = sqliteTemplate.query("select telDesc,telNum from supernumCorrelation where Name = ?", new String[]{String.valueOf(name)});
                // Sized from the row count before any row is read, so each slot from 0 to count
                // minus 1 can take one row.
                telephoneNums = new TelephoneNum[cursor.getCount()];
                CursorTemplate.each(cursor, new Closure<Cursor>() {
                    @Override
                    public boolean execute(Cursor row) {
                        // fills the whole array from the cursor in a single pass
                        TelephoneNum telephoneNum;
                        // The loop reads through the captured cursor, not the row argument, and
                        // steps it itself with moveToNext; for three matching rows, slots 0, 1 and
                        // 2 receive the first, second and third rows.
                        for (int i = 0; i < cursor.getCount(); i++) {
                            telephoneNum = new TelephoneNum();
                            telephoneNum.setTelNum(CursorUtils.getString(cursor, "telNum"));
                            telephoneNum.setTelDesc(CursorUtils.getString(cursor, "telDesc"));
                            telephoneNums[i] = telephoneNum;
                            cursor.moveToNext();
                        }
                        return true;
                    }
                });
                return telephoneNums;
            }
        });
    }

    /**
     * Returns every entry whose name column equals the given name exactly, in no set order because
     * no ordering is given; rows are mapped the same way as in queryName.
     */
    public List<ShopItem> queryAll(final String name) {
        shopItemList = new ArrayList<ShopItem>();
        return sqliteTemplate.execute(new SqliteCallback<List<ShopItem>>() {
            @Override
            public List<ShopItem> doInSqlite(SQLiteDatabase database) {
                Cursor cursor1 = sqliteTemplate.getDatabase().query("supernumber", null, "name=?", new String[]{name}, null, null, null, null);
                CursorTemplate.each(cursor1, new Closure<Cursor>() {
                    @Override
                    public boolean execute(Cursor cursor) {
                        ShopItem shopItem = new ShopItem();
                        SuperNumberBean superNumberBean = new SuperNumberBean();
                        superNumberBean.setId(CursorUtils.getString(cursor, "id"));
                        superNumberBean.setName(CursorUtils.getString(cursor, "name"));
                        superNumberBean.setAddress(CursorUtils.getString(cursor, "address"));
                        superNumberBean.setWebsite(CursorUtils.getString(cursor, "website"));
                        superNumberBean.setWeibo(CursorUtils.getString(cursor, "weibo"));
                        superNumberBean.setLogo(CursorUtils.getString(cursor, "logo"));
                        shopItem.setId(superNumberBean.getId());
                        shopItem.setName(superNumberBean.getName());
                        shopItem.setAddress(superNumberBean.getAddress());
                        shopItem.setWebsite(superNumberBean.getWebsite());
                        shopItem.setWeibo(superNumberBean.getWeibo());
                        shopItem.setLogo(superNumberBean.getLogo());
                        shopItemList.add(shopItem);
                        return true;
                    }
                });
                return shopItemList;
            }
        });
    }

    /**
     * Inserts one supernumber row from the ShopItem's six fields; any exception thrown through the
     * template is printed and not rethrown, so the caller sees no failure.
     */
    public void addNumber_Name(final ShopItem shopItem) {
        try {
            sqliteTemplate.execute(new SqliteCallback<Object>() {
                @Override
                public Object doInSqlite(SQLiteDatabase database) {
                    ContentValues values = new ContentValues();
                    values.put("name", shopItem.getName());
                    values.put("logo", shopItem.getLogo());
                    values.put("website", shopItem.getWebsite());
                    values.put("id", shopItem.getId());
                    values.put("address", shopItem.getAddress());
                    values.put("weibo", shopItem.getWeibo());
                    database.insert("supernumber", null, values);
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inserts one supernumCorrelation row per array element, each tagged with the given name so
     * queryNumber and delete can find it later.
     */
    public void addNumber_Num(final TelephoneNum[] superNumberBean, final String name) {
        try {
            sqliteTemplate.execute(new SqliteCallback<Object>() {
                @Override
                public Object doInSqlite(SQLiteDatabase database) {
                    // One ContentValues is reused for every element; each pass overwrites all
                    // three keys, so no value carries over from the previous number.
                    ContentValues values = new ContentValues();
                    for (int i = 0; i < superNumberBean.length; i++) {
                        values.put("telNum", superNumberBean[i].getTelNum());
                        values.put("telDesc", superNumberBean[i].getTelDesc());
                        values.put("Name", name);
                        database.insert("supernumCorrelation", null, values);
                    }
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes the entry and all its numbers in one callback, and SQLite matches "name" and "Name"
     * as the same column; concatenating with an empty string turns a null name into the text
     * "null".
     */
    public void delete(final String name) {
        sqliteTemplate.execute(new SqliteCallback<Object>() {
            @Override
            public Object doInSqlite(SQLiteDatabase database) {
                database.delete("supernumber", "name=?", new String[]{"" + name});
                database.delete("supernumCorrelation", "Name=?", new String[]{"" + name});
                return true;
            }
        });

    }

    /**
     * Deletes the numbers first and then the entry, calling the database directly instead of
     * through a callback; exceptions are printed and dropped.
     */
    public void deleteByName(String name) {
        try {
            sqliteTemplate.getDatabase().delete("supernumCorrelation", "name=?", new String[]{name});
            sqliteTemplate.getDatabase().delete("supernumber", "name=?", new String[]{name});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
