/*
 * Reads the server's contact list summary to record how many contacts the server holds, without
 * passing the summaries on. The count goes into the sync report's server receive figure.
 */
package com.evlevio.pim.plugins.sync.behavior;

import com.evlevio.pim.foundation.lang.model.contact.SyncMetadata;
import com.evlevio.pim.foundation.lang.utils.FileUtils;
import com.evlevio.pim.plugins.sync.PimSyncClient;
import com.evlevio.pim.plugins.sync.exception.platform.ServerNoContactException;
import com.evlevio.pim.plugins.sync.model.InputSessionContext;
import com.evlevio.pim.plugins.sync.model.OutputSessionContext;

import dalvavex.proto.message.GetContactListSummaryProto;

public class GetServerSummaryBehavior extends BaseSyncBehavior<GetServerSummaryBehavior.GetServerSummaryBehaviorInput, GetServerSummaryBehavior.GetServerSummaryBehaviorOutput> {

	public static class GetServerSummaryBehaviorInput extends InputSessionContext {

	}

	public static class GetServerSummaryBehaviorOutput extends OutputSessionContext {

	}

	@Override
	protected GetServerSummaryBehaviorOutput execute(GetServerSummaryBehaviorInput input) throws Exception {
		FileUtils.appendMethod("GetServerSummaryBehavior  start time 1= " + System.currentTimeMillis());
		GetServerSummaryBehaviorOutput output = new GetServerSummaryBehaviorOutput();
		// Only the session and the platform config are carried to the output.
		output.platformSession = input.platformSession;
		output.platformConfig = input.platformConfig;
		// The request carries the session along with the contact list URL.
		PimSyncClient.Result result = httpExecute(createParams(PimSyncClient.MethodType.GET, input.platformConfig.getGetContactListUrl(),
		        input.platformSession));
		GetContactListSummaryProto.ContactListSummaryResponse response = GetContactListSummaryProto.ContactListSummaryResponse.parseFrom(result.getContent(false));

		if (response != null) {
			int count = response.getContactSummaryCount();
			input.platformSession.getSyncReport().setServerReceive(count);
			// An incremental download with no contacts on the server throws
			// ServerNoContactException; other sync types only record the count.
			if (input.platformSession.getSyncReport().getSyncType() == SyncMetadata.SyncType.INCREMENT_DOWNLOAD) {
				if (count == 0) {
					throw new ServerNoContactException();
				}
			}
		}
		FileUtils.appendMethod("GetServerSummaryBehavior  start time 2= " + System.currentTimeMillis());
		return output;
	}

}
