/*
 * Sends ContactMyCardRequest messages and decodes ContactMyCardResponse messages through the
 * AbstractCommand hooks. Serialization is protobuf writeTo into an in-memory stream, and
 * deserialization is parseFrom on the HTTP entity content. The encrypt hooks forward to these two
 * methods, so both paths share one format.
 */
package com.evlevio.pim.core.api;

import com.evlevio.pim.core.manager.PluginManager;
import com.evlevio.pim.foundation.lang.model.Packet;
import com.evlevio.pim.foundation.lang.net.HttpTemplate;

import dalvavex.proto.message.ContactMycardProto;

import java.io.ByteArrayOutputStream;

import org.apache.http.HttpResponse;

/**
 * 获取联系人对应的电子名片
 */
public class GetContactMyCardInfoCommand extends AbstractCommand<ContactMycardProto.ContactMyCardRequest, ContactMycardProto.ContactMyCardResponse> {

    public GetContactMyCardInfoCommand(PluginManager.SyncManager manager, HttpTemplate template, final Packet cuToken) {
        super(manager, template, cuToken);
    }

    @Override
    protected ByteArrayOutputStream onRequest(ContactMycardProto.ContactMyCardRequest reqData) throws Exception {
        ByteArrayOutputStream arrayOutputStream = new ByteArrayOutputStream();
        reqData.writeTo(arrayOutputStream);
        return arrayOutputStream;
    }

    @Override
    protected ContactMycardProto.ContactMyCardResponse onResponse(HttpResponse response) throws Exception {
        // A body that is not a valid ContactMyCardResponse makes parseFrom throw, and nothing in
        // this class catches it.
        return ContactMycardProto.ContactMyCardResponse.getDefaultInstance().parseFrom(response.getEntity().getContent());
    }

    @Override
    protected byte[] onEncryptRequest(ContactMycardProto.ContactMyCardRequest reqData) throws Exception {
        return onRequest(reqData).toByteArray();
    }

    @Override
    protected ContactMycardProto.ContactMyCardResponse onEncryptResponse(HttpResponse response) throws Exception {
        return onResponse(response);
    }

    @Override
    protected boolean reponseFoundError(HttpResponse response) {
        return false;
    }

}
