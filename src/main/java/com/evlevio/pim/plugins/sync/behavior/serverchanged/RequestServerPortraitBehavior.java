/*
 * Asks the server which contact portraits need downloading and stores its answer in the platform
 * session. execute copies the context to output and reads the session mappings into a field. When
 * both contact sync and enablePortraitSync are on, syncPortrait posts a protobuf request with one
 * summary per input contact sid, each at portrait version 0, then saves the returned download id
 * list with setDownloadPortraitList. The mappings read at the start are written back afterwards.
 * output and mappings are instance fields set by execute, so syncPortrait works only after execute
 * has set them.
 */
package com.evlevio.pim.plugins.sync.behavior.serverchanged;

import com.evlevio.pim.foundation.common.model.sync.Mapping;
import com.evlevio.pim.foundation.lang.annotation.Value;
import com.evlevio.pim.foundation.lang.utils.FileUtils;
import com.evlevio.pim.plugins.sync.PimSyncClient;
import com.evlevio.pim.plugins.sync.behavior.BaseSyncBehavior;
import com.evlevio.pim.plugins.sync.model.InputSessionContext;
import com.evlevio.pim.plugins.sync.model.OutputSessionContext;
import com.google.protobuf.InvalidProtocolBufferException;

import dalvavex.proto.message.SyncPortraitProto;
import dalvavex.proto.message.UploadPortraitProto;

import java.util.List;

public class RequestServerPortraitBehavior
        extends BaseSyncBehavior<RequestServerPortraitBehavior.GetServerPortraitBehaviorInput, RequestServerPortraitBehavior.GetServerPortraitBehaviorOutput> {

    /**
     * Read before the contact-sync check, but only written back on the path that passes it.
     */
    private List<Mapping> mappings;
    /**
     * Held as a field so syncPortrait can write the download list into the same session that
     * execute returns.
     */
    private GetServerPortraitBehaviorOutput output;

    @Override
    protected GetServerPortraitBehaviorOutput execute(GetServerPortraitBehaviorInput input) throws Exception {
        FileUtils.appendMethod("RequestServerPortraitBehavior start time 1= " + System.currentTimeMillis());
        output = new GetServerPortraitBehaviorOutput();
        output.config = input.config;
        output.platformSession = input.platformSession;
        output.platformConfig = input.platformConfig;
        mappings = output.platformSession.getMappings();

        // 如果没有启用联系人同步就直接跳过
        if (!input.config.isEnableContact()) {
            return output;
        }
        if (this.enablePortraitSync()) {
            // 同步头像
            this.syncPortrait(input);
        }
        output.platformSession.setMappings(mappings);
        return output;
    }

    /**
     * 从服务端获取待下载的头像列表
     *
     * @param input
     * @throws Exception
     */
    private void syncPortrait(GetServerPortraitBehaviorInput input) throws Exception {
        SyncPortraitProto.SyncPortraitRequest.Builder request = SyncPortraitProto.SyncPortraitRequest.newBuilder();
        // With null contacts the request still goes out, carrying no summaries.
        if (input.contacts != null) {
            for (Integer sid : input.contacts) {
                // Every sid is sent with version 0, so contacts [5, 9] yields the summaries (5, 0)
                // and (9, 0).
                request.addPortraitSummary(UploadPortraitProto.PortraitSummary.newBuilder()
                        .setSid(sid).setPortraitVersion(0));
            }
        }

        PimSyncClient.Params params = createParams(PimSyncClient.MethodType.POST,
                input.platformConfig.getSyncPortraitUrl(),
                input.platformSession);
        // These headers mark the upload as batch 1 with no further batches, sent with an empty
        // SessionID.
        params.putToHeader("BatchNo", "1");
        params.putToHeader("NoMore", "true");
        params.putToHeader("SessionID", "");
        params.setBody(false, request.build().toByteArray());
        PimSyncClient.Result result = httpExecute(params);

        SyncPortraitProto.SyncPortraitResponse response = null;
        // A parse failure is printed and leaves response null, so the session's download list is
        // left unchanged and no error reaches the caller.
        try {
            response = SyncPortraitProto.SyncPortraitResponse.parseFrom(result.getContent(false));
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        if (response != null) {
            if (response != null) {
                // 待下载的头像ID列表
                output.platformSession.setDownloadPortraitList(response.getDownloadPortraitIdList());
            }
        }
    }

    public static class GetServerPortraitBehaviorInput extends InputSessionContext {

        @Value("contacts")
        public List<Integer> contacts;
    }

    public static class GetServerPortraitBehaviorOutput extends OutputSessionContext {

    }
}
