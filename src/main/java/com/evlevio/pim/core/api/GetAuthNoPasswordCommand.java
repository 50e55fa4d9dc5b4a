/*
 * Maps the AuthNoPasswordRequest and AuthNoPasswordResponse protobuf messages onto the
 * AbstractCommand hooks. onRequest writes the request into a ByteArrayOutputStream and
 * onEncryptRequest turns that stream into a byte array. onResponse and onEncryptResponse both
 * parse the HTTP entity content as an AuthNoPasswordResponse.
 */
package com.evlevio.pim.core.api;

import com.evlevio.pim.core.manager.PluginManager;
import com.evlevio.pim.foundation.lang.model.Packet;
import com.evlevio.pim.foundation.lang.net.HttpTemplate;

import dalvavex.proto.message.GetAuthNoPasswordProto;

import java.io.ByteArrayOutputStream;

import org.apache.http.HttpResponse;

public class GetAuthNoPasswordCommand extends AbstractCommand<GetAuthNoPasswordProto.AuthNoPasswordRequest, GetAuthNoPasswordProto.AuthNoPasswordResponse> {

    /**
     * Forwards its three arguments to the superclass unchanged; the type parameters alone fix
     * which request and response messages this command handles.
     */
    public GetAuthNoPasswordCommand(PluginManager.SyncManager manager, HttpTemplate template, final Packet cuToken) {
        super(manager, template, cuToken);
    }

    @Override
    protected ByteArrayOutputStream onRequest(GetAuthNoPasswordProto.AuthNoPasswordRequest reqData) throws Exception {
        ByteArrayOutputStream arrayOutputStream = new ByteArrayOutputStream();
        reqData.writeTo(arrayOutputStream);
        return arrayOutputStream;
    }

    @Override
    protected GetAuthNoPasswordProto.AuthNoPasswordResponse onResponse(HttpResponse response) throws Exception {
        return GetAuthNoPasswordProto.AuthNoPasswordResponse.getDefaultInstance().parseFrom(response.getEntity().getContent());
    }

    @Override
    protected byte[] onEncryptRequest(GetAuthNoPasswordProto.AuthNoPasswordRequest reqData) throws Exception {
        return onRequest(reqData).toByteArray();
    }

    @Override
    protected GetAuthNoPasswordProto.AuthNoPasswordResponse onEncryptResponse(HttpResponse response) throws Exception {
        return onResponse(response);
    }

    @Override
    protected boolean reponseFoundError(HttpResponse response) {
        // Always false, so this check never rejects a response.
        return false;
    }
}
