/*
 * Builds and posts a portrait-sync request, then stores the server's reply in the platform
 * session. Each contact mapping with a nonzero server id, and each server portrait id, is sent as
 * a summary of sid plus portrait version. execute copies config and session into a new output and
 * loads the session's mappings into the mappings field. Only when contact sync is on and
 * enablePortraitSync() agrees does it call syncPortrait, which reads both fields. The parsed reply
 * fills the session's download-portrait list and business-card flag.
 */
package com.evlevio.pim.plugins.sync.behavior;

import com.evlevio.pim.foundation.common.model.sync.Mapping;
import com.evlevio.pim.foundation.lang.model.contact.SyncMetadata;
import com.evlevio.pim.foundation.lang.utils.FileUtils;
import com.evlevio.pim.foundation.lang.utils.StringUtils;
import com.evlevio.pim.plugins.sync.PimSyncClient;
import com.evlevio.pim.plugins.sync.model.InputSessionContext;
import com.evlevio.pim.plugins.sync.model.OutputSessionContext;
import com.google.protobuf.InvalidProtocolBufferException;

import dalvavex.proto.message.SyncPortraitProto;
import dalvavex.proto.message.UploadPortraitProto;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SyncPortraitBehavior extends
		BaseSyncBehavior<SyncPortraitBehavior.SyncPortraitBehaviorInput, SyncPortraitBehavior.SyncPortraitBehaviorOutput> {


	/**
	 * Set by execute before syncPortrait iterates it, so syncPortrait must not be called on its
	 * own.
	 */
	private List<Mapping> mappings;
	/**
	 * Created on each execute call; its platformSession is the input's session, so syncPortrait's
	 * writes land in that session.
	 */
	private SyncPortraitBehaviorOutput output;

	@Override
	protected SyncPortraitBehaviorOutput execute(SyncPortraitBehaviorInput input)
			throws Exception {
		FileUtils.appendMethod("SyncPortraitBehavior start time 1= "
				+ System.currentTimeMillis());
		this.output = new SyncPortraitBehaviorOutput();
		this.output.config = input.config;
		this.output.platformSession = input.platformSession;
		this.output.platformConfig = input.platformConfig;

		this.mappings = this.output.platformSession.getMappings();

		// With contact sync off, execute returns before the write-back below and leaves the
		// session's mappings as they were.
		if (!input.config.isEnableContact()) {
			return output;
		}

		if (enablePortraitSync()) {
			syncPortrait(input);
		}

		// Runs whether or not portrait sync ran, putting back the list read at the start.
		this.output.platformSession.setMappings(this.mappings);

		return output;
	}

	private void syncPortrait(SyncPortraitBehaviorInput input) {
		FileUtils.appendMethod("SyncPortraitBehavior syncPortrait start time 1= "
				+ System.currentTimeMillis());
		SyncPortraitProto.SyncPortraitRequest.Builder syncPortraitRequest = SyncPortraitProto.SyncPortraitRequest
				.newBuilder();
		// Server id mapped to server portrait version; a missing or non-positive version is sent
		// as 0.
		Map<Integer, Integer> serverPortraits = input.platformSession
				.getPortraitSummarys();
		List<Integer> processedPortrait = new ArrayList<Integer>();
		// Example: a mapping with server id 42 and serverPortraits {42: 3, 7: 1} sends sid 42 with
		// version 3 here, and sid 7 with version 0 from the second loop.
		for (Mapping mapping : this.mappings) {
			if (mapping.getDataType() == Mapping.DataType.CONTACT
					&& (mapping.getServerId().longValue() != 0)) {
				// Records each sid sent from a mapping so the second loop does not add it again.
				processedPortrait.add(mapping.getServerId().intValue());
				if (serverPortraits
						.containsKey(mapping.getServerId().intValue())) {
					int serverVersion = serverPortraits.get(mapping
							.getServerId().intValue());
					if (serverVersion > 0) {
						syncPortraitRequest.addPortraitSummary(
								UploadPortraitProto.PortraitSummary
										.newBuilder()
										.setSid(
												mapping.getServerId()
														.intValue())
										.setPortraitVersion(serverVersion))
								.build();
					} else {
						syncPortraitRequest.addPortraitSummary(UploadPortraitProto.PortraitSummary
								.newBuilder()
								.setSid(mapping.getServerId().intValue())
								.setPortraitVersion(0)).build();
					}
				} else {
					syncPortraitRequest.addPortraitSummary(UploadPortraitProto.PortraitSummary
							.newBuilder()
							.setSid(mapping.getServerId().intValue())
							.setPortraitVersion(0).build());
				}
			}
		}
		FileUtils.appendMethod("SyncPortraitBehavior syncPortrait start time 2= "
				+ System.currentTimeMillis());
		// server portraits without a local mapping are reported with version 0
		Set<Integer> leftPortraitIds = serverPortraits.keySet();
		for (Integer portraitId : leftPortraitIds) {
			if (!processedPortrait.contains(portraitId)) {
				syncPortraitRequest.addPortraitSummary(UploadPortraitProto.PortraitSummary
						.newBuilder().setSid(portraitId).setPortraitVersion(0)
						.build());
				processedPortrait.add(portraitId);
			}
		}
		FileUtils.appendMethod("SyncPortraitBehavior syncPortrait start time 3= "
				+ System.currentTimeMillis());
		PimSyncClient.Params params = createParams(PimSyncClient.MethodType.POST,
				input.platformConfig.getSyncPortraitUrl(),
				input.platformSession);
		// The whole request goes out as one batch with an empty session id.
		params.putToHeader("BatchNo", "1");
		params.putToHeader("NoMore", "true");
		params.putToHeader("SessionID", "");

		params.setBody(false, syncPortraitRequest.build().toByteArray());

		PimSyncClient.Result result = this.httpExecute(params);
		// If the reply cannot be parsed, the stack trace is printed and the session's download
		// list and business-card flag keep their previous values.
		SyncPortraitProto.SyncPortraitResponse syncPortraitResponse = null;
		try {
			syncPortraitResponse = SyncPortraitProto.SyncPortraitResponse
					.parseFrom(result.getContent(false));
		} catch (InvalidProtocolBufferException e) {
			e.printStackTrace();
		}
		if (syncPortraitResponse != null) {
			this.output.platformSession
					.setDownloadPortraitList(syncPortraitResponse
							.getDownloadPortraitIdList());
			// This stores the value of the business card field from the response.
			this.output.platformSession.setHasDownloadMycard(syncPortraitResponse
					.getIsNeedToDownloadBusinessCardPortrait());
		}
		FileUtils.appendMethod("SyncPortraitBehavior syncPortrait start time 5= "
				+ System.currentTimeMillis());
	}

	/**
	 * Sets the business-card portrait version to 0 for DOWNLOAD syncs, when no name card exists at
	 * index 0, or when the stored preference is blank. Otherwise it parses the "<type>#<version>"
	 * preference, so "2#7" sends 7 and "-4#7" sends 0. A value without '#' makes split[1] throw
	 * ArrayIndexOutOfBoundsException, and non-numeric parts throw NumberFormatException.
	 */
	private void addNameCardPortraitSummary(final SyncPortraitProto.SyncPortraitRequest.Builder syncPortraitRequest, SyncMetadata.SyncType syncType) {
		if (syncType == SyncMetadata.SyncType.DOWNLOAD) {
			syncPortraitRequest.setBusinessCardPortraitVersion(0);
			return;
		}

    	String nameCardPortraitVersion = this.preferenceKeyManager.getSyncSetting().syncNameCardPortraitVersion().get();
        if (this.nameCardManager.getItemByIndex(0) != null) {
            if (StringUtils.isNotBlank(nameCardPortraitVersion)) {
                // stored as "<type>#<version>"
                String[] split = nameCardPortraitVersion.split("#");
                int nameCardType = Integer.parseInt(split[0]);
                int nameCardPortraitVersionByServer = Integer.parseInt(split[1]);

                if (nameCardType == -4) {
                    syncPortraitRequest.setBusinessCardPortraitVersion(0);
                } else {
                    syncPortraitRequest.setBusinessCardPortraitVersion(nameCardPortraitVersionByServer);
                }
            } else {
                syncPortraitRequest.setBusinessCardPortraitVersion(0);
            }
        } else {
            syncPortraitRequest.setBusinessCardPortraitVersion(0);
        }
    }
	
	
	/**
	 * Adds nothing to InputSessionContext; execute reads config, platformSession and
	 * platformConfig from it.
	 */
	public static class SyncPortraitBehaviorInput extends InputSessionContext {

	}

	public static class SyncPortraitBehaviorOutput extends OutputSessionContext {

	}

}
