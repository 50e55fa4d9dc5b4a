/*
 * Exchanges a GetContactBackupRequest for a GetContactBackupResponse using protobuf serialization,
 * with the HttpTemplate passed to AbstractCommand. Outgoing data goes from reqData through writeTo
 * into a byte stream and then a byte array. Incoming data goes from the entity content through
 * parseFrom into the response object. The encrypt hooks reuse those methods, so there is one
 * encoding path and one decoding path.
 */
package com.evlevio.pim.core.api;

import com.evlevio.pim.core.manager.PluginManager;
import com.evlevio.pim.foundation.lang.model.Packet;
import com.evlevio.pim.foundation.lang.net.HttpTemplate;

import dalvavex.proto.message.BackInTimeInfoProto;

import java.io.ByteArrayOutputStream;

import org.apache.http.HttpResponse;

/**
 * 获取联系人【穿越时空】版信息
 */
public class GetBackInTimeInfoCommand extends AbstractCommand<BackInTimeInfoProto.GetContactBackupRequest, BackInTimeInfoProto.GetContactBackupResponse> {

    public GetBackInTimeInfoCommand(PluginManager.SyncManager manager, HttpTemplate template, final Packet cuToken) {
        super(manager, template, cuToken);
    }

    @Override
    protected ByteArrayOutputStream onRequest(BackInTimeInfoProto.GetContactBackupRequest reqData) throws Exception {
        ByteArrayOutputStream arrayOutputStream = new ByteArrayOutputStream();
        reqData.writeTo(arrayOutputStream);
        return arrayOutputStream;
    }

    @Override
    protected BackInTimeInfoProto.GetContactBackupResponse onResponse(HttpResponse response) throws Exception {
        return BackInTimeInfoProto.GetContactBackupResponse.getDefaultInstance().parseFrom(response.getEntity().getContent());
    }

    @Override
    protected byte[] onEncryptRequest(BackInTimeInfoProto.GetContactBackupRequest reqData) throws Exception {
        return onRequest(reqData).toByteArray();
    }

    @Override
    protected BackInTimeInfoProto.GetContactBackupResponse onEncryptResponse(HttpResponse response) throws Exception {
        return onResponse(response);
    }

    @Override
    protected boolean reponseFoundError(HttpResponse response) {
        return false;
    }

}
