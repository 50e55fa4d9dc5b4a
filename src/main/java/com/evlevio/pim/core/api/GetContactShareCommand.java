/*
 * Turns a ContactShareRequest into protobuf bytes and a response entity into a
 * ContactShareResponse for AbstractCommand. The three constructor arguments pass straight to the
 * superclass. Both encrypt hooks delegate to their plain counterparts, so request bytes and
 * response parsing are identical on either path, and reponseFoundError never reports an error.
 */
package com.evlevio.pim.core.api;

import com.evlevio.pim.core.manager.PluginManager;
import com.evlevio.pim.foundation.lang.model.Packet;
import com.evlevio.pim.foundation.lang.net.HttpTemplate;

import dalvavex.proto.message.ContactShareProto;

import java.io.ByteArrayOutputStream;

import org.apache.http.HttpResponse;

/**
 * 获取联系人分享项的联系人数据
 */
public class GetContactShareCommand extends AbstractCommand<ContactShareProto.ContactShareRequest, ContactShareProto.ContactShareResponse> {

    public GetContactShareCommand(PluginManager.SyncManager manager, HttpTemplate template, final Packet cuToken) {
        super(manager, template, cuToken);
    }

    @Override
    protected ByteArrayOutputStream onRequest(ContactShareProto.ContactShareRequest reqData) throws Exception {
        ByteArrayOutputStream arrayOutputStream = new ByteArrayOutputStream();
        reqData.writeTo(arrayOutputStream);
        return arrayOutputStream;
    }

    @Override
    protected ContactShareProto.ContactShareResponse onResponse(HttpResponse response) throws Exception {
        return ContactShareProto.ContactShareResponse.getDefaultInstance().parseFrom(response.getEntity().getContent());
    }

    @Override
    protected byte[] onEncryptRequest(ContactShareProto.ContactShareRequest reqData) throws Exception {
        return onRequest(reqData).toByteArray();
    }

    @Override
    protected ContactShareProto.ContactShareResponse onEncryptResponse(HttpResponse response) throws Exception {
        return onResponse(response);
    }

    @Override
    protected boolean reponseFoundError(HttpResponse response) {
        return false;
    }

}
