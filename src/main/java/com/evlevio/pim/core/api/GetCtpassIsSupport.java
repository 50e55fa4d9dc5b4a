/*
 * Asks whether CTPass is supported, using the same pattern as the other protobuf commands. The
 * request is serialized with writeTo and the HTTP entity is parsed with parseFrom. The encrypt
 * hooks delegate to the plain ones, and reponseFoundError always returns false.
 */
package com.evlevio.pim.core.api;

import com.evlevio.pim.foundation.lang.model.Packet;
import com.evlevio.pim.foundation.lang.net.HttpTemplate;

import dalvavex.proto.message.GetCtpassIsSupportProto;

import java.io.ByteArrayOutputStream;

import org.apache.http.HttpResponse;

public class GetCtpassIsSupport extends AbstractCommand<GetCtpassIsSupportProto.CtpassIsSupportRequest, GetCtpassIsSupportProto.CtpassIsSupportResponse> {

    /**
     * Passes only the HTTP template and packet to the base constructor, with no sync manager.
     */
    public GetCtpassIsSupport(HttpTemplate httpTemplate, Packet requestPacket) {
        super(httpTemplate, requestPacket);
    }

    /**
     * Nothing in this class assigns it, so isResponseOk reports the initial true.
     */
    private boolean responseOk = true;

    public boolean isResponseOk() {
        return responseOk;
    }

    @Override
    protected ByteArrayOutputStream onRequest(GetCtpassIsSupportProto.CtpassIsSupportRequest request) throws Exception {
        ByteArrayOutputStream boas = new ByteArrayOutputStream();
        request.writeTo(boas);
        return boas;
    }

    @Override
    protected GetCtpassIsSupportProto.CtpassIsSupportResponse onResponse(HttpResponse httpResponse) throws Exception {
        GetCtpassIsSupportProto.CtpassIsSupportResponse response = GetCtpassIsSupportProto.CtpassIsSupportResponse.getDefaultInstance();
        // A body that does not parse as the response message throws out of this method.
        response = GetCtpassIsSupportProto.CtpassIsSupportResponse.parseFrom(httpResponse.getEntity().getContent());
        return response;
    }

    @Override
    protected byte[] onEncryptRequest(GetCtpassIsSupportProto.CtpassIsSupportRequest request) throws Exception {
        return onRequest(request).toByteArray();
    }

    @Override
    protected GetCtpassIsSupportProto.CtpassIsSupportResponse onEncryptResponse(HttpResponse response) throws Exception {
        return  onResponse(response);
    }

    @Override
    protected boolean reponseFoundError(HttpResponse response) {
        return false;
    }
}
