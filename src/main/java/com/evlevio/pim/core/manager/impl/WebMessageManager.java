package com.evlevio.pim.core.manager.impl;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.evlevio.pim.foundation.lang.Closure;
import com.evlevio.pim.foundation.lang.model.message.NetMessageListBean.NetMessageHistoryBean;
import com.evlevio.pim.foundation.lang.sqlite.CursorTemplate;
import com.evlevio.pim.foundation.lang.sqlite.CursorUtils;
import com.evlevio.pim.foundation.lang.sqlite.SqliteCallback;
import com.evlevio.pim.foundation.lang.sqlite.SqliteTemplate;
import com.evlevio.pim.foundation.lang.utils.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 网络短信的本地记录（web_message 表）：服务器列表的缓存
 */
public class WebMessageManager {

    private SqliteTemplate sqliteTemplate;

    public WebMessageManager(SqliteTemplate sqliteTemplate) {
        this.sqliteTemplate = sqliteTemplate;
    }

    /**
     * 删除全部网络短信
     */
    public void deleteAll() {
        sqliteTemplate.execute(new SqliteCallback<Object>() {
            @Override
            public Object doInSqlite(SQLiteDatabase database) {
                database.execSQL("delete from web_message");
                return null;
            }
        });
    }

    /**
     * 根据id删除一条网络短信
     */
    public void deleteById(final int id) {
        sqliteTemplate.execute(new SqliteCallback<Object>() {
            @Override
            public Object doInSqlite(SQLiteDatabase database) {
                database.delete("web_message", "_id=?", new String[]{String.valueOf(id)});
                return null;
            }
        });
    }

    /**
     * 保存服务器返回的网络短信列表
     */
    public void addWebMessage(final List<NetMessageHistoryBean> messages) {
        sqliteTemplate.execute(new SqliteCallback<Object>() {
            @Override
            public Object doInSqlite(SQLiteDatabase database) {
                for (NetMessageHistoryBean message : messages) {
                    ContentValues cv = new ContentValues();
                    cv.put("_id", message.getId());
                    cv.put("is_del", message.getIsDel());
                    cv.put("is_deliver", message.getIsDeliver());
                    cv.put("send_mobile", message.getSendMobile());
                    cv.put("rec_mobile", message.getRecMobile());
                    cv.put("send_user_id", message.getSendUserID());
                    cv.put("send_puser_id", message.getSendPUserID());
                    cv.put("sms_body", message.getSmsBody());
                    cv.put("sms_time", message.getSmsTime());
                    cv.put("error_description", message.getErrorDescription());
                    cv.put("resoult_code", message.getResultCode());
                    cv.put("is_send", message.getIsSend());
                    database.insert("web_message", null, cv);
                }
                return null;
            }
        });
    }

    /**
     * 发给一个号码的全部网络短信，按时间先后，并标出与上一条是否同一天
     */
    public List<NetMessageHistoryBean> getWebMessageByRecMobile(String recMobile) {
        List<NetMessageHistoryBean> messages = query("select * from web_message where rec_mobile=? order by sms_time asc",
                new String[]{recMobile});
        Date last = null;
        for (NetMessageHistoryBean message : messages) {
            Date time = DateUtils.parse(message.getSmsTime());
            message.setInSameDayWithLastMsg(last != null && time != null && DateUtils.sameDay(last.getTime(), time.getTime()));
            last = time;
        }
        return messages;
    }

    /**
     * 每个接收号码最新的一条网络短信，最新的在前
     */
    public List<NetMessageHistoryBean> queryMAXNewEncryptMessage() {
        Map<String, NetMessageHistoryBean> latest = new LinkedHashMap<String, NetMessageHistoryBean>();
        for (NetMessageHistoryBean message : query("select * from web_message order by sms_time desc", null)) {
            if (!latest.containsKey(message.getRecMobile())) {
                latest.put(message.getRecMobile(), message);
            }
        }
        return new ArrayList<NetMessageHistoryBean>(latest.values());
    }

    private List<NetMessageHistoryBean> query(final String sql, final String[] args) {
        final List<NetMessageHistoryBean> messages = new ArrayList<NetMessageHistoryBean>();
        sqliteTemplate.execute(new SqliteCallback<Object>() {
            @Override
            public Object doInSqlite(SQLiteDatabase database) {
                CursorTemplate.each(database.rawQuery(sql, args), new Closure<Cursor>() {
                    public boolean execute(Cursor cursor) {
                        NetMessageHistoryBean message = new NetMessageHistoryBean();
                        message.setId(CursorUtils.getInt(cursor, "_id"));
                        message.setIsDel(CursorUtils.getInt(cursor, "is_del"));
                        message.setIsDeliver(CursorUtils.getInt(cursor, "is_deliver"));
                        message.setSendMobile(CursorUtils.getString(cursor, "send_mobile"));
                        message.setRecMobile(CursorUtils.getString(cursor, "rec_mobile"));
                        message.setSendUserID(CursorUtils.getInt(cursor, "send_user_id"));
                        message.setSendPUserID(CursorUtils.getString(cursor, "send_puser_id"));
                        message.setSmsBody(CursorUtils.getString(cursor, "sms_body"));
                        message.setSmsTime(CursorUtils.getString(cursor, "sms_time"));
                        message.setErrorDescription(CursorUtils.getString(cursor, "error_description"));
                        message.setResultCode(CursorUtils.getInt(cursor, "resoult_code"));
                        message.setIsSend(CursorUtils.getInt(cursor, "is_send"));
                        messages.add(message);
                        return true;
                    }
                });
                return null;
            }
        });
        return messages;
    }
}
