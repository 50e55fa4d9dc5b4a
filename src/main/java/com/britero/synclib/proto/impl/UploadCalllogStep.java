/*
 * Backs up the device call log in a single upload. Every row of the call-log provider, newest
 * first, becomes a protobuf record added to one request, which is then POSTed. After the command
 * returns, the sync report is marked CANCELED or SUCCESS from the session's cancel flag, stamped
 * with an end time and saved, and the listener is told the outcome.
 */
package com.britero.synclib.proto.impl;

import android.database.Cursor;
import android.provider.CallLog;

import com.britero.foundation.sqlite.CursorTemplate;
import com.britero.synclib.proto.Session;
import com.britero.synclib.proto.SyncStepListener;
import com.britero.synclib.proto.executer.Packet;
import com.britero.synclib.proto.executer.command.CommandAdapter;
import com.britero.synclib.proto.executer.command.UploadCalllogCommand;
import com.britero.synclib.proto.model.SyncReport;
import com.galdador.foundation.lang.Closure;
import com.galdador.foundation.net.HttpTemplateFactory;

import dalvavex.proto.BaseTypeProto;
import dalvavex.proto.message.BackupCalllogProto;

import java.util.Date;

public class UploadCalllogStep extends BaseCalllogStep {

    protected UploadCalllogStep(HttpTemplateFactory httpTemplateFactory) {
        super(httpTemplateFactory);
    }

    @Override
    protected void doExecute(final Session session, final SyncStepListener syncStepListener) throws Exception {
        // The percent is set to 100 before any row is read.
        syncStepListener.setTaskPercent(100);
        final BackupCalllogProto.BackupCallLogRequest.Builder builder = BackupCalllogProto.BackupCallLogRequest.newBuilder();
        Cursor cursor = findCalllogsCursor();
        // The count is read before iteration so every onUpload call reports against a fixed total,
        // and the same number is recorded as sent.
        final int total = cursor.getCount();

        session.getSyncReport().setClientSent(total);
        // All rows are read into the builder before the command is created, so the request holds
        // the whole log in memory at once.
        CursorTemplate.each(cursor, new Closure<Cursor>() {
            @Override
            public void execute(Cursor cursor) {
                BaseTypeProto.CallLog callLog = createCallLog(cursor);
                logger.debug("test#uploadCalllog - id:{} callNumber:{}", callLog.getId(), callLog.getCallNumber());
                logger.debug("test#uploadCalllog - type:{} date:{}", callLog.getType().name(), callLog.getCallTime());
                builder.addCalllog(callLog);
                syncStepListener.onUpload(1D, total);
            }
        });

        Packet packet = new Packet(Packet.MethodType.POST, session.getEnvironment().getUploadCalllogUrl());
        UploadCalllogCommand command = new UploadCalllogCommand(syncManager, getHttpTemplate(), packet);
        command.setAdapter(new CommandAdapter<BackupCalllogProto.BackupCallLogRequest, Object>() {
            @Override
            public BackupCalllogProto.BackupCallLogRequest prepare() {
                // prepare only builds the request accumulated above; both response callbacks
                // ignore their input.
                return builder.build();
            }

            @Override
            public void onComplete(Object tResponse) {
            }

            @Override
            public void onComplete(byte[] data) {
            }
        });
        command.setCookie(session.getAuthentication());
        command.execute(buildCancelListener(session.getControl()));
        // The outcome depends only on session.isCancel(). If execute throws, none of the report
        // updates below run.
        if (session.isCancel()) {
            session.getSyncReport().setState(SyncReport.State.CANCELED);
            syncStepListener.onCancel();
        } else {
            session.getSyncReport().setState(SyncReport.State.SUCCESS);
            syncStepListener.onSuccess();
        }
        session.getSyncReport().setSyncEndTime(new Date());
        syncDataManager.createReport(session.getSyncReport());
    }

    /**
     * Queries six CallLog.Calls columns with no selection, sorted by date descending.
     */
    private Cursor findCalllogsCursor() {
        return context.getContentResolver().query(
                CallLog.Calls.CONTENT_URI, new String[] { CallLog.Calls._ID, CallLog.Calls.NUMBER,
                        CallLog.Calls.DATE, CallLog.Calls.TYPE, CallLog.Calls.DURATION, CallLog.Calls.CACHED_NAME },
                null, null, "date desc");
    }

}
