/*
 * Builds and posts a summary of local SMS messages for sync and returns the raw server reply
 * bytes. When message sync is disabled it skips all work and returns a new one-byte array.
 * Otherwise it walks every SMS row, keeps those messageManager.identity accepts for the session's
 * mobile number, sends their guids and locked flags in one request tagged with the constructor's
 * type, and caches the sent set after the call.
 */
package com.evlevio.pim.plugins.sync.behavior;

import android.database.Cursor;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.MessageCacheManager;
import com.evlevio.pim.core.manager.MessageManager;
import com.evlevio.pim.core.model.ShortMessage;
import com.evlevio.pim.foundation.lang.Closure;
import com.evlevio.pim.foundation.lang.annotation.Value;
import com.evlevio.pim.foundation.lang.sqlite.CursorTemplate;
import com.evlevio.pim.plugins.sync.PimSyncClient;
import com.evlevio.pim.plugins.sync.model.InputSessionContext;
import com.evlevio.pim.plugins.sync.model.OutputSessionContext;

import dalvavex.proto.BaseTypeProto;
import dalvavex.proto.message.SyncSmsProto;

import java.util.HashSet;
import java.util.Set;

public class SyncMessageBehavior extends
		BaseSyncBehavior<SyncMessageBehavior.SyncMessageBehaviorInput, SyncMessageBehavior.SyncMessageBehaviorOutput> {
	public static class SyncMessageBehaviorInput extends InputSessionContext {
	}

	public static class SyncMessageBehaviorOutput extends OutputSessionContext {

		@Value("datas")
		public byte[] datas;
		
	}

    /**
     * Request type fixed per instance and stamped on the outgoing request.
     */
    SyncSmsProto.SyncSmsRequestType type;
    public SyncMessageBehavior (SyncSmsProto.SyncSmsRequestType type){
        this.type = type;
    }
    
	MessageManager messageManager = CoreManagerFactory.getInstance()
			.getMessageManager();
    MessageCacheManager messageCacheManager = MessageCacheManager.getInstance();
	@Override
	protected SyncMessageBehaviorOutput execute(
			SyncMessageBehaviorInput syncInSessionContext) throws Exception {
		SyncMessageBehaviorOutput syncOutSessionContext = new SyncMessageBehaviorOutput();

		syncOutSessionContext.config = syncInSessionContext.config;
		syncOutSessionContext.platformConfig = syncInSessionContext.platformConfig;
		syncOutSessionContext.platformSession = syncInSessionContext.platformSession;

		if (!syncInSessionContext.config.isEnableMessage()) {
			// datas gets a one-byte array here instead of staying null.
			syncOutSessionContext.datas = new byte[1];
       		return syncOutSessionContext;		
		} else {
			Cursor cursor = messageManager.findAllSms();

			final String syncNumber = syncInSessionContext.platformSession
					.getMobileNumber();
			// A HashSet, so messages that ShortMessage's equals treats as equal collapse into one
			// summary; identity also sees the set gathered so far.
			final Set<ShortMessage> shortMessages = new HashSet<ShortMessage>();

			CursorTemplate.each(cursor, new Closure<Cursor>() {
				@Override
				public boolean execute(Cursor cursor) {

					ShortMessage shortMessage = messageManager
							.toShortMessage(cursor);

					// Rejected rows are skipped; both paths return true and differ only in whether
					// the message is kept.
					if (!messageManager.identity(syncNumber, shortMessage,
							shortMessages)) {
						return true;
					}

					shortMessages.add(shortMessage);
					return true;
				}
			});

			logger.debug("Sync Message, shortMessage Size: %d", shortMessages.size());

			SyncSmsProto.SyncSmsRequest.Builder smsRequest = SyncSmsProto.SyncSmsRequest
					.newBuilder();

			for (ShortMessage shortMessage : shortMessages) {

				// setType is applied again on each pass; with no messages the loop never runs and
				// the request carries no type.
				smsRequest.addSmsSummary(
						BaseTypeProto.SmsSummary.newBuilder().setId(
								shortMessage.getGuid()).setIsFavourite(
								shortMessage.isLocked())).setType(type);
			}


			PimSyncClient.Params params = createParams(
					PimSyncClient.MethodType.POST,
					syncInSessionContext.platformConfig
							.getSyncSmsEncryptedUrl(),
					syncInSessionContext.platformSession);

			// The headers mark the whole list as a single batch with nothing to follow.
			params.putToHeader("BatchNo", "1");
			params.putToHeader("NoMore", "true");
			params.putToHeader("SessionID", "");

			params.setBody(true, smsRequest.build().toByteArray());

			syncOutSessionContext.datas = httpExecute(params).getContent(true);
			// Cached only after httpExecute returns, so if it throws the cache is left unchanged.
			messageCacheManager.setShortMessages(shortMessages);
		}

		return syncOutSessionContext;
	}
}
