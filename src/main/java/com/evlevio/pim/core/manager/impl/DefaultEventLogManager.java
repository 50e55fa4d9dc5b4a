/*
 * Records usage events as rows of the SQLite table log_event and turns the stored rows into a
 * protobuf upload request. The two-argument insertEvent builds an EventLog on a background Runner
 * from the app version name, the current time and the imsi, then writes it through the injected
 * SqliteTemplate. getEventLogs reads every row back into EventLog objects, transform packs them
 * into an EventLogRequest, and batchRemoveLogs empties the table. Event time is kept as a
 * formatted string in the table and is converted to epoch milliseconds only in transform.
 */
package com.evlevio.pim.core.manager.impl;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.EventLogManager;
import com.evlevio.pim.core.threadpool.BackgroundJob;
import com.evlevio.pim.core.threadpool.model.Runner;
import com.evlevio.pim.foundation.lang.Closure;
import com.evlevio.pim.foundation.lang.injection.Dependency;
import com.evlevio.pim.foundation.lang.model.EventLog;
import com.evlevio.pim.foundation.lang.sqlite.CursorTemplate;
import com.evlevio.pim.foundation.lang.sqlite.CursorUtils;
import com.evlevio.pim.foundation.lang.sqlite.SqliteCallback;
import com.evlevio.pim.foundation.lang.sqlite.SqliteTemplate;
import com.evlevio.pim.foundation.lang.utils.DateUtils;
import com.evlevio.pim.foundation.lang.utils.DeviceUtils;

import dalvavex.proto.message.EventLogProto;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DefaultEventLogManager extends BaseManager implements EventLogManager {

    /**
     * Injected template through which every read and write in this class runs; each callback
     * receives the database from it.
     */
    @Dependency
    private SqliteTemplate sqliteTemplate;

    SQLiteDatabase db = CoreManagerFactory.getInstance().getSqliteTemplate().getDatabase();

    @Override
    public void insertEvent(final EventLog eventLog) {
        // Column names match the ones getEventLogs reads back; _id is not set here, so its value
        // comes from the table. The row id that insert returns goes back through execute and this
        // method does not use it.
        sqliteTemplate.execute(new SqliteCallback<Object>() {

            @Override
            public Object doInSqlite(SQLiteDatabase db) {
                ContentValues values = new ContentValues();
                values.put("event_source", eventLog.getEventSource());
                values.put("event_type", eventLog.getEventType());
                values.put("client_version", eventLog.getClientVersion());
                values.put("imsi", eventLog.getImsi());
                values.put("event_time", eventLog.getTime());
                return db.insert("log_event", null, values);
            }
        });
    }

    @Override
    public void insertEvent(final int eventSource, final int eventType) {
        // The build and insert run off the calling thread, so this method returns before the row
        // exists. prepare and onComplete are empty, so nothing reports when the insert finishes or
        // fails.
        Runner<Object> runner = new Runner<Object>(new BackgroundJob() {
            @Override
            public Object run(Runner.Info info) {
                final EventLog eventLog = createEventLog(eventSource, eventType);
                insertEvent(eventLog);
                return null;
            }

            @Override
            public void onComplete(Runner.Info info, Object result) {

            }

            @Override
            public void prepare(Runner.Info info) {

            }
        });

        runner.execute();
    }

    @Override
    public EventLog createEventLog(int eventSource, int eventType) {

        // Fills every column that insertEvent(EventLog) writes except _id. The time is the current
        // moment as a string from DateUtils.formatDateTime, and transform later parses that string
        // back.
        return new EventLog().getBuilder().buildEventSource(eventSource)
                .buildEventType(eventType).buildClientVersion(DeviceUtils.getVersionName(context))
                .buildEventTime(DateUtils.formatDateTime(new Date()))
                .buildImsi(DeviceUtils.getIMSI(context)).build();
    }

    @Override
    public List<EventLog> getEventLogs() {
        final List<EventLog> logs = new ArrayList<EventLog>();
        // The list is filled inside the callback and returned after execute, so it holds rows only
        // if execute runs the callback before it returns.
        sqliteTemplate.execute(new SqliteCallback<Object>() {

            @Override
            public Object doInSqlite(SQLiteDatabase db) {
                // Reads all columns of all rows with no ordering, so rows arrive in whatever order
                // SQLite gives. An empty table leaves the list empty.
                Cursor cursor = db.query("log_event", null, null, null, null, null, null);
                CursorTemplate.each(cursor, new Closure<Cursor>() {
                    @Override
                    public boolean execute(Cursor cursor) {
                        EventLog eventLog = new EventLog();
                        eventLog.setId(CursorUtils.getInt(cursor, "_id"));
                        eventLog.setEventSource(CursorUtils.getInt(cursor, "event_source"));
                        eventLog.setEventType(CursorUtils.getInt(cursor, "event_type"));
                        eventLog.setClientVersion(CursorUtils.getString(cursor, "client_version"));
                        eventLog.setImsi(CursorUtils.getString(cursor, "imsi"));
                        eventLog.setTime(CursorUtils.getString(cursor, "event_time"));
                        logs.add(eventLog);
                        return true;
                    }
                });
                return null;
            }
        });
        return logs;
    }

    @Override
    public boolean batchRemoveLogs() {
        sqliteTemplate.execute(new SqliteCallback<Object>() {
            @Override
            public Object doInSqlite(SQLiteDatabase db) {
                try {
                    // Removes every row, including events inserted after the last getEventLogs or
                    // transform call.
                    db.execSQL("delete from log_event");
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
                return null;
            }
        });
        return true;
    }

    @Override
    public EventLogProto.EventLogRequest transform() {
        // Reads the whole table first; the request is then built from that snapshot.
        List<EventLog> eventLogs = getEventLogs();
        try {
            EventLogProto.EventLogRequest.Builder builder = EventLogProto.EventLogRequest.newBuilder();
            for (EventLog eventLog : eventLogs) {

                EventLogProto.EventLog.Builder logBuilder = EventLogProto.EventLog.newBuilder();
                logBuilder.setEventSource(eventLog.getEventSource());
                logBuilder.setEventType(eventLog.getEventType());
                // Converts the stored time string to epoch milliseconds for the proto field. If
                // any row's time fails to parse, control goes to the catch below and the whole
                // method returns null, not only that row.
                Date date = DateUtils.parse("yyyy-MM-dd HH:mm:ss", eventLog.getTime());
                logBuilder.setEventTime(date.getTime());
                logBuilder.setClientVersion(eventLog.getClientVersion());
                EventLogProto.EventLog el = logBuilder.build();
                builder.addLogList(el);
            }
            // The imsi of the first row stands for the whole batch. With no rows the method skips
            // this branch and returns null rather than an empty request.
            if (eventLogs.size() > 0) {
                builder.setImsi(eventLogs.get(0).getImsi());
                return builder.build();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
