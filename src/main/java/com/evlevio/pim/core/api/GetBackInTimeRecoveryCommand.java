/*
 * Serializes BackupRecoveryRequest messages and parses BackupRecoveryResponse messages for the
 * AbstractCommand flow. Request encoding lives only in onRequest and response decoding only in
 * onResponse, and the encrypt hooks forward to them. reponseFoundError returns false, so no
 * response is classed as an error here.
 */
package com.evlevio.pim.core.api;

import com.evlevio.pim.core.manager.PluginManager;
import com.evlevio.pim.foundation.lang.model.Packet;
import com.evlevio.pim.foundation.lang.net.HttpTemplate;

import dalvavex.proto.message.BackInTimeRecoveryProto;

import java.io.ByteArrayOutputStream;

import org.apache.http.HttpResponse;

/**
 * 恢复联系人历史数据
 */
public class GetBackInTimeRecoveryCommand extends AbstractCommand<BackInTimeRecoveryProto.BackupRecoveryRequest, BackInTimeRecoveryProto.BackupRecoveryResponse> {

    public GetBackInTimeRecoveryCommand(PluginManager.SyncManager manager, HttpTemplate template, final Packet cuToken) {
        super(manager, template, cuToken);
    }

    @Override
    protected ByteArrayOutputStream onRequest(BackInTimeRecoveryProto.BackupRecoveryRequest reqData) throws Exception {
        ByteArrayOutputStream arrayOutputStream = new ByteArrayOutputStream();
        reqData.writeTo(arrayOutputStream);
        return arrayOutputStream;
    }

    @Override
    protected BackInTimeRecoveryProto.BackupRecoveryResponse onResponse(HttpResponse response) throws Exception {
        return BackInTimeRecoveryProto.BackupRecoveryResponse.getDefaultInstance().parseFrom(response.getEntity().getContent());
    }

    @Override
    protected byte[] onEncryptRequest(BackInTimeRecoveryProto.BackupRecoveryRequest reqData) throws Exception {
        return onRequest(reqData).toByteArray();
    }

    @Override
    protected BackInTimeRecoveryProto.BackupRecoveryResponse onEncryptResponse(HttpResponse response) throws Exception {
        return onResponse(response);
    }

    @Override
    protected boolean reponseFoundError(HttpResponse response) {
        return false;
    }

}
