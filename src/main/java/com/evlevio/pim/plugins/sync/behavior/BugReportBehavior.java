/*
 * Uploads the error logs collected by BugReportManager to the configured error-log URL and clears
 * them once the server accepts them. The request is sent without a session cookie, so it can run
 * before login. If there is nothing to report, nothing is sent and an empty output comes back.
 */
package com.evlevio.pim.plugins.sync.behavior;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.flow.model.InputContext;
import com.evlevio.pim.core.flow.model.OutputContext;
import com.evlevio.pim.core.manager.BugReportManager;
import com.evlevio.pim.foundation.lang.annotation.Value;
import com.evlevio.pim.plugins.sync.PimSyncClient;

import dalvavex.proto.message.ErrorLogProto;
import dalvavex.proto.message.GetConfigProto;

public class BugReportBehavior extends
		BaseSyncBehavior<BugReportBehavior.BugReportBehaviorInput, BugReportBehavior.BugReportBehaviorOutput> {


	private BugReportManager bugReportManager = CoreManagerFactory.getInstance().getBugReportManager();

	@Override
	protected BugReportBehaviorOutput execute(BugReportBehaviorInput in) throws Exception {

		BugReportBehaviorOutput out = new BugReportBehaviorOutput();
		
		PimSyncClient.Params params = createParams(PimSyncClient.MethodType.POST, in.platformConfig.getErrorLogUrl(),null);
		  // transform returns null when there is nothing to upload, and the method returns before
		  // any HTTP call.
		  ErrorLogProto.ErrorLogRequest reqErrorLogRequest = bugReportManager.transform();
		  if (reqErrorLogRequest == null) {
		   return out;
		  }
		  params.setBody(false, reqErrorLogRequest.toByteArray());
		  ErrorLogProto.ErrorLogResponse logResponse = ErrorLogProto.ErrorLogResponse.parseFrom(httpExecute(params).getContent(false));
		  // Only a response code of 0 clears the stored reports; any other code, or an HTTP error
		  // thrown from httpExecute, leaves them in place.
		  if (logResponse != null && logResponse.getResCode() == 0) {
		   bugReportManager.batchRemoves();
		  }
		
		return out;
	}

	public static class BugReportBehaviorOutput extends OutputContext {

	}

	public static class BugReportBehaviorInput extends
	InputContext {

		@Value("account")
		public String account;

		@Value("password")
		public String password;

		@Value("sync_type")
		public String syncType;

		@Value("platform_config")
		public GetConfigProto.GetConfigResponse platformConfig;

	}
}
