/*
 * Carries GetContactBackupDeleteRequest messages out and GetContactBackupDeleteResponse messages
 * back for AbstractCommand. onRequest serializes requests to protobuf wire bytes, onResponse
 * decodes responses from the HTTP entity, and the encrypt hooks delegate to these unchanged.
 * reponseFoundError never flags a response as an error.
 */
package com.evlevio.pim.core.api;

import com.evlevio.pim.core.manager.PluginManager;
import com.evlevio.pim.foundation.lang.model.Packet;
import com.evlevio.pim.foundation.lang.net.HttpTemplate;

import dalvavex.proto.message.BackInTimeDeleteProto;

import java.io.ByteArrayOutputStream;

import org.apache.http.HttpResponse;

/**
 * 删除联系人【穿越时空】版数据
 */
public class DeleteBackInTimeInfoCommand extends AbstractCommand<BackInTimeDeleteProto.GetContactBackupDeleteRequest, BackInTimeDeleteProto.GetContactBackupDeleteResponse> {

    public DeleteBackInTimeInfoCommand(PluginManager.SyncManager manager, HttpTemplate template, final Packet cuToken) {
        super(manager, template, cuToken);
    }

    @Override
    protected ByteArrayOutputStream onRequest(BackInTimeDeleteProto.GetContactBackupDeleteRequest reqData) throws Exception {
        ByteArrayOutputStream arrayOutputStream = new ByteArrayOutputStream();
        reqData.writeTo(arrayOutputStream);
        return arrayOutputStream;
    }

    @Override
    protected BackInTimeDeleteProto.GetContactBackupDeleteResponse onResponse(HttpResponse response) throws Exception {
        return BackInTimeDeleteProto.GetContactBackupDeleteResponse.getDefaultInstance().parseFrom(response.getEntity().getContent());
    }

    @Override
    protected byte[] onEncryptRequest(BackInTimeDeleteProto.GetContactBackupDeleteRequest reqData) throws Exception {
        // Produces exactly the bytes onRequest wrote, taken with toByteArray from a fresh stream.
        // A null reqData fails with a NullPointerException inside onRequest.
        return onRequest(reqData).toByteArray();
    }

    @Override
    protected BackInTimeDeleteProto.GetContactBackupDeleteResponse onEncryptResponse(HttpResponse response) throws Exception {
        return onResponse(response);
    }

    @Override
    protected boolean reponseFoundError(HttpResponse response) {
        return false;
    }

}
