/*
 * Fetches the server's contact list summary with a GET on the platform config's contact list URL,
 * then passes its group summaries, contact summaries and list version to the next step. When
 * contact sync is disabled it returns version -1 with empty lists and makes no request. The
 * contact summary count becomes the sync report's server receive figure. A DOWNLOAD sync with zero
 * server contacts throws ServerNoContactException, and a positive business card version flags the
 * session to download the card.
 */
package com.evlevio.pim.plugins.sync.behavior;

import com.evlevio.pim.foundation.lang.annotation.Value;
import com.evlevio.pim.foundation.lang.model.contact.SyncMetadata;
import com.evlevio.pim.foundation.lang.utils.FileUtils;
import com.evlevio.pim.plugins.sync.PimSyncClient;
import com.evlevio.pim.plugins.sync.exception.platform.ServerNoContactException;
import com.evlevio.pim.plugins.sync.model.InputSessionContext;
import com.evlevio.pim.plugins.sync.model.OutputSessionContext;

import dalvavex.proto.message.GetContactListSummaryProto;

import java.util.ArrayList;
import java.util.List;

public class GetContactsBehavior
		extends
		BaseSyncBehavior<GetContactsBehavior.GetContactsBehaviorInput, GetContactsBehavior.GetContactsBehaviorOutput> {

	public static class GetContactsBehaviorInput extends InputSessionContext {

	}

	public static class GetContactsBehaviorOutput extends
			OutputSessionContext {

		/**
		 * Summary entries as the server returns them, one integer each.
		 */
		@Value("groups")
		public List<Integer> groups;

		@Value("contacts")
		public List<Integer> contacts;

		@Value("platform_contact_version")
		public int platformContactVersion;

	}

	@Override
	protected GetContactsBehaviorOutput execute(GetContactsBehaviorInput input)
			throws Exception {
		FileUtils.appendMethod("GetContactsBehavior start time 1= "
				+ System.currentTimeMillis());
		GetContactsBehaviorOutput output = new GetContactsBehaviorOutput();
		output.config = input.config;
		output.platformConfig = input.platformConfig;
		output.platformSession = input.platformSession;
		if (!input.config.isEnableContact()) {
			// -1 marks the disabled case, and both lists are empty rather than null.
			output.platformContactVersion = -1;
			output.groups = new ArrayList<Integer>();
			output.contacts = new ArrayList<Integer>();
			return output;
		}
		FileUtils.appendMethod("GetContactsBehavior start time 2= "
				+ System.currentTimeMillis());
		// The session is passed into the request parameters along with the URL.
		PimSyncClient.Result result = httpExecute(createParams(PimSyncClient.MethodType.GET,
				input.platformConfig
				.getGetContactListUrl(), input.platformSession));
		GetContactListSummaryProto.ContactListSummaryResponse response = GetContactListSummaryProto.ContactListSummaryResponse
				.parseFrom(result.getContent(false));

		output.platformContactVersion = response.getContactListVersion();
		output.groups = response.getGroupSummaryList();
		output.contacts = response.getContactSummaryList();
		if (response != null) {
			int count = response.getContactSummaryCount();
			input.platformSession.getSyncReport().setServerReceive(count);
			// Only DOWNLOAD fails here on an empty server list; other sync types just record the
			// count.
			if (input.platformSession.getSyncReport().getSyncType() == SyncMetadata.SyncType.DOWNLOAD) {
				if (count == 0) {
					throw new ServerNoContactException();
				}
			}
			// A zero or negative version leaves the flag untouched.
			if (response.getBusinessCardVersion() > 0) {
				output.platformSession.setHasDownloadMycard(true);
			}
		}
		FileUtils.appendMethod("GetContactsBehavior start time 3= "
				+ System.currentTimeMillis());
		return output;
	}

}
