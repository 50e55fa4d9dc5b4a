/*
 * Shared helpers for call log steps: reads one Android call log row into a CallLog proto and
 * converts call types between Android's constants and the proto enum.
 */
package com.britero.synclib.proto.impl;

import android.database.Cursor;
import android.provider.CallLog;

import com.britero.foundation.sqlite.CursorUtils;
import com.galdador.foundation.net.HttpTemplateFactory;

import dalvavex.proto.BaseTypeProto;

import java.text.SimpleDateFormat;
import java.util.Date;

public abstract class BaseCalllogStep extends BaseStep {

    /**
     * 'SS' is milliseconds padded to at least two digits, so 5 ms prints as .05 and 123 ms as
     * .123. The time is formatted in the device's default time zone.
     */
    protected static final SimpleDateFormat FULL_TIME_FORMAT = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss.SS");

    protected BaseCalllogStep(HttpTemplateFactory httpTemplateFactory) {
        super(httpTemplateFactory);
    }

    /**
     * Rows are typed through buildCallLogType_test, so an Android outgoing call is stored as
     * INCOMING and an incoming one as OUTGOING. The DATE column is taken as epoch milliseconds.
     */
    protected BaseTypeProto.CallLog createCallLog(Cursor c) {
        int type_t = CursorUtils.getInt(c, CallLog.Calls.TYPE);
        BaseTypeProto.CallLogType type = this.buildCallLogType_test(type_t);
        String dateTime = FULL_TIME_FORMAT.format(new Date(CursorUtils.getLong(c,
                CallLog.Calls.DATE)));
        return BaseTypeProto.CallLog.newBuilder()
                .setId(CursorUtils.getString(c, CallLog.Calls._ID))
                .setCallNumber(CursorUtils.getString(c, CallLog.Calls.NUMBER))
                .setType(type)
                .setCallTime(dateTime)
                .setCallDuration(CursorUtils.getInt(c, CallLog.Calls.DURATION))
                .build();
    }

    /**
     * Direct mapping: incoming and outgoing keep their kind, and every other Android type,
     * including missed, becomes MISSED.
     */
    protected BaseTypeProto.CallLogType buildCallLogType(int type) {
        BaseTypeProto.CallLogType calllogType = BaseTypeProto.CallLogType.MISSED;
        if (CallLog.Calls.INCOMING_TYPE == type)
            calllogType = BaseTypeProto.CallLogType.INCOMING;
        else if (CallLog.Calls.OUTGOING_TYPE == type)
            calllogType = BaseTypeProto.CallLogType.OUTGOING;
        return calllogType;
    }

    /**
     * Swapped mapping. getCallLogType_test is its inverse, so a type encoded here and decoded
     * there comes back unchanged for incoming, outgoing and missed.
     */
    protected BaseTypeProto.CallLogType buildCallLogType_test(int type) {
        BaseTypeProto.CallLogType calllogType = BaseTypeProto.CallLogType.MISSED;
        if (CallLog.Calls.OUTGOING_TYPE == type)
            calllogType = BaseTypeProto.CallLogType.INCOMING;
        else if (CallLog.Calls.INCOMING_TYPE == type)
            calllogType = BaseTypeProto.CallLogType.OUTGOING;
        return calllogType;
    }

    /**
     * Reverse of buildCallLogType. Any enum value other than INCOMING or OUTGOING, including null,
     * yields MISSED_TYPE.
     */
    protected int getCallLogType(BaseTypeProto.CallLogType type) {
        int t = CallLog.Calls.MISSED_TYPE;
        if (BaseTypeProto.CallLogType.INCOMING == type)
            t = CallLog.Calls.INCOMING_TYPE;
        else if (BaseTypeProto.CallLogType.OUTGOING == type)
            t = CallLog.Calls.OUTGOING_TYPE;
        return t;
    }

    protected int getCallLogType_test(BaseTypeProto.CallLogType type) {
        int t = CallLog.Calls.MISSED_TYPE;
        if (BaseTypeProto.CallLogType.INCOMING == type)
            t = CallLog.Calls.OUTGOING_TYPE;
        else if (BaseTypeProto.CallLogType.OUTGOING == type)
            t = CallLog.Calls.INCOMING_TYPE;
        return t;
    }
}
