/*
 * Encodes CuMycardShareRequest messages and decodes CuMycardShareResponse messages for the
 * AbstractCommand flow. onRequest writes the message into a ByteArrayOutputStream and
 * onEncryptRequest converts that stream to a byte array. Both response hooks parse the entity
 * content stream with the protobuf parser.
 */
package com.evlevio.pim.core.api;

import com.evlevio.pim.core.manager.PluginManager;
import com.evlevio.pim.foundation.lang.model.Packet;
import com.evlevio.pim.foundation.lang.net.HttpTemplate;

import dalvavex.proto.message.CuMycardShareProto;

import java.io.ByteArrayOutputStream;

import org.apache.http.HttpResponse;

/**
 * 联系人分享列表接口
 */
public class GetCuMycardShareCommand extends AbstractCommand<CuMycardShareProto.CuMycardShareRequest, CuMycardShareProto.CuMycardShareResponse> {

    public GetCuMycardShareCommand(PluginManager.SyncManager manager, HttpTemplate template, final Packet cuToken) {
        super(manager, template, cuToken);
    }

    @Override
    protected ByteArrayOutputStream onRequest(CuMycardShareProto.CuMycardShareRequest reqData) throws Exception {
        ByteArrayOutputStream arrayOutputStream = new ByteArrayOutputStream();
        reqData.writeTo(arrayOutputStream);
        return arrayOutputStream;
    }

    @Override
    protected CuMycardShareProto.CuMycardShareResponse onResponse(HttpResponse response) throws Exception {
        // The entity must be non-null with readable content. getEntity and getContent are chained
        // without checks, so a response with no entity raises a NullPointerException.
        return CuMycardShareProto.CuMycardShareResponse.getDefaultInstance().parseFrom(response.getEntity().getContent());
    }

    @Override
    protected byte[] onEncryptRequest(CuMycardShareProto.CuMycardShareRequest reqData) throws Exception {
        return onRequest(reqData).toByteArray();
    }

    @Override
    protected CuMycardShareProto.CuMycardShareResponse onEncryptResponse(HttpResponse response) throws Exception {
        return onResponse(response);
    }

    @Override
    protected boolean reponseFoundError(HttpResponse response) {
        return false;
    }

}
