/*
 * Supplies the platform configuration response for a sync run. It takes the copy held by the
 * config URL manager when one exists, and otherwise fetches it with a GET on the input url. A
 * fetched body is parsed as a protobuf GetConfigResponse, saved through the manager and read back,
 * so both paths return the stored form. Progress runs as a single "CONFIG" step that is updated
 * once on either path and then finished. The output passes on the sync type, config, account and
 * password, while seq_id, random and s are always emptied.
 */
package com.evlevio.pim.plugins.sync.behavior;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.flow.model.InputContext;
import com.evlevio.pim.core.flow.model.OutputContext;
import com.evlevio.pim.core.manager.GetconfigUrlManager;
import com.evlevio.pim.foundation.lang.annotation.Value;
import com.evlevio.pim.foundation.lang.model.contact.SyncMetadata;
import com.evlevio.pim.foundation.lang.utils.FileUtils;
import com.evlevio.pim.plugins.sync.PimSyncClient;
import com.evlevio.pim.plugins.sync.exception.client.ProtoParseException;

import dalvavex.proto.message.GetConfigProto;

import java.io.IOException;

public class GetConfigBehavior
		extends
		BaseSyncBehavior<GetConfigBehavior.GetConfigBehaviorInput, GetConfigBehavior.GetConfigBehaviorOutput> {

	public static class GetConfigBehaviorInput extends InputContext {
		@Value("url")
		public String url;

		@Value("sync_type")
		public String syncType;

		@Value("account")
		public String account;

		@Value("password")
		public String password;
		
		/**
		 * These optional keys may be absent from the input, and their values are not carried to
		 * the output.
		 */
		@Value(value="seq_id", type = Value.Type.OPTIONAL)
        public String seqId;
        
        @Value(value="random", type = Value.Type.OPTIONAL)
        public String random;
        
        @Value(value="s", type = Value.Type.OPTIONAL)
        public String s;

	}

	public static class GetConfigBehaviorOutput extends OutputContext {

		@Value("sync_type")
		public String syncType;

		@Value("platform_config")
		public GetConfigProto.GetConfigResponse response;

		@Value("account")
		public String account;

		@Value("password")
		public String password;
		
		@Value("seq_id")
      public String seqId;
   
      @Value("random")
		public String random;
		
		@Value("s")
		public String s;
	}

	private SyncMetadata.SyncType syncType;
	@Override
	protected GetConfigBehaviorOutput execute(GetConfigBehaviorInput input) {
		FileUtils.appendMethod("GetConfigBehavior start time 1= "
				+ System.currentTimeMillis() + "syncType=" + input.syncType);
		// Enum.valueOf throws IllegalArgumentException when the string names no SyncType, which
		// stops the behavior before any request is made.
		syncType = SyncMetadata.SyncType.valueOf(input.syncType);
		startProgress("CONFIG", 1);
		GetConfigProto.GetConfigResponse response;
		GetconfigUrlManager urlManager = CoreManagerFactory.getInstance()
				.getconfigUrlManager();
		// A cached config response avoids the network request
		response = urlManager.findGetConfigResponse();

		PimSyncClient.Result result;
		GetConfigBehaviorOutput output = new GetConfigBehaviorOutput();
		if (response != null) {
			FileUtils.appendMethod("GetConfigBehavior start time 2= "
					+ System.currentTimeMillis());
			output.response = response;
			updateProgress(1);
		} else {
			FileUtils.appendMethod("GetConfigBehavior start time 3= "
					+ System.currentTimeMillis());
			// The network path runs only when no stored response exists.
			result = httpExecute(createParams(PimSyncClient.MethodType.GET, input.url));
			try {
				response = GetConfigProto.GetConfigResponse.parseFrom(result
						.getContent(false));
				urlManager.saveGetConfigResponse(response);
				// Reading back after the save means the output holds whatever the manager stored,
				// not the freshly parsed object.
				output.response = urlManager.findGetConfigResponse();
				updateProgress(1);
			} catch (IOException e) {
				e.printStackTrace();
				throw new ProtoParseException();
			}
		}
		FileUtils.appendMethod("GetConfigBehavior start time 4= "
				+ System.currentTimeMillis());
		finishProgress();
		output.syncType = input.syncType;
		output.config = input.config;
		output.account = input.account;
		output.password = input.password;
		// These are cleared to empty strings whatever the input held.
		output.seqId = "";
		output.random = "";
		output.s = "";
		FileUtils.appendMethod("GetConfigBehavior start time 5= "
				+ System.currentTimeMillis());
		logger.debug("getconfigbehavior finished...............");
		return output;

	}

}
