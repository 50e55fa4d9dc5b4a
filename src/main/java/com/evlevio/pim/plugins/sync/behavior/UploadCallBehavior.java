/*
 * Uploads the device call log. execute queries the call-log provider and turns each row into a
 * BaseTypeProto.CallLog through createCallLog and buildCallLogType. It adds these to a
 * BackupCallLogRequest and posts that to the encrypted backup URL. The row count is written to the
 * session's sync report before posting. The response bytes go into the output's datas, which is a
 * one-byte array when call-log sync is off or the reply is empty.
 */
package com.evlevio.pim.plugins.sync.behavior;

import android.database.Cursor;
import android.provider.CallLog;

import com.evlevio.pim.foundation.lang.Closure;
import com.evlevio.pim.foundation.lang.annotation.Value;
import com.evlevio.pim.foundation.lang.model.contact.SyncMetadata;
import com.evlevio.pim.foundation.lang.sqlite.CursorTemplate;
import com.evlevio.pim.foundation.lang.sqlite.CursorUtils;
import com.evlevio.pim.plugins.sync.PimSyncClient;
import com.evlevio.pim.plugins.sync.exception.platform.ClientNoCallException;
import com.evlevio.pim.plugins.sync.model.InputSessionContext;
import com.evlevio.pim.plugins.sync.model.OutputSessionContext;

import dalvavex.proto.BaseTypeProto;
import dalvavex.proto.message.BackupCalllogProto;

import java.text.SimpleDateFormat;
import java.util.Date;

public class UploadCallBehavior extends BaseSyncBehavior<UploadCallBehavior.UploadCallBehaviorInput, UploadCallBehavior.UploadCallBehaviorOutput> {

    /**
     * One formatter shared by every createCallLog call; it uses the default time zone, and SS
     * prints the millisecond field with at least two digits.
     */
    protected static final SimpleDateFormat FULL_TIME_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SS");

    @Override
    protected UploadCallBehaviorOutput execute(UploadCallBehaviorInput input) throws Exception {
        UploadCallBehaviorOutput output = new UploadCallBehaviorOutput();
        output.config = input.config;
        output.platformConfig = input.platformConfig;
        output.platformSession = input.platformSession;

        // Disabled call-log sync skips both the query and the network call.
        if (!input.config.isEnableCallLog()) {
            output.datas = new byte[1];
            return output;
        }

        final BackupCalllogProto.BackupCallLogRequest.Builder builder = BackupCalllogProto.BackupCallLogRequest
                .newBuilder();

        final Cursor cursor = findCalllogsCursor();
        int calllogLength = cursor.getCount();
        // An empty call log is an error only for an UPLOAD_CALLLOG sync; other sync types still
        // post an empty request.
        if (calllogLength == 0
                && input.platformSession.getSyncReport().getSyncType() == SyncMetadata.SyncType.UPLOAD_CALLLOG) {
            throw new ClientNoCallException();
        }

        // The count is reported as sent before the upload, so it stays set even if the post later
        // throws.
        input.platformSession.getSyncReport().setClientSent(calllogLength);

        // Each row is converted and appended in cursor order.
        CursorTemplate.each(cursor, new Closure<Cursor>() {

            @Override
            public boolean execute(Cursor input) {
                BaseTypeProto.CallLog callLog = createCallLog(input);
                builder.addCalllog(callLog);
                return true;
            }
        });

        PimSyncClient.Params params = createParams(PimSyncClient.MethodType.POST, input.platformConfig.getBackupCalllogEncryptedUrl(),
                input.platformSession);
        params.putToHeader("BatchNo", "1");
        params.putToHeader("NoMore", "true");
        params.putToHeader("SessionID", "");
        params.setBody(true, builder.build().toByteArray());

        final PimSyncClient.Result result = httpExecute(params);
        byte[] contact = result.getContent(true);

        // A null or empty reply becomes a one-byte array, the same as the disabled case, so datas
        // is never null or empty.
        if (contact != null && contact.length > 0) {
            output.datas = contact;
        } else {
            output.datas = new byte[1];
        }

        return output;

    }

    private Cursor findCalllogsCursor() {
        // Only rows whose TYPE is at most 23 are returned, in the provider's default sort order.
        Cursor query = context.getContentResolver().query(CallLog.Calls.CONTENT_URI,
                new String[] { CallLog.Calls._ID, CallLog.Calls.NUMBER, CallLog.Calls.DATE, CallLog.Calls.TYPE,
                        CallLog.Calls.DURATION, CallLog.Calls.CACHED_NAME }, CallLog.Calls.TYPE + " <= 23", null,
                CallLog.Calls.DEFAULT_SORT_ORDER);
        return query;
    }

    public static class UploadCallBehaviorInput extends InputSessionContext {

    }

    public static class UploadCallBehaviorOutput extends OutputSessionContext {

        @Value("datas")
        public byte[] datas;
    }

    /**
     * Reads id, number, type, call time and duration from the row the cursor is on; the
     * millisecond DATE is rendered with FULL_TIME_FORMAT.
     */
    protected BaseTypeProto.CallLog createCallLog(Cursor input) {
        BaseTypeProto.CallLogType buildCallLogType = buildCallLogType(CursorUtils.getInt(input, CallLog.Calls.TYPE));
        String date = FULL_TIME_FORMAT.format(new Date(CursorUtils.getLong(input, CallLog.Calls.DATE)));
        BaseTypeProto.CallLog callLog = BaseTypeProto.CallLog.newBuilder().setId(CursorUtils.getString(input, CallLog.Calls._ID))
                .setCallNumber(CursorUtils.getString(input, CallLog.Calls.NUMBER)).setType(buildCallLogType)
                .setCallTime(date).setCallDuration(CursorUtils.getInt(input, CallLog.Calls.DURATION)).build();
        return callLog;
    }

    /**
     * Raw type 2 gives INCOMING and 1 gives OUTGOING; any other value, such as 3 or 5, falls back
     * to MISSED.
     */
    protected BaseTypeProto.CallLogType buildCallLogType(int type) {
        BaseTypeProto.CallLogType returnType = BaseTypeProto.CallLogType.MISSED;
        if (2 == type) {
            returnType = BaseTypeProto.CallLogType.INCOMING;
        } else if (1 == type) {
            returnType = BaseTypeProto.CallLogType.OUTGOING;
        }
        return returnType;
    }
}
