/*
 * Sends a DelContactShareUserRequest and reads back a DelContactShareUserResponse through the
 * AbstractCommand hooks. onRequest writes the protobuf message into an in-memory stream, and
 * onResponse parses the HTTP entity stream as the response message. The encrypt variants do no
 * processing of their own and simply forward to those two methods, so a change to onRequest or
 * onResponse affects both paths.
 */
package com.evlevio.pim.core.api;

import com.evlevio.pim.core.manager.PluginManager;
import com.evlevio.pim.foundation.lang.model.Packet;
import com.evlevio.pim.foundation.lang.net.HttpTemplate;

import dalvavex.proto.message.DelContactShareProto;

import java.io.ByteArrayOutputStream;

import org.apache.http.HttpResponse;

/**
 * 删除接收联系人分享信息
 */
public class DelReceiveSharedCommand extends AbstractCommand<DelContactShareProto.DelContactShareUserRequest, DelContactShareProto.DelContactShareUserResponse> {

    public DelReceiveSharedCommand(PluginManager.SyncManager manager, HttpTemplate template, final Packet cuToken) {
        super(manager, template, cuToken);
    }

    @Override
    protected ByteArrayOutputStream onRequest(DelContactShareProto.DelContactShareUserRequest reqData) throws Exception {
        ByteArrayOutputStream arrayOutputStream = new ByteArrayOutputStream();
        reqData.writeTo(arrayOutputStream);
        return arrayOutputStream;
    }

    @Override
    protected DelContactShareProto.DelContactShareUserResponse onResponse(HttpResponse response) throws Exception {
        // parseFrom is static in generated protobuf classes, so calling it on the default instance
        // just decodes the whole content stream. A malformed body surfaces as an exception thrown
        // to the caller.
        return DelContactShareProto.DelContactShareUserResponse.getDefaultInstance().parseFrom(response.getEntity().getContent());
    }

    @Override
    protected byte[] onEncryptRequest(DelContactShareProto.DelContactShareUserRequest reqData) throws Exception {
        return onRequest(reqData).toByteArray();
    }

    @Override
    protected DelContactShareProto.DelContactShareUserResponse onEncryptResponse(HttpResponse response) throws Exception {
        return onResponse(response);
    }

    @Override
    protected boolean reponseFoundError(HttpResponse response) {
        return false;
    }

}
