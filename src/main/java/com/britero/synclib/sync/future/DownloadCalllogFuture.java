/*
 * Restores call history from the server. run() downloads the call-log list, rejects an empty
 * result with a SyncException, and inserts each entry into the device call log unless a matching
 * row already exists. The duplicate check queries the same number, mapped type and parsed date
 * that an insert writes, so running the restore again does not add the same call twice.
 */
package com.britero.synclib.sync.future;

import android.content.ContentValues;
import android.database.Cursor;
import android.provider.CallLog;

import com.britero.synclib.sync.exception.SyncException;
import com.britero.synclib.sync.model.SyncCache;
import com.britero.synclib.sync.model.SyncResponse;

import dalvavex.proto.BaseTypeProto;
import dalvavex.proto.message.RecoverCalllogProto;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class DownloadCalllogFuture extends SyncFuture {

    public DownloadCalllogFuture(FutureManagerFactory futureManagerFactory, SyncCache cache) {
        super(futureManagerFactory, cache);
    }

    @Override
    protected boolean run() throws Exception {
        SyncResponse<RecoverCalllogProto.RecoverCallLogResponse> response = syncStepManager.downloadCalllog();

        List<BaseTypeProto.CallLog> list = new ArrayList<BaseTypeProto.CallLog>();
        // An empty server list aborts the step with STATUS_CODE_ERROR_SERVER_CALL_NULL instead of
        // reporting zero received.
        if (response.getBody().getCallLogCount() == 0) {
            throw new SyncException(SyncException.STATUS_CODE_ERROR_SERVER_CALL_NULL);
        }else {
            list.addAll(response.getBody().getCallLogList());
            insertCalllogs(list);
            // The reported count is the full downloaded size, including entries skipped as already
            // present or left unprocessed after a cancel; for example, 5 downloaded with 2 already
            // on the device still reports 5.
            cache.getSyncReport().setServerReceive(list.size());
            syncAdapter.serverCalllogCount(list.size());
        }
        return true;
    }

    private void insertCalllogs(List<BaseTypeProto.CallLog> logs) {
        for (BaseTypeProto.CallLog log : logs) {
            // Cancellation is checked before each entry, so a cancel stops the loop but keeps the
            // rows already inserted.
            if (cache.isCancel()) {
                break;
            }

            if (!callLogsExists(log)) {
                // Progress is reported once per newly inserted entry, with 1.0 as the step and the
                // list size as the total.
                cache.notify(SyncCache.SyncNotification.Event.DOWNLOAD_CALL_LOG, 1.0, logs.size());

                long callTime = 0;
                // If the server time does not parse, callTime stays 0 and the row is still
                // inserted with that date.
                try {
                    callTime = FULL_TIME_FORMAT.parse(log.getCallTime()).getTime();
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                int type = getCallLogType_test(log.getType());
                logger.debug("test#download calllog - id:{} number:{}", log.getId(), log.getCallNumber());
                logger.debug("test#download calllog - type:{} date:{}", log.getType().name(), log.getCallTime());
                ContentValues values = new ContentValues();
                values.put(CallLog.Calls.NUMBER, log.getCallNumber());
                values.put(CallLog.Calls.DATE, callTime);
                values.put(CallLog.Calls.DURATION, log.getCallDuration());
                values.put(CallLog.Calls.TYPE, type);
                // Setting NEW to 0 stores the restored call as already seen.
                values.put(CallLog.Calls.NEW, "0");
                context.getContentResolver().insert(CallLog.Calls.CONTENT_URI, values);
            } else {
                logger.debug("test#calllog is exists - id:{} date:{}", log.getId(), log.getCallTime());
            }
        }
    }

    private boolean callLogsExists(BaseTypeProto.CallLog callLog) {
        logger.debug("test#calllog callTime:{}", callLog.getCallTime());
        long callTime = 0;
        try {
            callTime = FULL_TIME_FORMAT.parse(callLog.getCallTime()).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        boolean isExists = false;
        boolean ok = false;

        //标识是否存在该号码
        Cursor cursor = context.getContentResolver().query(CallLog.Calls.CONTENT_URI, null,
                "number = ? AND type = ? AND date = ? ",
                new String[]{callLog.getCallNumber(), String.valueOf(getCallLogType_test(callLog.getType())), String.valueOf(callTime)}, null);
        // A null cursor is treated as no match, so the entry gets inserted.
        if (cursor != null) {
            ok = cursor.getCount() > 0;
            cursor.close();
            isExists = ok;
        }


        return isExists;
    }
}
