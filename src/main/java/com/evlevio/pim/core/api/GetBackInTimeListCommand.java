/*
 * Handles the GetContactBackupListRequest and GetContactBackupListResponse exchange for
 * AbstractCommand, writing the request as protobuf bytes and parsing the HTTP entity back into a
 * response. onEncryptRequest and onEncryptResponse contain no logic beyond calling onRequest and
 * onResponse, so the two paths cannot diverge unless those overrides change. reponseFoundError
 * reports false for any response.
 */
package com.evlevio.pim.core.api;

import com.evlevio.pim.core.manager.PluginManager;
import com.evlevio.pim.foundation.lang.model.Packet;
import com.evlevio.pim.foundation.lang.net.HttpTemplate;

import dalvavex.proto.message.BackInTimeListProto;

import java.io.ByteArrayOutputStream;

import org.apache.http.HttpResponse;

/**
 * 获取联系人历史备份列表
 */
public class GetBackInTimeListCommand extends AbstractCommand<BackInTimeListProto.GetContactBackupListRequest, BackInTimeListProto.GetContactBackupListResponse> {

    public GetBackInTimeListCommand(PluginManager.SyncManager manager, HttpTemplate template, final Packet cuToken) {
        super(manager, template, cuToken);
    }

    @Override
    protected ByteArrayOutputStream onRequest(BackInTimeListProto.GetContactBackupListRequest reqData) throws Exception {
        ByteArrayOutputStream arrayOutputStream = new ByteArrayOutputStream();
        reqData.writeTo(arrayOutputStream);
        return arrayOutputStream;
    }

    @Override
    protected BackInTimeListProto.GetContactBackupListResponse onResponse(HttpResponse response) throws Exception {
        // Reads the entity content stream until it ends. An IOException while reading, or a
        // malformed protobuf body, propagates out as the declared Exception.
        return BackInTimeListProto.GetContactBackupListResponse.getDefaultInstance().parseFrom(response.getEntity().getContent());
    }

    @Override
    protected byte[] onEncryptRequest(BackInTimeListProto.GetContactBackupListRequest reqData) throws Exception {
        return onRequest(reqData).toByteArray();
    }

    @Override
    protected BackInTimeListProto.GetContactBackupListResponse onEncryptResponse(HttpResponse response) throws Exception {
        return onResponse(response);
    }

    @Override
    protected boolean reponseFoundError(HttpResponse response) {
        return false;
    }

}
