/*
 * Serializes DownloadPortraitRequest messages and decodes DownloadPortraitResponse messages for
 * the shared command flow in AbstractCommand. Both request hooks produce the same protobuf
 * encoding, and both response hooks parse the entity content the same way, because the encrypt
 * overrides only delegate. The SyncManager, template and token go straight to the superclass and
 * are not kept in this class.
 */
package com.evlevio.pim.core.api;

import com.evlevio.pim.core.manager.PluginManager;
import com.evlevio.pim.foundation.lang.model.Packet;
import com.evlevio.pim.foundation.lang.net.HttpTemplate;

import dalvavex.proto.message.DownloadPortraitProto;

import java.io.ByteArrayOutputStream;

import org.apache.http.HttpResponse;

/**
 * 下载号码头像信息
 */
public class DownloadPortraitCommand extends AbstractCommand<DownloadPortraitProto.DownloadPortraitRequest, DownloadPortraitProto.DownloadPortraitResponse> {

    public DownloadPortraitCommand(PluginManager.SyncManager manager, HttpTemplate template, final Packet cuToken) {
        super(manager, template, cuToken);
    }

    @Override
    protected ByteArrayOutputStream onRequest(DownloadPortraitProto.DownloadPortraitRequest reqData) throws Exception {
        ByteArrayOutputStream arrayOutputStream = new ByteArrayOutputStream();
        reqData.writeTo(arrayOutputStream);
        return arrayOutputStream;
    }

    @Override
    protected DownloadPortraitProto.DownloadPortraitResponse onResponse(HttpResponse response) throws Exception {
        // The response entity must hold a complete protobuf message. An empty body parses into a
        // message with every field at its default.
        return DownloadPortraitProto.DownloadPortraitResponse.getDefaultInstance().parseFrom(response.getEntity().getContent());
    }

    @Override
    protected byte[] onEncryptRequest(DownloadPortraitProto.DownloadPortraitRequest reqData) throws Exception {
        return onRequest(reqData).toByteArray();
    }

    @Override
    protected DownloadPortraitProto.DownloadPortraitResponse onEncryptResponse(HttpResponse response) throws Exception {
        return onResponse(response);
    }
    
    @Override
    protected boolean reponseFoundError(HttpResponse response) {
        return false;
    }

}
