/*
 * Fetches the user's cloud summary with a GET to the configured summary URL. It stores the
 * server-side contact, message and call-log counts in the contact settings preferences. The
 * session and config are passed through unchanged to the output for later steps.
 */
package com.evlevio.pim.plugins.sync.behavior;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.plugins.sync.PimSyncClient;
import com.evlevio.pim.plugins.sync.model.InputSessionContext;
import com.evlevio.pim.plugins.sync.model.OutputSessionContext;

import dalvavex.proto.message.GetUserCloudSummaryProto;

public class FindServerCountBehavior extends BaseSyncBehavior<FindServerCountBehavior.FindServerCountBehaviorInput, FindServerCountBehavior.FindServerCountBehaviorOutput> {
	private PreferenceKeyManager preferenceKeyManager = CoreManagerFactory.getInstance().getPreferenceKeyManager();

	@Override
	protected FindServerCountBehaviorOutput execute(FindServerCountBehaviorInput input) throws Exception {
		FindServerCountBehaviorOutput output = new FindServerCountBehaviorOutput();
		output.platformSession = input.platformSession;
		output.platformConfig = input.platformConfig;
		PimSyncClient.Params params = createParams(PimSyncClient.MethodType.GET, input.platformConfig.getGetUserCloudSummaryUrl(), input.platformSession);
		// Marks the request as a single batch with no further batches.
		params.putToHeader("BatchNo", "1");
		params.putToHeader("NoMore", "true");
		params.putToHeader("SessionID", "");
		// A GET carries no body, so null is passed as the content.
		params.setBody(false, null);
		// Bytes that do not parse as a summary response throw out of execute before any stored
		// count changes.
		GetUserCloudSummaryProto.GetUserCloudSummaryResponse rs = GetUserCloudSummaryProto.GetUserCloudSummaryResponse.parseFrom(httpExecute(params).getContent(false));
		if (rs != null) {
			logger.debug("contactCount:%s,messageCount:%s,calllogCount:%s", rs.getContactCount(), rs.getMessageCount(), rs.getCallLogCount());
			// Each run overwrites the three stored counts with the server's current values.
			preferenceKeyManager.getContactSettings().serverContactLength().set(rs.getContactCount());
			preferenceKeyManager.getContactSettings().serverSmsCount().set(rs.getMessageCount());
			preferenceKeyManager.getContactSettings().serverCalllogCount().set(rs.getCallLogCount());
		}
		return output;
	}

	public static class FindServerCountBehaviorInput extends InputSessionContext {
	}

	public static class FindServerCountBehaviorOutput extends OutputSessionContext {
	}
}
