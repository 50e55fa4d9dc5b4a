/*
 * Stores server-pushed system messages in the local "sysmsgs" SQLite table and reads them back as
 * SysMsgItem objects. Every database access runs inside a SqliteCallback handed to the
 * SqliteTemplate given to the constructor. Queries return a Cursor that CursorTemplate.one or
 * CursorTemplate.each walks, with createSysMsgItem mapping each row. saveSysMsgItems is the path
 * for a server response: it converts each proto message, looks up its job_server_id among stored
 * rows, then sends new ones to insertSysMsg and known ones to updateSysMsg. buildContentValues and
 * createSysMsgItem share the column names and must be changed together.
 */
package com.evlevio.pim.core.manager.impl;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.PimAccountManager;
import com.evlevio.pim.core.manager.SyncAndroidDeviceManager;
import com.evlevio.pim.core.manager.SysMsgManager;
import com.evlevio.pim.core.model.SysMsgItem;
import com.evlevio.pim.core.model.SysMsgResponseItem;
import com.evlevio.pim.foundation.lang.Closure;
import com.evlevio.pim.foundation.lang.log.Log;
import com.evlevio.pim.foundation.lang.sqlite.CursorTemplate;
import com.evlevio.pim.foundation.lang.sqlite.CursorUtils;
import com.evlevio.pim.foundation.lang.sqlite.SqliteCallback;
import com.evlevio.pim.foundation.lang.sqlite.SqliteTemplate;
import com.evlevio.pim.foundation.lang.utils.DateUtils;
import com.evlevio.pim.foundation.lang.utils.StringUtils;

import dalvavex.proto.message.GetSysMsgProto;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @see SysMsgManager
 */
public class SysMsgManagerImpl extends BaseManager implements SysMsgManager {

    private Log logger = Log.build(SysMsgManagerImpl.class);
    private SqliteTemplate sqliteTemplate;
    private SyncAndroidDeviceManager syncAndroidDeviceManager;
    private static final String TAG = "SysMsgManagerImpl";

    private PimAccountManager accountManager;

    /**
     * The two other managers are fetched from the CoreManagerFactory singleton here, so the
     * factory must be able to supply them by the time this manager is built.
     */
    public SysMsgManagerImpl(SqliteTemplate sqliteTemplate) {
        this.sqliteTemplate = sqliteTemplate;
        this.syncAndroidDeviceManager = CoreManagerFactory.getInstance().getSyncAndroidDeviceManager();
        this.accountManager = CoreManagerFactory.getInstance().getAccountManager();
    }

    @Override
    public void insertSysMsg(final List<SysMsgItem> sysMsgItems) {
        sqliteTemplate.execute(new SqliteCallback<Object>() {
            @Override
            public Object doInSqlite(SQLiteDatabase database) {
                try {
                    database.beginTransaction();

                    for (SysMsgItem item : sysMsgItems) {
                        // SQLiteDatabase.insert reports a failed row by returning -1 rather than
                        // throwing; that value is only logged, so the row is dropped while the
                        // rest still commit.
                        long id = database.insert("sysmsgs", null, buildContentValues(item));
                        logger.debug("sysMsg insert ========================" +id);
                    }
                    database.setTransactionSuccessful();
                } catch (Exception e) {
                    e.printStackTrace();
                }finally {
                    database.endTransaction();
                }
                return null;
            }
        });

    }


    /**
     * Leaves out _id so SQLite assigns it on insert. It also leaves out last_display_time, so an
     * update through updateSysMsg keeps a stored display time. read_type is included, so every
     * update overwrites it with the item's value.
     */
    private ContentValues buildContentValues(SysMsgItem item) {
        ContentValues cv = new ContentValues();
        cv.put("sys_msg_type", item.getSysMsgType());
        cv.put("job_server_id", item.getJobServerId());
        cv.put("time_stamp", item.getTimeStamp());
        cv.put("start_date", item.getStartDate());
        cv.put("end_date", item.getEndDate());
        cv.put("display_type", item.getDisplayType());
        cv.put("title", item.getTitle());
        cv.put("content", item.getContent());
        cv.put("time_stamp_client", item.getTimeStampClient());
        cv.put("frequency", item.getFrequency());
        cv.put("msg_type", item.getMsgType());
        cv.put("url_detail", item.getUrlDetail());
        cv.put("img_logo", item.getImgLogo());
        cv.put("img_title_url", item.getImgTitleUrl());
        cv.put("read_type", item.getReadType());
        cv.put("img_content_url1", item.getImgContentUrl1());
        cv.put("img_content_url2", item.getImgContentUrl2());
        cv.put("img_content_url3", item.getImgContentUrl3());
        cv.put("net_type", item.getNetType());
        cv.put("msg_random", item.getRandom());

        return cv;
    }


    @Override
    public void updateSysMsg(final List<SysMsgItem> sysMsgItems) {
        sqliteTemplate.execute(new SqliteCallback<Object>() {
            @Override
            public Object doInSqlite(SQLiteDatabase database) {
                database.beginTransaction();

                for (SysMsgItem item : sysMsgItems) {
                    database.update("sysmsgs", buildContentValues(item), "job_server_id =?", new String[]{String.valueOf(item.getJobServerId())});
                }
                database.setTransactionSuccessful();
                database.endTransaction();
                return null;
            }
        });

    }

    @Override
    public SysMsgItem findSysMsgItemById(final long id) {
        final SysMsgItem[] sysMsgItem = new SysMsgItem[1];
        Cursor cursor = sqliteTemplate.execute(new SqliteCallback<Cursor>() {
            @Override
            public Cursor doInSqlite(SQLiteDatabase database) {
                return database.query("sysmsgs", null, "_id =?", new String[]{String.valueOf(id)}, null, null, null);
            }
        });
        CursorTemplate.one(cursor, new Closure<Cursor>() {
            @Override
            public boolean execute(Cursor cur) {
                sysMsgItem[0] = createSysMsgItem(cur);
                return true;
            }
        });
        return sysMsgItem[0];
    }

    @Override
    public SysMsgItem findSysMsgItemByJobId(final long jobId) {
        final SysMsgItem[] sysMsgItem = new SysMsgItem[1];
        Cursor cursor = sqliteTemplate.execute(new SqliteCallback<Cursor>() {
            @Override
            public Cursor doInSqlite(SQLiteDatabase database) {
                return database.query("sysmsgs", null, "job_server_id =?", new String[]{String.valueOf(jobId)}, null, null, null);
            }
        });
        CursorTemplate.one(cursor, new Closure<Cursor>() {
            @Override
            public boolean execute(Cursor cur) {
                sysMsgItem[0] = createSysMsgItem(cur);
                return true;
            }
        });
        return sysMsgItem[0];
    }

    @Override
    public List<SysMsgItem> findListSysMsgItems(final int type) {
        final List<SysMsgItem> sysMsgItems = new ArrayList<SysMsgItem>();
        Cursor cursor = sqliteTemplate.execute(new SqliteCallback<Cursor>() {
            @Override
            public Cursor doInSqlite(SQLiteDatabase database) {
                return database.query("sysmsgs", null, "sys_msg_type = ?", new String[]{String.valueOf(type)}, null, null, "time_stamp desc");
            }
        });
        CursorTemplate.each(cursor, new Closure<Cursor>() {
            @Override
            public boolean execute(Cursor cur) {
                SysMsgItem sysMsgItem = createSysMsgItem(cur);
                sysMsgItems.add(sysMsgItem);
                return true;
            }
        });
        return sysMsgItems;
    }

    /**
     * 根据类型分组获取信息内容
     */
    @Override
    public List<SysMsgItem> findLisMsgItemsByMsgType(final int type) {
        // Unlike findListSysMsgItems, this filters on msg_type, the content type copied from the
        // server message, with the same newest-first order.
        final List<SysMsgItem> sysMsgItems = new ArrayList<SysMsgItem>();
        // Declared final so the closure below can read the cursor's count for logging.
        final Cursor cursor = sqliteTemplate.execute(new SqliteCallback<Cursor>() {
            @Override
            public Cursor doInSqlite(SQLiteDatabase database) {
                return database.query("sysmsgs", null, "msg_type = ?", new String[]{String.valueOf(type)}, null, null, "time_stamp desc");
            }

        });
        logger.debug("cursor.getCount=============" + cursor.getCount());
        CursorTemplate.each(cursor, new Closure<Cursor>() {
            @Override
            public boolean execute(Cursor cur) {
                logger.debug("cursor.getCount====222333=========" + cursor.getCount());
                SysMsgItem sysMsgItem = createSysMsgItem(cur);
                sysMsgItems.add(sysMsgItem);
                return true;
            }
        });
        return sysMsgItems;
    }

    @Override
    public void deleteMsgs(List<SysMsgItem> list) {
        List<Long> deletelists = new ArrayList<Long>();
        if (list != null && list.size() > 0) {
            for (SysMsgItem item : list) {
                if (StringUtils.isNotBlank(item.getEndDate())) {
                    String nowStr = DateUtils.formatDateTime(new Date());
                    logger.debug("nowStr===========%s,==enddate=%s=", nowStr, item.getEndDate());
                    if (item.getEndDate().compareTo(nowStr) <= 0) {
                        logger.debug("deleteMsg===============:id:%s" + item.getId());
                        deletelists.add(Long.valueOf(item.getId()));
                    }
                }
            }
            // When nothing has expired, this is still called with an empty list and builds "_id
            // in()", which SQLite accepts and which matches no rows.
            deleteSysMsgById(deletelists);
        }
    }

    @Override
    public Map<Long, Integer> findSysMsgIdAndTypes() {
        final Map<Long, Integer> idAndType = new HashMap<Long, Integer>();
        Cursor cursor = sqliteTemplate.execute(new SqliteCallback<Cursor>() {
            @Override
            public Cursor doInSqlite(SQLiteDatabase database) {
                return database.query("sysmsgs", new String[]{"_id", "sys_msg_type"}, null, null, null, null, null);
            }
        });
        CursorTemplate.each(cursor, new Closure<Cursor>() {
            @Override
            public boolean execute(Cursor cur) {
                long id = CursorUtils.getLong(cur, "_id");
                int sysMsgType = CursorUtils.getInt(cur, "sys_msg_type");
                idAndType.put(id, sysMsgType);
                return true;
            }
        });
        return idAndType;
    }

    @Override
    public Map<Integer, Long> findJobIdAndTimes() {
        final Map<Integer, Long> jobIdAndTime = new HashMap<Integer, Long>();
        Cursor cursor = sqliteTemplate.execute(new SqliteCallback<Cursor>() {
            @Override
            public Cursor doInSqlite(SQLiteDatabase database) {
                return database.query("sysmsgs", new String[]{"job_server_id", "time_stamp"}, null, null, null, null, null);
            }
        });
        CursorTemplate.each(cursor, new Closure<Cursor>() {
            @Override
            public boolean execute(Cursor cur) {
                jobIdAndTime.put(CursorUtils.getInt(cur, "job_server_id"), CursorUtils.getLong(cur, "time_stamp"));
                return true;
            }
        });
        return jobIdAndTime;
    }

    @Override
    public void deleteSysMsgById(List<Long> list) {
        final StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("_id in(");
        for (int i = 0; i < list.size(); i++) {
            if (i == list.size() - 1) {
                stringBuilder.append(list.get(i));
            } else {
                stringBuilder.append(String.valueOf(list.get(i)) + ",");
            }
        }
        stringBuilder.append(")");
        logger.debug("delete sql ===========" + stringBuilder.toString());
        sqliteTemplate.execute(new SqliteCallback<Object>() {
            @Override
            public Object doInSqlite(SQLiteDatabase database) {
                database.delete("sysmsgs", stringBuilder.toString(), null);
                return null;
            }
        });
    }

    @Override
    public void deleteSysMsgByJobServerId(List<Integer> list) {
        final StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("job_server_id in(");
        for (int i = 0; i < list.size(); i++) {
            if (i == list.size() - 1) {
                stringBuilder.append(list.get(i));
            } else {
                stringBuilder.append(String.valueOf(list.get(i)) + ",");
            }
        }
        stringBuilder.append(")");
        logger.debug("delete sql ===========" + stringBuilder.toString());
        sqliteTemplate.execute(new SqliteCallback<Object>() {
            @Override
            public Object doInSqlite(SQLiteDatabase database) {
                database.delete("sysmsgs", stringBuilder.toString(), null);
                return null;
            }
        });
    }

    @Override
    public void updateReadTypeById(final long id) {
        final ContentValues cv = new ContentValues();
        cv.put("read_type", 1);
        sqliteTemplate.execute(new SqliteCallback<Object>() {
            @Override
            public Object doInSqlite(SQLiteDatabase database) {
                database.update("sysmsgs", cv, "_id = ?", new String[]{String.valueOf(id)});
                return null;
            }
        });
    }

    @Override
    public void updateLastDisplayTimeById(final long id, final String lastDisplayTime) {
        final ContentValues cv = new ContentValues();
        cv.put("last_display_time", lastDisplayTime);
        sqliteTemplate.execute(new SqliteCallback<Object>() {
            @Override
            public Object doInSqlite(SQLiteDatabase database) {
                database.update("sysmsgs", cv, "_id = ?", new String[]{String.valueOf(id)});
                return null;
            }
        });
    }

    /**
     * Reads the row the cursor is currently on, so the caller must have positioned it. Columns are
     * looked up by name, and every caller queries with a null projection so that all of them are
     * present.
     */
    private SysMsgItem createSysMsgItem(Cursor cursor) {
        SysMsgItem sysMsgItem = new SysMsgItem();

        sysMsgItem.setId(CursorUtils.getInt(cursor, "_id"));
        sysMsgItem.setSysMsgType(CursorUtils.getInt(cursor, "sys_msg_type"));
        sysMsgItem.setJobServerId(CursorUtils.getInt(cursor, "job_server_id"));
        sysMsgItem.setTimeStamp(CursorUtils.getLong(cursor, "time_stamp"));
        sysMsgItem.setStartDate(CursorUtils.getString(cursor, "start_date"));
        sysMsgItem.setEndDate(CursorUtils.getString(cursor, "end_date"));
        sysMsgItem.setDisplayType(CursorUtils.getInt(cursor, "display_type"));
        sysMsgItem.setTitle(CursorUtils.getString(cursor, "title"));
        sysMsgItem.setContent(CursorUtils.getString(cursor, "content"));
        sysMsgItem.setTimeStampClient(CursorUtils.getLong(cursor, "time_stamp_client"));
        sysMsgItem.setFrequency(CursorUtils.getInt(cursor, "frequency"));
        sysMsgItem.setMsgType(CursorUtils.getInt(cursor, "msg_type"));
        sysMsgItem.setUrlDetail(CursorUtils.getString(cursor, "url_detail"));
        sysMsgItem.setImgLogo(CursorUtils.getString(cursor, "img_logo"));
        sysMsgItem.setImgTitleUrl(CursorUtils.getString(cursor, "img_title_url"));
        sysMsgItem.setReadType(CursorUtils.getInt(cursor, "read_type"));
        sysMsgItem.setImgContentUrl1(CursorUtils.getString(cursor, "img_content_url1"));
        sysMsgItem.setImgContentUrl2(CursorUtils.getString(cursor, "img_content_url2"));
        sysMsgItem.setImgContentUrl3(CursorUtils.getString(cursor, "img_content_url3"));
        sysMsgItem.setLastDisplayTime(CursorUtils.getString(cursor, "last_display_time"));
        sysMsgItem.setNetType(CursorUtils.getInt(cursor, "net_type"));
        sysMsgItem.setRandom(CursorUtils.getInt(cursor, "msg_random"));

        return sysMsgItem;
    }

    @Override
    public List<SysMsgItem> saveSysMsgItems(SysMsgResponseItem sysMsgResponse) {
        List<SysMsgItem> sysMsgItems = new ArrayList<SysMsgItem>();
        List<SysMsgItem> insertList = new ArrayList<SysMsgItem>();
        List<SysMsgItem> updateList = new ArrayList<SysMsgItem>();
        int isRead = 0;
        for (GetSysMsgProto.SysMsg item : sysMsgResponse.getMessages()) {
            SysMsgItem sysMsgItem = new SysMsgItem();
            // Web, deep and dynamic messages are stored as NODISPLAY_MSG_TYPE with display type -2
            // instead of the server's display type. All other message types become NEW_MSG_TYPE
            // and keep the server's value.
            if (item.getMsgType() == SysMsgItem.WEB_TYPE
                    || item.getMsgType() == SysMsgItem.DEEP_TYPE
                    || item.getMsgType() == SysMsgItem.DYNAMIC_TYPE) {
                sysMsgItem.setSysMsgType(SysMsgItem.NODISPLAY_MSG_TYPE);
                sysMsgItem.setDisplayType(-2);
            } else {
                sysMsgItem.setSysMsgType(SysMsgItem.NEW_MSG_TYPE);
                sysMsgItem.setDisplayType(item.getDisplayType());
            }
            sysMsgItem.setMsgType(item.getMsgType());
            sysMsgItem.setJobServerId(item.getJobServerId());
            sysMsgItem.setTimeStamp(item.getTimestamp());
            // Local receipt time in milliseconds, kept separate from the server's time stamp
            // above.
            sysMsgItem.setTimeStampClient(System.currentTimeMillis());
            sysMsgItem.setStartDate(item.getStartDate());
            sysMsgItem.setEndDate(item.getEndDate());
            sysMsgItem.setTitle(item.getTitle());
            sysMsgItem.setContent(item.getContent());
            sysMsgItem.setFrequency(item.getFrequency());
            sysMsgItem.setUrlDetail(item.getUrlDetail());
            sysMsgItem.setImgTitleUrl(item.getImgTitleUrl());
            sysMsgItem.setImgLogo(item.getImgLogo());
            sysMsgItem.setImgContentUrl1(item.getImgContentUrl1());
            sysMsgItem.setImgContentUrl2(item.getImgContentUrl2());
            sysMsgItem.setImgContentUrl3(item.getImgContentUrl3());
            sysMsgItem.setNetType(item.getNetType());
            // isRead is always 0, and updateSysMsg writes read_type, so a message the server sends
            // again becomes unread even if updateReadTypeById had marked it read.
            sysMsgItem.setReadType(isRead);
            // Only deep messages take the server's random value; other types leave the field at
            // the SysMsgItem default.
            if(item.getMsgType() == SysMsgItem.DEEP_TYPE){
                sysMsgItem.setRandom(item.getRandom());
            }
            logger.debug("netType:%s,urldetail:%s,content:%s,startdate:%s,endDate:%s,frequency:%s，MsgType：%s,jobServerId:%s",
                    item.getNetType(), item.getUrlDetail(), item.getContent(),item.getStartDate(),
                    item.getEndDate(),item.getFrequency(),item.getMsgType(),item.getJobServerId());
            // Runs one query per message and checks only rows already in the table. Two new
            // messages in the same response with the same job id both go to insertList.
            SysMsgItem storedItem = findSysMsgItemByJobId(item.getJobServerId());
            if (storedItem != null) {
                updateList.add(sysMsgItem);
            } else {
                insertList.add(sysMsgItem);
            }
            sysMsgItems.add(sysMsgItem);
        }
        // Inserts run before updates, each in its own transaction, so a failure in one batch does
        // not undo the other.
        insertSysMsg(insertList);
        updateSysMsg(updateList);
        logger.debug("connection##### GetSysMsgTask insert : " + insertList.size() + " update : " + updateList.size());
        return sysMsgItems;
    }
}
