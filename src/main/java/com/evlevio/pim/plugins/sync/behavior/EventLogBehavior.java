/*
 * Uploads locally collected event logs. EventLogManager builds the request, which is posted to the
 * configured event-log URL. Local logs are removed only when the server answers with result code
 * 0. When there is nothing to send, no request is made and the output datas stays null.
 */
package com.evlevio.pim.plugins.sync.behavior;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.flow.model.InputContext;
import com.evlevio.pim.core.flow.model.OutputContext;
import com.evlevio.pim.core.manager.EventLogManager;
import com.evlevio.pim.foundation.lang.annotation.Value;
import com.evlevio.pim.plugins.sync.PimSyncClient;

import dalvavex.proto.message.EventLogProto;
import dalvavex.proto.message.GetConfigProto;

public class EventLogBehavior extends BaseSyncBehavior<EventLogBehavior.EventLogBehaviorInput, EventLogBehavior.EventLogBehaviorOutput> {
	private EventLogManager eventLogManager = CoreManagerFactory.getInstance().getEventLogManager();

	@Override
	protected EventLogBehaviorOutput execute(EventLogBehaviorInput input) throws Exception {
		EventLogBehaviorOutput result = new EventLogBehaviorOutput();
		// No session is passed, so these params carry no session data.
		PimSyncClient.Params params = createParams(PimSyncClient.MethodType.POST, input.platformConfig.getEventLogUrl(), null);
		EventLogProto.EventLogRequest eventLogRequest = eventLogManager.transform();
		// A null request from transform means no call is made.
		if (eventLogRequest != null) {
			params.setBody(false, eventLogRequest.toByteArray());
			PimSyncClient.Result rs = httpExecute(params);
			dalvavex.proto.message.EventLogProto.EventLogResponse eventLogResponse = EventLogProto.EventLogResponse.parseFrom(rs.getContent(false));
			// Logs are removed only after a zero result code, so logs from a failed upload remain
			// for a later run.
			if (eventLogResponse != null && eventLogResponse.getResCode() == 0) {
				eventLogManager.batchRemoveLogs();
			}
			result.datas = rs.getContent(false);
		}
		return result;
	}

	/**
	 * Extends the plain InputContext rather than the session context; execute reads only
	 * platformConfig from it.
	 */
	public static class EventLogBehaviorInput extends InputContext {
		@Value("sync_type") public String syncType;
		@Value("account") public String account;
		@Value("password") public String password;
		@Value("platform_config") public GetConfigProto.GetConfigResponse platformConfig;

	}

	public static class EventLogBehaviorOutput extends OutputContext {
		@Value("datas") public byte[] datas;
	}

}
