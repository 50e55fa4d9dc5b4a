/*
 * Backs up the whole device call log in one request. It queries every call, newest first, and
 * turns each row into a CallLog message added to a single builder. That builder goes out in one
 * upload, and the number of entries added is reported to syncAdapter.
 */
package com.britero.synclib.sync.future;

import android.database.Cursor;
import android.provider.CallLog.Calls;

import com.britero.foundation.sqlite.CursorTemplate;
import com.britero.foundation.sqlite.CursorUtils;
import com.britero.synclib.sync.model.SyncCache;
import com.britero.synclib.sync.model.SyncCache.SyncNotification.Event;
import com.galdador.foundation.lang.Closure;

import dalvavex.proto.BaseTypeProto.CallLog;
import dalvavex.proto.BaseTypeProto.CallLogType;
import dalvavex.proto.message.BackupCalllogProto.BackupCallLogRequest;

import java.util.Date;

public class UploadCalllogFuture extends SyncFuture {

	public UploadCalllogFuture(FutureManagerFactory factory, SyncCache cache) {
		super(factory, cache);
	}

	@Override
	protected boolean run() throws Exception {
		final BackupCallLogRequest.Builder builder = BackupCallLogRequest.newBuilder();
		Cursor cursor = findCalllogsCursor();
		// The row count serves as both the reported sent total and the progress denominator.
		final int total = cursor.getCount();
		
		cache.getSyncReport().setClientSent(total);
		
		CursorTemplate.each(cursor, new Closure<Cursor>(){
			@Override
			public void execute(Cursor c) {
				CallLog callLog = createCallLog(c);
				builder.addCalllog(callLog);
				cache.notify(Event.UPLOAD_CALL_LOG, 1.0, total);
			}});
		
		syncStepManager.uploadCalllog(builder);
		// The count is taken from the builder, so it equals the number of rows actually added.
		syncAdapter.serverCalllogCount(builder.getCalllogCount());
		return true;
	}
	
	private Cursor findCalllogsCursor(){
		// A null selection returns every call-log row, and the rows are sorted by date descending.
		return context.getContentResolver().query(
				Calls.CONTENT_URI,
				new String[] {Calls._ID, Calls.NUMBER, Calls.DATE,
						Calls.TYPE, Calls.DURATION, Calls.CACHED_NAME }, null,
				null, "date desc");
	}
	
	/**
	 * The stored millisecond date is formatted with FULL_TIME_FORMAT, and the numeric type is
	 * mapped through buildCallLogType_test.
	 */
	protected CallLog createCallLog(Cursor c){
		int type = CursorUtils.getInt(c, Calls.TYPE);
		CallLogType callLogType = buildCallLogType_test(type);
		String date = FULL_TIME_FORMAT.format(new Date(CursorUtils.getLong(c, Calls.DATE)));
		return CallLog.newBuilder()
							.setId(CursorUtils.getString(c, Calls._ID))
							.setCallNumber(CursorUtils.getString(c, Calls.NUMBER))
							.setType(callLogType)
							.setCallTime(date)
							.setCallDuration(CursorUtils.getInt(c, Calls.DURATION))
							.build();
	}
}
