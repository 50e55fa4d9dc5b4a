/*
 * Downloads the account's call-log entries from the server in one GET request and writes each
 * entry not already on the device into the Android call log. doExecute sends the command, and its
 * adapter's onComplete fills a local list with the entries. That list goes to insertCalllogs,
 * which uses callLogsExists to skip entries whose number, type and time already match a stored
 * row. After insertion, the session's sync report gets its received count, final state and end
 * time, and syncDataManager stores it.
 */
package com.britero.synclib.proto.impl;

import android.content.ContentValues;
import android.database.Cursor;
import android.provider.CallLog;

import com.britero.foundation.sqlite.CursorTemplate;
import com.britero.foundation.sqlite.CursorUtils;
import com.britero.synclib.proto.Session;
import com.britero.synclib.proto.SyncStepListener;
import com.britero.synclib.proto.executer.Packet;
import com.britero.synclib.proto.executer.command.CommandAdapter;
import com.britero.synclib.proto.executer.command.DownloadCalllogCommand;
import com.britero.synclib.proto.model.SyncReport;
import com.galdador.foundation.lang.Closure;
import com.galdador.foundation.net.HttpTemplateFactory;

import dalvavex.proto.BaseTypeProto;
import dalvavex.proto.message.RecoverCalllogProto;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DownloadCalllogStep extends BaseCalllogStep {

    protected DownloadCalllogStep(HttpTemplateFactory factory) {
        super(factory);
    }

    @Override
    protected void doExecute(final Session session, final SyncStepListener syncStepListener) throws Exception {
        syncStepListener.setTaskPercent(100);

        // Final so the anonymous adapter can append to it; the code after execute reads it as the
        // full download result.
        final List<BaseTypeProto.CallLog> callLogs = new ArrayList<BaseTypeProto.CallLog>();

        Packet packet = new Packet(Packet.MethodType.GET, session.getEnvironment().getDownloadCalllogUrl());
        DownloadCalllogCommand downloadCalllogCommand = new DownloadCalllogCommand(syncManager, getHttpTemplate(), packet);
        downloadCalllogCommand.setAdapter(new CommandAdapter<Object, RecoverCalllogProto.RecoverCallLogResponse>() {
            @Override
            public Object prepare() {
                // The GET packet is sent without a request message, so prepare supplies none.
                return null;
            }

            @Override
            public void onComplete(RecoverCalllogProto.RecoverCallLogResponse response) {
                List<BaseTypeProto.CallLog> recoverCallInfos = response.getCallLogList();
                callLogs.addAll(recoverCallInfos);
            }

            // Only the parsed response is used; the raw-bytes callback is ignored.
            @Override
            public void onComplete(byte[] data) {
                //donothing
            }
        });
        downloadCalllogCommand.setCookie(session.getAuthentication());
        downloadCalllogCommand.execute(buildCancelListener(session.getControl()));

        // This counts every entry received, including entries that insertCalllogs later skips as
        // duplicates.
        session.getSyncReport().setServerReceive(callLogs.size());
        // insertCalllogs never checks for cancellation; the cancel flag is read only afterwards to
        // choose the report state.
        insertCalllogs(callLogs, syncStepListener);

        if (session.isCancel()) {
            session.getSyncReport().setState(SyncReport.State.CANCELED);
            syncStepListener.onCancel();
        } else {
            session.getSyncReport().setState(SyncReport.State.SUCCESS);
            syncStepListener.onSuccess();
        }

        // The end time is set and the report is stored on both the canceled and the success path.
        session.getSyncReport().setSyncEndTime(new Date());
        syncDataManager.createReport(session.getSyncReport());
    }

    /**
     * Converts each new entry to a CallLog.Calls row and reports one progress step per inserted
     * row against the full list size. For example, 5 entries with 2 already present give three
     * calls of onDownload(1, 5).
     */
    private void insertCalllogs(List<BaseTypeProto.CallLog> callLogs, SyncStepListener syncStepListener) {
        int count = callLogs.size();
        for (BaseTypeProto.CallLog callLog : callLogs) {

            if (callLogsExists(callLog)) {
                logger.debug("test#calllog is exists - id:{} date:{}", callLog.getId(), callLog.getCallTime());
                continue;
            }

            // If the time string does not parse, the stack trace is printed and the row is still
            // inserted with date 0.
            long callTime = 0;
            try {
                Date date = FULL_TIME_FORMAT.parse(callLog.getCallTime());
                callTime = date.getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // The same type mapping is used in callLogsExists, so an inserted row matches the
            // duplicate query on a later run.
            int type = getCallLogType_test(callLog.getType());
            logger.debug("test#download calllog - id:{} number:{}", callLog.getId(), callLog.getCallNumber());
            logger.debug("test#download calllog - type:{} date:{}", callLog.getType().name(), callLog.getCallTime());

            ContentValues values = new ContentValues();
            values.put(CallLog.Calls.NUMBER, callLog.getCallNumber());
            values.put(CallLog.Calls.DATE, callTime);
            values.put(CallLog.Calls.DURATION, callLog.getCallDuration());
            values.put(CallLog.Calls.TYPE, type);
            // NEW = 0 stores the call as already acknowledged rather than as a new call.
            values.put(CallLog.Calls.NEW, "0");

            context.getContentResolver().insert(CallLog.Calls.CONTENT_URI, values);

            syncStepListener.onDownload(1, count);
        }
    }

    /**
     * Treats an entry as present when a row has the same number, mapped type and date in epoch
     * milliseconds; duration is not compared. The time is parsed exactly as insertCalllogs parses
     * it, and an unparseable time becomes 0, which matches only rows dated 0.
     */
    private boolean callLogsExists(BaseTypeProto.CallLog callLog) {
        boolean result = false;

        logger.debug("test#calllog callTime:{}", callLog.getCallTime());
        long callTime = 0;
        try {
            Date date = FULL_TIME_FORMAT.parse(callLog.getCallTime());
            callTime = date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        Cursor cursor = context.getContentResolver().query(CallLog.Calls.CONTENT_URI, null,
                CallLog.Calls.NUMBER + " = ? AND " + CallLog.Calls.TYPE + " = ? AND " + CallLog.Calls.DATE + " = ? ",
                new String[]{
                        callLog.getCallNumber(),
                        String.valueOf(getCallLogType_test(callLog.getType())),
                        String.valueOf(callTime)
                }, null);
        // A null cursor counts as not present, so the entry will be inserted.
        if (cursor != null) {
            int count = cursor.getCount();
            cursor.close();
            if (count > 0) {
                result = true;
            }
        }

        return result;
    }

    private void removeCalllogs(Session session) {
        Cursor c = context.getContentResolver().query(CallLog.Calls.CONTENT_URI, new String[]{CallLog.Calls._ID}, null, null, CallLog.Calls.DEFAULT_SORT_ORDER);
        CursorTemplate.each(c, new Closure<Cursor>() {
            @Override
            public void execute(Cursor item) {
                Long id = CursorUtils.getLong(item, CallLog.Calls._ID);
                context.getContentResolver().delete(CallLog.Calls.CONTENT_URI, CallLog.Calls._ID + " = " + id, null);
            }
        });
    }
}
