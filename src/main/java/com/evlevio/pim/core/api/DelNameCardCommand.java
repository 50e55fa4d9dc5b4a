/*
 * Adapts AbstractCommand to the DelMyCardRequest and DelMyCardResponse protobuf pair: outgoing
 * requests are serialized with writeTo, and the HTTP response body is parsed straight into a
 * DelMyCardResponse. The plain and encrypt hooks share one code path, because onEncryptRequest
 * reuses onRequest and onEncryptResponse reuses onResponse, so both produce identical bytes and
 * objects.
 */
package com.evlevio.pim.core.api;

import com.evlevio.pim.core.manager.PluginManager;
import com.evlevio.pim.foundation.lang.model.Packet;
import com.evlevio.pim.foundation.lang.net.HttpTemplate;

import dalvavex.proto.message.DelContactMycardProto;

import java.io.ByteArrayOutputStream;

import org.apache.http.HttpResponse;

/**
 * 删除名片
 */
public class DelNameCardCommand extends AbstractCommand<DelContactMycardProto.DelMyCardRequest, DelContactMycardProto.DelMyCardResponse> {

    public DelNameCardCommand(PluginManager.SyncManager manager, HttpTemplate template, final Packet cuToken) {
        super(manager, template, cuToken);
    }

    @Override
    protected ByteArrayOutputStream onRequest(DelContactMycardProto.DelMyCardRequest reqData) throws Exception {
        ByteArrayOutputStream arrayOutputStream = new ByteArrayOutputStream();
        reqData.writeTo(arrayOutputStream);
        return arrayOutputStream;
    }

    @Override
    protected DelContactMycardProto.DelMyCardResponse onResponse(HttpResponse response) throws Exception {
        return DelContactMycardProto.DelMyCardResponse.getDefaultInstance().parseFrom(response.getEntity().getContent());
    }

    @Override
    protected byte[] onEncryptRequest(DelContactMycardProto.DelMyCardRequest reqData) throws Exception {
        return onRequest(reqData).toByteArray();
    }

    @Override
    protected DelContactMycardProto.DelMyCardResponse onEncryptResponse(HttpResponse response) throws Exception {
        return onResponse(response);
    }

    @Override
    protected boolean reponseFoundError(HttpResponse response) {
        return false;
    }

}
