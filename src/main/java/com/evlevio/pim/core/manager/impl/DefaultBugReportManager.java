package com.evlevio.pim.core.manager.impl;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.util.Log;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.BugReportManager;
import com.evlevio.pim.foundation.lang.Closure;
import com.evlevio.pim.foundation.lang.injection.Dependency;
import com.evlevio.pim.foundation.lang.sqlite.CursorTemplate;
import com.evlevio.pim.foundation.lang.sqlite.CursorUtils;
import com.evlevio.pim.foundation.lang.sqlite.SqliteCallback;
import com.evlevio.pim.foundation.lang.sqlite.SqliteTemplate;
import com.evlevio.pim.foundation.lang.utils.DateUtils;
import com.evlevio.pim.foundation.lang.utils.DeviceUtils;

import dalvavex.proto.message.ErrorLogProto;

import java.util.Date;

/**
 * Keeps error reports in the bug_report table until BugReportBehavior has uploaded them.
 */
public class DefaultBugReportManager extends BaseManager implements BugReportManager {

    @Dependency
    private SqliteTemplate sqliteTemplate;

    @Override
    public void insert(Throwable fail) {
        insert(Log.getStackTraceString(fail));
    }

    @Override
    public void insert(final String message) {
        sqliteTemplate.execute(new SqliteCallback<Object>() {
            @Override
            public Object doInSqlite(SQLiteDatabase db) {
                ContentValues values = new ContentValues();
                values.put("client_version", DeviceUtils.getVersionName(context));
                values.put("number", CoreManagerFactory.getInstance().getAccountManager().getLoginNumber());
                values.put("log_data", message);
                values.put("phone_type", Build.MODEL);
                values.put("LOG_TIME", DateUtils.formatDateTime(new Date()));
                values.put("imsi", DeviceUtils.getIMSI(context));
                return db.insert("bug_report", null, values);
            }
        });
    }

    /**
     * Null when there is nothing to upload.
     */
    @Override
    public ErrorLogProto.ErrorLogRequest transform() {
        final ErrorLogProto.ErrorLogRequest.Builder builder = ErrorLogProto.ErrorLogRequest.newBuilder();
        sqliteTemplate.execute(new SqliteCallback<Object>() {
            @Override
            public Object doInSqlite(SQLiteDatabase db) {
                CursorTemplate.each(db.query("bug_report", null, null, null, null, null, null), new Closure<Cursor>() {
                    @Override
                    public boolean execute(Cursor cursor) {
                        ErrorLogProto.ErrorLog.Builder log = ErrorLogProto.ErrorLog.newBuilder();
                        log.setMobileNum(nullToEmpty(CursorUtils.getString(cursor, "number")));
                        log.setMobileModel(nullToEmpty(CursorUtils.getString(cursor, "phone_type")));
                        log.setClientVersion(nullToEmpty(CursorUtils.getString(cursor, "client_version")));
                        log.setLogData(nullToEmpty(CursorUtils.getString(cursor, "log_data")));
                        Date time = DateUtils.parse("yyyy-MM-dd HH:mm:ss", CursorUtils.getString(cursor, "LOG_TIME"));
                        if (time != null) {
                            log.setErrorTime(time.getTime());
                        }
                        builder.addLogList(log);
                        builder.setImsi(nullToEmpty(CursorUtils.getString(cursor, "imsi")));
                        return true;
                    }
                });
                return null;
            }
        });
        return builder.getLogListCount() > 0 ? builder.build() : null;
    }

    private static String nullToEmpty(String value) {
        return value == null ? "" : value;
    }

    @Override
    public boolean batchRemoves() {
        try {
            sqliteTemplate.execute(new SqliteCallback<Object>() {
                @Override
                public Object doInSqlite(SQLiteDatabase db) {
                    db.execSQL("delete from bug_report");
                    return null;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }
}
