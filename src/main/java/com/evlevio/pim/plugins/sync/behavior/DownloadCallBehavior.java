/*
 * Fetches the backed-up call log for the current session from the server and merges it into the
 * device's call log. The returned bytes are also put in the output as datas. The server's count is
 * written to the sync report. When the sync type is DOWNLOAD_CALLLOG and the server has no
 * entries, the run fails with ServerNoCallException. insertCalllogs filters out entries that
 * already exist locally and saves the rest. It records how many were dropped as the merge count in
 * contact settings.
 */
package com.evlevio.pim.plugins.sync.behavior;

import android.database.Cursor;
import android.provider.CallLog;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.CalllogManager;
import com.evlevio.pim.foundation.lang.annotation.Value;
import com.evlevio.pim.foundation.lang.model.Calllog;
import com.evlevio.pim.foundation.lang.model.contact.SyncMetadata;
import com.evlevio.pim.plugins.sync.PimSyncClient;
import com.evlevio.pim.plugins.sync.exception.platform.ServerNoCallException;
import com.evlevio.pim.plugins.sync.model.InputSessionContext;
import com.evlevio.pim.plugins.sync.model.OutputSessionContext;

import dalvavex.proto.BaseTypeProto;
import dalvavex.proto.message.RecoverCalllogProto;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DownloadCallBehavior extends BaseSyncBehavior<DownloadCallBehavior.DownloadCallBehaviorInput,
		DownloadCallBehavior.DownloadCallBehaviorOutput> {

	/**
	 * Pattern used to turn a downloaded call time string into epoch milliseconds for the local
	 * call-log query.
	 */
	protected final static SimpleDateFormat FULL_TIME_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SS");
	private CalllogManager calllogManager = CoreManagerFactory.getInstance().getCalllogManager();
	
	@Override
	protected DownloadCallBehaviorOutput execute(DownloadCallBehaviorInput in) throws Exception {
		DownloadCallBehaviorOutput out = new DownloadCallBehaviorOutput();
		out.platformConfig = in.platformConfig;
		out.platformSession = in.platformSession;

		// With call log sync off, no request is made and datas is a one-byte array holding zero,
		// not null.
		if (!in.config.isEnableCallLog()) {
        	out.datas = new byte[1];
            return out;
        }

		PimSyncClient.Params params = createParams(PimSyncClient.MethodType.GET, in.platformConfig.getRecoverCalllogEncryptedUrl(),
				in.platformSession);
		// A single GET for the whole log, with batch number 1 and no further batches.
		params.putToHeader("BatchNo", "1");
		params.putToHeader("NoMore", "true");
		params.putToHeader("SessionID","");
		params.setBody(true, null);

		PimSyncClient.Result result = httpExecute(params);
		out.datas = result.getContent(true);
		
 		//Parse
		RecoverCalllogProto.RecoverCallLogResponse response = RecoverCalllogProto.RecoverCallLogResponse.parseFrom(result.getContent(true));
 		List<BaseTypeProto.CallLog> calllogs = new ArrayList<BaseTypeProto.CallLog>();
 		if(response != null){
 			int callSize = response.getCallLogCount();
 	        // Records the server-side entry count even when it is zero, before the empty check.
 	        in.platformSession.getSyncReport().setServerReceive(callSize);
 	        // An empty server log only counts as an error for a plain call-log download; for other
 	        // sync types the merge just goes ahead with nothing to insert.
 	        if (callSize == 0
 	                && in.platformSession.getSyncReport().getSyncType() == SyncMetadata.SyncType.DOWNLOAD_CALLLOG) {
 	            throw new ServerNoCallException();
 	        }
 		}
 		calllogs.addAll(response.getCallLogList());
 		
		insertCalllogs(calllogs);
		return out;
	}

	private void insertCalllogs(List<BaseTypeProto.CallLog> calllogs) {
		// 和本地数据合并
		preferenceKeyManager.getContactSettings().mergeCalllogCount().set(0);
		Map<String,Calllog> localMap = calllogManager.findAllCallLogs();
		Map<String,BaseTypeProto.CallLog> netMap = calllogManager.protoToCalllogMap(calllogs);
		// Removes downloaded entries that match local ones; only what is left is written to the
		// device.
		List<BaseTypeProto.CallLog> finalDatas = calllogManager.filterSameCallLogs(netMap.values(), localMap);
		if(finalDatas!=null){
			calllogManager.saveCalllogs(finalDatas);	
		}
		// Merge count is downloaded minus saved. For example, 10 downloaded and 7 saved gives 3
		// merged.
		preferenceKeyManager.getContactSettings().mergeCalllogCount().set(
				calllogs.size() - finalDatas.size());
	}
	
	/**
	 * Checks one downloaded entry against the device call log by number, mapped type and date in
	 * milliseconds. On a match it increments the merge count. If the time fails to parse, the
	 * stack trace is printed and 0 is used as the date in the query.
	 */
	private boolean callLogsExists(BaseTypeProto.CallLog callLog) {

		logger.debug("", callLog.getCallTime());
		long callLogTime = 0;
		try {
			callLogTime = FULL_TIME_FORMAT.parse(callLog.getCallTime()).getTime();
		} catch (ParseException e) {
			e.printStackTrace();
		}
		Cursor cursor = context.getContentResolver().query(CallLog.Calls.CONTENT_URI, null,
				"number = ? AND type = ? AND date = ? ",
				new String[] { callLog.getCallNumber(), String.valueOf(getCallLogType(callLog.getType())),
						String.valueOf(callLogTime)

				}, null);

		// A null cursor is treated as no match and does not change the merge count.
		if (cursor == null) {
			return false;
		}
		int count = cursor.getCount();
		if (count > 0) {
			preferenceKeyManager.getContactSettings().mergeCalllogCount().set(
					preferenceKeyManager.getContactSettings().mergeCalllogCount().get().intValue() + 1);
			System.out.println("############calllog.number:" + callLog.getCallNumber() + ",time:"
					+ callLog.getCallTime() + ",type:" + callLog.getType());

		}

		cursor.close();
		return count > 0;

	}

	protected int getCallLogType(BaseTypeProto.CallLogType callLogType) {

		if (BaseTypeProto.CallLogType.INCOMING == callLogType) {
			return 2;
		} else if (BaseTypeProto.CallLogType.OUTGOING == callLogType) {
			return 1;
		} else {
			return 3;
		}
	}

	public static class DownloadCallBehaviorInput extends InputSessionContext {
		
	}

	public static class DownloadCallBehaviorOutput extends OutputSessionContext {

		@Value("datas")
		public byte[] datas;
		
	}
	
}
