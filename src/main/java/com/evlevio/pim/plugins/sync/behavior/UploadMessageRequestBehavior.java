/*
 * Uploads the text messages that the server asked for and deletes those it marked for removal. It
 * parses a SyncSmsResponse, selects cached messages whose guid is in the upload list, and sends
 * them in one encrypted POST. It returns the server's reply bytes as output, then deletes local
 * messages whose guid is in the delete list and clears the message cache. The cached set is read
 * once and used for both selections, so clear() has to come last. Output datas is never null: a
 * one-byte array is returned when messages are disabled or the reply is empty.
 */
package com.evlevio.pim.plugins.sync.behavior;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.MappingManager;
import com.evlevio.pim.core.manager.MessageCacheManager;
import com.evlevio.pim.core.manager.MessageManager;
import com.evlevio.pim.core.model.ShortMessage;
import com.evlevio.pim.core.transformer.ShortMessageToProtoTransformer;
import com.evlevio.pim.foundation.lang.Transformer;
import com.evlevio.pim.foundation.lang.annotation.Value;
import com.evlevio.pim.plugins.sync.PimSyncClient;
import com.evlevio.pim.plugins.sync.model.InputSessionContext;
import com.evlevio.pim.plugins.sync.model.OutputSessionContext;

import dalvavex.proto.BaseTypeProto;
import dalvavex.proto.message.SyncSmsProto;
import dalvavex.proto.message.UploadSmsProto;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class UploadMessageRequestBehavior extends BaseSyncBehavior<
        UploadMessageRequestBehavior.UploadMessageRequestBehaviorInput,
        UploadMessageRequestBehavior.UploadMessageRequestBehaviorOutput> {

    MessageManager messageManager;
    MessageCacheManager messageCacheManager;
    private MappingManager mappingManager;

	public UploadMessageRequestBehavior() {
		messageManager = CoreManagerFactory.getInstance().getMessageManager();
        messageCacheManager = MessageCacheManager.getInstance();
		mappingManager = CoreManagerFactory.getInstance().getMappingManager();
	}

    public static class UploadMessageRequestBehaviorInput extends InputSessionContext {

        /**
         * message 上传信息的Id
         */
        @Value("datas")
        public byte[] datas;
    }

    public static class UploadMessageRequestBehaviorOutput extends OutputSessionContext {
        /**
         * 上传短信的响应数据
         */
        @Value("datas")
        public byte[] datas;
    }

    @Override
    protected UploadMessageRequestBehaviorOutput execute(UploadMessageRequestBehaviorInput session) throws Exception {
        UploadMessageRequestBehaviorOutput result = new UploadMessageRequestBehaviorOutput();
        result.config = session.config;
        result.platformConfig = session.platformConfig;
        result.platformSession = session.platformSession;
	    // Loads the stored mappings into the session before the enable check, so later steps see
	    // them even when message sync is off.
	    result.platformSession.setMappings(mappingManager.find());
        if (!session.config.isEnableMessage()) {
            result.datas = new byte[1];
            return result;
        }
        SyncSmsProto.SyncSmsResponse smsResponse = SyncSmsProto.SyncSmsResponse.parseFrom(session.datas);
        // Snapshot of cached messages that feeds both the upload selection and the delete
        // selection below.
        Set<ShortMessage> messages = messageCacheManager.getShortMessages();

        List<String> uploadList = smsResponse.getUploadIdList();
        // A set gives constant-time guid lookups, and duplicate ids in the response collapse into
        // one.
        Set<String> uploadIds = new HashSet<String>(uploadList);

        Set<ShortMessage> sms = findShortMessage(uploadIds, messages);

        List<String> delList = smsResponse.getDeleteIdList();
	    Set<String> delSet = new HashSet<String>(delList);

        UploadSmsProto.UploadSmsRequest.Builder builder = UploadSmsProto.UploadSmsRequest.newBuilder();

        Transformer<ShortMessage, BaseTypeProto.Sms> messageTransformer = new ShortMessageToProtoTransformer();
        // Reports the number of matched cached messages, not the number of requested ids. For
        // example, 5 requested guids with 3 present in the cache report 3.
        session.platformSession.getSyncReport().setClientSent(sms.size());
        for (ShortMessage message : sms)
            builder.addSms(messageTransformer.transform(message));

        logger.debug("Upload Message, upload size:%d", sms.size());
        PimSyncClient.Params params = createParams(PimSyncClient.MethodType.POST, session.platformConfig.getUploadSmsEncryptedUrl(), session.platformSession);
        params.putToHeader("BatchNo", "1");
        params.putToHeader("NoMore", "true");
        params.putToHeader("SessionID", "");
        // true selects the encrypted body, matching the encrypted upload URL and the
        // getContent(true) call below.
        params.setBody(true, builder.build().toByteArray());
        byte[] datas = this.httpExecute(params).getContent(true);
        // A null or empty reply is replaced by a one-byte array, so the caller always gets a
        // non-null, non-empty payload.
        if (datas != null && datas.length > 0)
            result.datas = datas;
        else result.datas = new byte[1];

        // Deletion happens only after the upload reply arrives; if httpExecute throws, nothing is
        // deleted and the cache is not cleared.
        deleteSmses(delSet, messages);

        messageCacheManager.clear();
        return result;
    }

    /**
     * Converts guids into local message ids and issues a single batch delete, skipping the call
     * when nothing matches.
     */
    private void deleteSmses(Set<String> smsIds, Set<ShortMessage> messages) {
        Set<Long> toDeleteIds = new HashSet<Long>();
        for (ShortMessage message : messages)
            if (smsIds.contains(message.getGuid())) {
                toDeleteIds.add(message.getId());
            }
        if (toDeleteIds.size() > 0)
            messageManager.batchDeleteSms(toDeleteIds);
    }

    /**
     * Keeps the cached messages whose guid was requested; messages the cache lacks are silently
     * absent from the upload.
     */
    private Set<ShortMessage> findShortMessage(Set<String> requestSmsIds, Set<ShortMessage> messages) {
        Set<ShortMessage> result = new HashSet<ShortMessage>();
        for (ShortMessage message : messages) {
            if (requestSmsIds.contains(message.getGuid()))
                result.add(message);
        }
        return result;
    }

}
