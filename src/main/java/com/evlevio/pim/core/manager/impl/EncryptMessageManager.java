/*
 * Stores, reads, updates and deletes SMS records in the encrypt_message SQLite table through an
 * injected SqliteTemplate. Most operations run inside a SqliteCallback passed to
 * sqliteTemplate.execute. Reads map each cursor row onto a new EncryptMessage, column by column.
 * The list-based helpers for the newest message, the count, the one-per-sign summary and the
 * unread filters all rebuild the full list from the table on every call. Messages in one
 * conversation share a smssign key, and getSmssign builds that key from two numbers.
 * queryAllBySmsSign also fills in derived fields: whether a message falls on the same day as the
 * one before it, and whether it was sent or received from the caller's point of view.
 */
package com.evlevio.pim.core.manager.impl;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.evlevio.pim.foundation.lang.Closure;
import com.evlevio.pim.foundation.lang.injection.Dependency;
import com.evlevio.pim.foundation.lang.model.message.EncodeMessageResponseMsgList.EncryptMessage;
import com.evlevio.pim.foundation.lang.model.message.MessageInfo;
import com.evlevio.pim.foundation.lang.sqlite.CursorTemplate;
import com.evlevio.pim.foundation.lang.sqlite.CursorUtils;
import com.evlevio.pim.foundation.lang.sqlite.ListCursor;
import com.evlevio.pim.foundation.lang.sqlite.SqliteCallback;
import com.evlevio.pim.foundation.lang.sqlite.SqliteTemplate;
import com.evlevio.pim.foundation.lang.utils.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class EncryptMessageManager {

    /**
     * Former shared result buffer; queryAll and queryAllBySmsSign now each build and return their
     * own list.
     */
    List<EncryptMessage> list = new ArrayList<EncryptMessage>();
    /**
     * Holds the row read by queryEncryptionById; it is reset before each lookup, so a lookup that
     * matches no row returns null.
     */
    EncryptMessage mi = null;
    /**
     * Output format for webFormatDate: a numeric date with 24-hour time and no seconds, in the
     * default locale.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    /**
     * Parse format for smstime values, with an English month abbreviation, 12-hour clock, seconds
     * and AM/PM marker. getTime, webFormatDate and getLongFromDate all parse with this instance,
     * so stored smstime strings must match this pattern.
     */
    private SimpleDateFormat dateFormatEn = new SimpleDateFormat("MMM d, yyyy h:mm:ss aa", Locale.ENGLISH);

    @Dependency
    private SqliteTemplate sqliteTemplate;

    public EncryptMessageManager(SqliteTemplate sqliteTemplate) {
        this.sqliteTemplate = sqliteTemplate;
    }

    /**
     * Runs one DELETE statement per id inside a single execute callback. An empty set deletes
     * nothing, and ids with no matching row are skipped without error.
     */
    public void batchDeleteSms(final Set<Long> ids) {

        sqliteTemplate.execute(new SqliteCallback<Object>() {
            @Override
            public Object doInSqlite(SQLiteDatabase sqLiteDatabase) {
                for (long id : ids) {
                    // The id is a primitive long, so the concatenated text is always a plain
                    // number.
                    sqLiteDatabase.execSQL("delete from encrypt_message where _id = " + String.valueOf(id));
                }
                return null;
            }
        });
    }

    public void deleteMessage(long id) {
    }

    public Cursor deleteGroupedSmsList(long threadId) {
        return null;
    }

    /**
     * 删除全部机密短信
     */
    public void deleteAll() {
        // Goes straight to the database returned by getDatabase rather than through execute, and
        // removes every row in one statement.
        sqliteTemplate.getDatabase().execSQL("delete from encrypt_message");
    }

    /*
     * 公共发送短信放到数据库
     *
     * @param encryptMessage
     */
    public void addSendSms(final EncryptMessage encryptMessage) {
        // Inserts a sent message, including localid and smsstate, which addSms does not write; _id
        // is not set here. Any exception is caught and dropped silently, so the caller gets no
        // signal that the insert failed.
        try {
            sqliteTemplate.execute(new SqliteCallback<Object>() {
                @Override
                public Object doInSqlite(SQLiteDatabase database) {
                    ContentValues cv = new ContentValues();
                    cv.put("localid", encryptMessage.getLocalid());
                    cv.put("smssign", encryptMessage.getSmssign());
                    cv.put("smsstate", encryptMessage.getSmsStatus());
                    cv.put("smsbody", encryptMessage.getSmsbody());// 短信内容
                    cv.put("sendmobile", encryptMessage.getSendmobile());
                    cv.put("recmobile", encryptMessage.getRecmobile());
                    cv.put("smstime", encryptMessage.getSmstime());

                    cv.put("smsencrypt", encryptMessage.getSmsencrypt());

                    // SQLiteDatabase.insert reports a failed insert by returning -1 rather than
                    // throwing; that value is ignored here.
                    database.insert("encrypt_message", null, cv);
                    return true;
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * 更新短信
     *
     * @param encryptMessage
     */
    public void updateSmsByLocalId(final EncryptMessage encryptMessage) {
        // Finds rows by localid, not by _id, and overwrites the other columns, including _id, with
        // the object's values. Every row sharing that localid receives the same values, while
        // localid and smsstate are left as they were.
        sqliteTemplate.execute(new SqliteCallback<Object>() {
            @Override
            public Object doInSqlite(SQLiteDatabase database) {
                ContentValues cv = new ContentValues();
                cv.put("_id", encryptMessage.getId());
                cv.put("senduserid", encryptMessage.getSenduserid());
                cv.put("sendpuserid", encryptMessage.getSendpuserid());
                cv.put("sendmobile", encryptMessage.getSendmobile());
                cv.put("recmobile", encryptMessage.getRecmobile());
                cv.put("smsbody", encryptMessage.getSmsbody());
                cv.put("smsread", encryptMessage.getSmsread());
                cv.put("smstime", encryptMessage.getSmstime());
                cv.put("smssenddel", encryptMessage.getSmssenddel());
                cv.put("smsrecdel", encryptMessage.getSmsrecdel());
                cv.put("smssign", encryptMessage.getSmssign());
                cv.put("smsencrypt", encryptMessage.getSmsencrypt());
                // If getLocalid returns null, this bound argument cannot match anything through
                // "localid=?", so no row changes.
                database.update("encrypt_message", cv, "localid=?", new String[]{encryptMessage.getLocalid()});
                return true;
            }
        });
    }

    /**
     * 添加一条机密短信到数据库
     *
     * @param encryptMessage
     */
    public void addSms(final EncryptMessage encryptMessage) {
        // Its result is discarded.
        queryAll();

        // Unlike addSendSms, this insert takes _id from the object and leaves localid and smsstate
        // unset. A failure is printed rather than swallowed silently.
        try {

            sqliteTemplate.execute(new SqliteCallback<Object>() {
                @Override
                public Object doInSqlite(SQLiteDatabase database) {
                    ContentValues cv = new ContentValues();
                    cv.put("_id", encryptMessage.getId());
                    cv.put("senduserid", encryptMessage.getSenduserid());
                    cv.put("sendpuserid", encryptMessage.getSendpuserid());
                    cv.put("sendmobile", encryptMessage.getSendmobile());
                    cv.put("recmobile", encryptMessage.getRecmobile());
                    cv.put("smsbody", encryptMessage.getSmsbody());
                    cv.put("smsread", encryptMessage.getSmsread());
                    cv.put("smstime", encryptMessage.getSmstime());
                    cv.put("smssenddel", encryptMessage.getSmssenddel());
                    cv.put("smsrecdel", encryptMessage.getSmsrecdel());
                    cv.put("smssign", encryptMessage.getSmssign());
                    cv.put("smsencrypt", encryptMessage.getSmsencrypt());
                    database.insert("encrypt_message", null, cv);
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 生成本地ID
     *
     * @return
     */
    public String createNewLocalId() {
        // The result has the form "<epoch millis>#<random double in [0,1)>". Two calls in the same
        // millisecond differ only in their random part.
        return String.valueOf(System.currentTimeMillis()) + "#" + String.valueOf(Math.random());
    }

    /**
     * 从数据库中查出最新的一条机密短信
     *
     * @return
     */
    public EncryptMessage queryMAXNewEncryptMessage() {
        // Scans the full list and keeps the message with the largest _id. An empty table, or one
        // whose ids are all 0 or less, gives null, because maxId starts at 0.
        EncryptMessage reEncryptMessage = null;
        final List<EncryptMessage> messages = queryAll();
        int maxId = 0;
        for (final EncryptMessage message : messages) {
            // The comparison is strict, so on equal ids the first one seen is kept. For example,
            // ids 3, 7, 7, 5 return the first message with id 7.
            if (maxId < message.getId()) {
                maxId = message.getId();
                reEncryptMessage = message;
            }
        }
        return reEncryptMessage;
    }

    /**
     * 查询所有短信机密对象列表
     *
     * @return
     */
    public List<EncryptMessage> queryAll() {
        // The result list is local to each call, and the closure appends into it; that closure's
        // list is what execute returns.
        final List<EncryptMessage> list = new ArrayList<EncryptMessage>();
        return sqliteTemplate.execute(new SqliteCallback<List<EncryptMessage>>() {
            @Override
            public List<EncryptMessage> doInSqlite(SQLiteDatabase database) {
                // There is no ORDER BY, so the list follows whatever row order SQLite returns. The
                // closure returns true so that CursorTemplate.each keeps going through every row.
                CursorTemplate.each(sqliteTemplate.query("select * from encrypt_message", null),
                        new Closure<Cursor>() {
                            public boolean execute(Cursor cursor) {
                                EncryptMessage encryptMessage = new EncryptMessage();
                                encryptMessage.setId(CursorUtils.getInt(cursor, "_id"));
                                encryptMessage
                                        .setSenduserid(CursorUtils.getInt(cursor, "senduserid"));
                                encryptMessage.setLocalid(CursorUtils.getString(cursor, "localid"));
                                encryptMessage.setSendpuserid(CursorUtils.getString(cursor,
                                        "sendpuserid"));
                                encryptMessage
                                        .setSendmobile(CursorUtils.getString(cursor, "sendmobile"));

                                encryptMessage
                                        .setRecmobile(CursorUtils.getString(cursor, "recmobile"));
                                encryptMessage
                                        .setSmsbody(CursorUtils.getString(cursor, "smsbody"));
                                encryptMessage
                                        .setSmsread(CursorUtils.getString(cursor, "smsread"));
                                encryptMessage
                                        .setSmstime(CursorUtils.getString(cursor, "smstime"));
                                encryptMessage.setSmssenddel(CursorUtils.getInt(cursor,
                                        "smssenddel"));
                                encryptMessage.setSmsrecdel(CursorUtils
                                        .getInt(cursor, "smsrecdel"));
                                encryptMessage.setSmssign(CursorUtils.getString(cursor, "smssign"));
                                encryptMessage.setSmsencrypt(CursorUtils.getString(cursor, "smsencrypt"));

                                list.add(encryptMessage);
                                return true;
                            }
                        });
                return list;
            }
        });
    }

    /**
     * 查询所有短信机密对象数量
     *
     * @return
     */
    public int queryAllCount() {
        return queryAll().size();
    }


    /**
     * 根据id查询机密短信详情
     *
     * @param id 机密短信的id
     * @return
     */
    public EncryptMessage queryEncryptionById(final int id) {
        // Reset first so that a lookup with no match returns null, rather than the message found
        // by an earlier call.
        mi = null;
        return sqliteTemplate.execute(new SqliteCallback<EncryptMessage>() {
            @Override
            public EncryptMessage doInSqlite(SQLiteDatabase database) {
                CursorTemplate.each(
                        sqliteTemplate.query(
                                "select * from encrypt_message where _id=?", new String[]{
                                "" + id
                        }),
                        new Closure<Cursor>() {
                            public boolean execute(Cursor cursor) {
                                // A new object is built for each matched row, so if several rows
                                // shared the id, the last row read would be the one returned.
                                mi = new EncryptMessage();
                                mi.setId(CursorUtils.getInt(cursor, "_id"));
                                mi.setLocalid(CursorUtils.getString(cursor, "localid"));
                                mi.setSenduserid(CursorUtils.getInt(cursor, "senduserid"));
                                mi.setSendpuserid(CursorUtils.getString(cursor, "sendpuserid"));
                                mi.setSendmobile(CursorUtils.getString(cursor, "sendmobile"));
                                mi.setRecmobile(CursorUtils.getString(cursor, "recmobile"));
                                mi.setSmsbody(CursorUtils.getString(cursor, "smsbody"));
                                mi.setSmsread(CursorUtils.getString(cursor, "smsread"));
                                mi.setSmstime(CursorUtils.getString(cursor, "smstime"));
                                mi.setSmssenddel(CursorUtils.getInt(cursor, "smssenddel"));
                                mi.setSmsrecdel(CursorUtils.getInt(cursor, "smsrecdel"));
                                mi.setSmssign(CursorUtils.getString(cursor, "smssign"));
                                mi.setSmsencrypt(CursorUtils.getString(cursor, "smsencrypt"));
                                return true;
                            }
                        });
                return mi;
            }
        });

    }

    /**
     * 根据短信签名获取一组短信
     *
     * @param smsSign
     * @return
     */
    public List<EncryptMessage> queryAllBySmsSign(final String smsSign, final String phoneNum) {
        // Reads every message with the given smssign and derives two fields per message. These are
        // the same-day flag, which compares it with the previous message in this list, and the
        // sent/received type, which checks against phoneNum.
        final List<EncryptMessage> list = new ArrayList<EncryptMessage>();
        return sqliteTemplate.execute(new SqliteCallback<List<EncryptMessage>>() {
            @Override
            public List<EncryptMessage> doInSqlite(SQLiteDatabase database) {
                CursorTemplate.each(
                        sqliteTemplate.query(
                                "select * from encrypt_message where smssign=?",
                                new String[]{smsSign}),
                        new Closure<Cursor>() {
                            List<MessageInfo> threadMsgs = new ArrayList<MessageInfo>();
                            long preThreadId;

                            public boolean execute(Cursor cursor) {
                                EncryptMessage encryptMessage = new EncryptMessage();
                                encryptMessage.setId(CursorUtils.getInt(cursor, "_id"));
                                encryptMessage.setLocalid(CursorUtils.getString(cursor, "localid"));
                                encryptMessage
                                        .setSenduserid(CursorUtils.getInt(cursor, "senduserid"));
                                encryptMessage.setSendpuserid(CursorUtils.getString(cursor,
                                        "sendpuserid"));
                                encryptMessage
                                        .setSendmobile(CursorUtils.getString(cursor, "sendmobile"));
                                encryptMessage
                                        .setRecmobile(CursorUtils.getString(cursor, "recmobile"));
                                encryptMessage
                                        .setSmsbody(CursorUtils.getString(cursor, "smsbody"));
                                encryptMessage
                                        .setSmsread(CursorUtils.getString(cursor, "smsread"));
                                encryptMessage
                                        .setSmstime(CursorUtils.getString(cursor, "smstime"));
                                encryptMessage.setSmssenddel(CursorUtils.getInt(cursor,
                                        "smssenddel"));
                                encryptMessage.setSmsrecdel(CursorUtils.getInt(cursor,
                                        "smsrecdel"));
                                encryptMessage.setSmssign(CursorUtils.getString(cursor, "smssign"));
                                encryptMessage.setSmsencrypt(CursorUtils.getString(cursor, "smsencrypt"));


                                // Mark whether this message falls on the same day as the previous one
                                if (list.size() == 0) {
                                    encryptMessage.setInSameDayWithLastMsg(false);
                                } else {
                                    // Compares the current message with the one just added to the
                                    // list. The flag therefore depends on row order, and both
                                    // smstime values must parse with dateFormatEn.
                                    EncryptMessage lastEncryptMessage = list.get(list.size() - 1);
                                    if (DateUtils.sameDay(getTime(lastEncryptMessage.getSmstime()), getTime(encryptMessage.getSmstime()))) {
                                        encryptMessage.setInSameDayWithLastMsg(true);
                                    } else {
                                        encryptMessage.setInSameDayWithLastMsg(false);
                                    }
                                }

                                // The owner's number is phoneNum: a message sent from it is
                                // OUTBOX, any other is INBOX. phoneNum must not be null, because
                                // equals is called on it.
                                if (phoneNum.equals(encryptMessage.getSendmobile())) {
                                    encryptMessage.setSmsType(MessageInfo.SmsType.OUTBOX);
                                } else {
                                    encryptMessage.setSmsType(MessageInfo.SmsType.INBOX);
                                }

                                list.add(encryptMessage);
                                return true;
                            }
                        });
                return list;
            }
        });
    }

    /**
     * Converts an smstime string to epoch milliseconds using dateFormatEn. The string must match
     * that pattern.
     */
    public long getTime(String date) {
        Date realDate = null;
        try {
            realDate = dateFormatEn.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return realDate.getTime();
    }

    /**
     * 根据短信的id删除一条短信
     *
     * @param id
     */
    public void deleteById(final int id) {
        sqliteTemplate.execute(new SqliteCallback<Object>() {
            @Override
            public Object doInSqlite(SQLiteDatabase database) {
                database.delete("encrypt_message", "_id=?", new String[]{
                        "" + id
                });
                return true;
            }
        });

    }


    /**
     * 根据短信签名删除一组短信
     *
     * @param smssign 短信的签名
     */
    public void deleteBySmsSign(final String smssign) {
        sqliteTemplate.execute(new SqliteCallback<Object>() {
            @Override
            public Object doInSqlite(SQLiteDatabase database) {
                database.delete("encrypt_message", "smssign=?", new String[]{
                        smssign
                });
                return true;
            }
        });

    }


    /**
     * Reformats an English-pattern smstime into the numeric dateFormat layout. For example, an
     * abbreviated month name, a 12-hour time with seconds and a PM marker become digits with a
     * 24-hour time and no seconds. Input that does not parse yields an empty string.
     */
    private String webFormatDate(String smstime) {
        String afterFormatTime = "";

        try {

            Date date = dateFormatEn.parse(smstime);
            afterFormatTime = dateFormat.format(date);

        } catch (ParseException e) {
            e.printStackTrace();
        }


        return afterFormatTime;


    }

    /*
     * 将时间字符串转换为毫秒数
     */
    private long getLongFromDate(String smstime) {
        // Like getTime, but a string that does not parse gives 0 instead of a millisecond value.
        long time = 0;
        Date date = null;
        try {
            date = dateFormatEn.parse(smstime);
            time = date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }


    /**
     * 查询所有包含短信机密对象列表(展示)
     *
     * @return
     */
    public List<EncryptMessage> queryAllShow() {
        // Builds a one-message-per-conversation list from the full table.
        List<EncryptMessage> list = queryAll();
        // 定义一个Map对象来保存拥有相同签名的一组短信
        Map<String, EncryptMessage> smsMapData = new HashMap<String, EncryptMessage>();
        for (final EncryptMessage message : list) {
            // Each put replaces any earlier message with the same sign, so each smssign keeps the
            // last message in queryAll's order. Messages with a null sign share the one null key.
            smsMapData.put(message.getSmssign(), message);
        }

        List<EncryptMessage> listShow = new ArrayList<EncryptMessage>();
        if (smsMapData != null) {
            // The output follows HashMap iteration order, not the order of the rows or of _id.
            for (Map.Entry<String, EncryptMessage> entry : smsMapData.entrySet()) {
                String key = entry.getKey();
                EncryptMessage value = entry.getValue();
                listShow.add(value);
            }
        }
        return listShow;
    }


    /**
     * 根据签名查询未读的机密短信列表
     *
     * @param smsSign
     * @return
     */
    public List<EncryptMessage> getUnReadSmsBySmsSign(final String smsSign, String phoneNum) {
        // Loads the whole conversation through queryAllBySmsSign and keeps only messages received
        // by phoneNum whose smsread is exactly "0".
        List<EncryptMessage> unReadList = new ArrayList<EncryptMessage>();
        List<EncryptMessage> smsList = queryAllBySmsSign(smsSign, phoneNum);
        for (EncryptMessage message : smsList) {
            // Only the literal "0" counts as unread, so a null or any other smsread value is
            // treated as read. updateEncryptionMessageRead writes "1".
            if (message.getRecmobile().equals(phoneNum) && message.getSmsread().equals("0")) {
                unReadList.add(message);
                continue;

            }
        }
        return unReadList;
    }

    /**
     * 返回全部未读短信的数量
     *
     * @return
     */
    public int getUnReadSmsCount(String phoneNum) {
        // Applies the same unread test as getUnReadSmsBySmsSign, but across every conversation,
        // and returns only how many matched.
        List<EncryptMessage> unReadList = new ArrayList<EncryptMessage>();
        List<EncryptMessage> smsList = queryAll();
        for (EncryptMessage message : smsList) {
            if (message.getRecmobile().equals(phoneNum) && message.getSmsread().equals("0")) {
                unReadList.add(message);
                continue;

            }
        }
        return unReadList.size();
    }

    /**
     * 根据短信的id将短信设置为已读的状态
     *
     * @param id
     */
    public void updateEncryptionMessageRead(final int id) {
        sqliteTemplate.execute(new SqliteCallback<Object>() {
            @Override
            public Object doInSqlite(SQLiteDatabase database) {
                ContentValues cv = new ContentValues();
                // Writes the string "1", the value the unread checks treat as read, and leaves
                // every other column as it was.
                cv.put("smsread", "1");
                database.update("encrypt_message", cv, "_id=?", new String[]{"" + id});
                return true;
            }
        });
    }


    /**
     * 根据短信Id更新短信
     *
     * @param encryptMessage
     */

    public void updateEncryptionMessageById(final EncryptMessage encryptMessage) {
        // Finds the row by _id and rewrites every column addSms writes, so any field left unset in
        // the object is written as its getter's current value. localid and smsstate are not
        // touched.
        sqliteTemplate.execute(new SqliteCallback<Object>() {
            @Override
            public Object doInSqlite(SQLiteDatabase database) {
                ContentValues cv = new ContentValues();
                cv.put("_id", encryptMessage.getId());
                cv.put("senduserid", encryptMessage.getSenduserid());
                cv.put("sendpuserid", encryptMessage.getSendpuserid());
                cv.put("sendmobile", encryptMessage.getSendmobile());
                cv.put("recmobile", encryptMessage.getRecmobile());
                cv.put("smsbody", encryptMessage.getSmsbody());
                cv.put("smsread", encryptMessage.getSmsread());
                cv.put("smstime", encryptMessage.getSmstime());
                cv.put("smssenddel", encryptMessage.getSmssenddel());
                cv.put("smsrecdel", encryptMessage.getSmsrecdel());
                cv.put("smssign", encryptMessage.getSmssign());
                cv.put("smsencrypt", encryptMessage.getSmsencrypt());
                database.update("encrypt_message", cv, "_id=?", new String[]{"" + encryptMessage.getId()});
                return true;

            }
        });
    }

    /**
     * 获取机密短信的标示符号，有a+b和b+a这样的，总是要按照小的那个在前面大的在后面拼接
     */
    public String getSmssign(String a, String b) {
        String returnString = "";
        // Both strings must parse as long, or parseLong throws NumberFormatException. The order is
        // chosen by numeric value, but the concatenation uses the original strings: for a="200"
        // and b="13", 200 < 13 is false, so the result is "13200". Equal values give b+a.
        if (Long.parseLong(a) < Long.parseLong(b)) {
            returnString = a + b;
        } else {
            returnString = b + a;
        }

        return returnString;
    }

    public int findClientSmsCountByAddress(String address) {
        return 0;
    }

    public Cursor findSms(Long id) {
        return null;
    }

    public long findThreadIdByMessageId(long messageId) {
        return 0L;
    }

    public ListCursor<MessageInfo> parseDateGroupedSmsList(long threadId) {
        return null;
    }

    public void readMessage(long id) {
    }

    public void readMessage(long id, boolean read) {
    }

    public void sendTextMessage(Context context, String address, long threadId, String body, int type) {
    }

}
