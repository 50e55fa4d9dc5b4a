/*
 * Handles the SMS download step of a sync. It parses the server's sync response from the input
 * bytes and deletes the local messages the server lists for deletion. It then posts a request for
 * the listed message ids and stores each returned message locally. The cached set from
 * MessageCacheManager maps server guids to local ids, and it is cleared at the end of a run. The
 * raw download response bytes are passed on as the output datas. When message sync is off, no
 * request is made and the output carries a one-byte array.
 */
package com.evlevio.pim.plugins.sync.behavior;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.MessageCacheManager;
import com.evlevio.pim.core.manager.MessageManager;
import com.evlevio.pim.core.model.ShortMessage;
import com.evlevio.pim.core.transformer.ProtoToShortMessageTransformer;
import com.evlevio.pim.foundation.lang.Transformer;
import com.evlevio.pim.foundation.lang.annotation.Value;
import com.evlevio.pim.foundation.lang.model.TimeSpan;
import com.evlevio.pim.plugins.sync.PimSyncClient;
import com.evlevio.pim.plugins.sync.model.InputSessionContext;
import com.evlevio.pim.plugins.sync.model.OutputSessionContext;

import dalvavex.proto.BaseTypeProto;
import dalvavex.proto.message.DownloadSmsProto;
import dalvavex.proto.message.SyncSmsProto;

import java.util.HashSet;
import java.util.Set;

public class DownloadMessageRequestBehavior extends
		BaseSyncBehavior<DownloadMessageRequestBehavior.DownloadMessageRequestBehaviorInput, DownloadMessageRequestBehavior.DownloadMessageRequestBehaviorOutput> {

	/**
	 * Used both to delete messages in deleteSmses and to insert downloaded messages in
	 * analysisDownloadResponse.
	 */
	MessageManager messageManager = CoreManagerFactory.getInstance()
			.getMessageManager();
	MessageCacheManager messageCacheManager = MessageCacheManager
			.getInstance();

	@Override
	protected DownloadMessageRequestBehaviorOutput execute(
			DownloadMessageRequestBehaviorInput input) throws Exception {
		logger.debug("Download Message Request Start =================");
		DownloadMessageRequestBehaviorOutput output = new DownloadMessageRequestBehaviorOutput();
		output.platformConfig = input.platformConfig;
		output.platformSession = input.platformSession;

		// The early return skips parsing input.datas, so with messages disabled the input bytes
		// need not hold a valid sync response.
		if (!input.config.isEnableMessage()) {
			output.datas = new byte[1];
			return output;
		}
		// input.datas must be a serialized SyncSmsResponse from the preceding step; malformed
		// bytes make parseFrom throw, and the exception leaves execute.
		SyncSmsProto.SyncSmsResponse syncSmsResp = SyncSmsProto.SyncSmsResponse.parseFrom(input.datas);

		Set<ShortMessage> messagesSet = messageCacheManager.getShortMessages();

		// The delete ids are copied into a HashSet so each membership test in deleteSmses is a
		// hash lookup rather than a list scan.
		deleteSmses(new HashSet<String>(syncSmsResp.getDeleteIdList()),
				messagesSet);
		// Records how many ids the server announced for download, not how many messages later come
		// back.
		input.platformSession.getSyncReport().setServerReceive(
				syncSmsResp.getDownloadIdCount());
		DownloadSmsProto.DownloadSmsRequest.Builder builder = DownloadSmsProto.DownloadSmsRequest.newBuilder();
		for (String id : syncSmsResp.getDownloadIdList()) {
			logger.debug("prepare smsId %s", id);
			builder.addId(id);
		}

		PimSyncClient.Params params = createParams(PimSyncClient.MethodType.POST,
				input.platformConfig.getDownloadSmsEncryptedUrl(),
				input.platformSession);
		// Marks the request as a single batch with no further batches.
		params.putToHeader("BatchNo", "1");
		params.putToHeader("NoMore", "true");
		params.putToHeader("SessionID", "");
		params.setBody(true, builder.build().toByteArray());

		PimSyncClient.Result result = httpExecute(params);

		DownloadSmsProto.DownloadSmsResponse downloadSmsResp = DownloadSmsProto.DownloadSmsResponse
				.parseFrom(result.getContent(true));
		// The same response bytes that were parsed above are handed on unchanged to the next step.
		output.datas = result.getContent(true);
		analysisDownloadResponse(downloadSmsResp);
		// The cache is cleared after the deletes and inserts have changed the message store.
		messageCacheManager.clear();
		return output;
	}

	/**
	 * 解析返回的短信
	 * 
	 * @param dsResp
	 */
	private void analysisDownloadResponse(DownloadSmsProto.DownloadSmsResponse dsResp) {
		logger.debug("analyze downloaded SMS===============");
		Set<String> addressSet = new HashSet<String>();

		// One transformer instance is created per response and reused for every Sms entry.
		Transformer<BaseTypeProto.Sms, ShortMessage> toMessage = new ProtoToShortMessageTransformer();
		for (BaseTypeProto.Sms sms : dsResp.getSmsList()) {
			TimeSpan timeSpan = new TimeSpan();
			timeSpan.start();
			ShortMessage shortMessage = toMessage.transform(sms);
			logger.debug("short message content:%s, short message id:%d",
					shortMessage.getBody(), shortMessage.getId());
			// Each message is inserted on its own through addSms; no check against existing local
			// messages is made here.
			messageManager.addSms(shortMessage);
			addressSet.add(shortMessage.getAddress());
			timeSpan.finish();
			logger.error("##### analysisDownloadResponse cost:" + timeSpan.toString());
		}
	}

	/**
	 * Scans every cached local message and keeps the local id of those whose guid is in the delete
	 * set. For example, delete ids {"a"} against cached messages (guid "a", id 5) and (guid "b",
	 * id 7) yields {5}. A batch delete is issued only when at least one id matched.
	 */
	private void deleteSmses(Set<String> messageIdsSet,
			Set<ShortMessage> messagesSet) {
		Set<Long> smsDeleteLocalIds = new HashSet<Long>();
		for (ShortMessage message : messagesSet) {
			if (messageIdsSet.contains(message.getGuid())) {
				smsDeleteLocalIds.add(message.getId());
			}
		}
		if (smsDeleteLocalIds.size() > 0) {
			messageManager.batchDeleteSms(smsDeleteLocalIds);
		}
	}

	public static class DownloadMessageRequestBehaviorOutput extends
			OutputSessionContext {
		@Value("datas")
		public byte[] datas;

	}

	public static class DownloadMessageRequestBehaviorInput extends
			InputSessionContext {
		@Value("datas")
		public byte[] datas;
	}

}
