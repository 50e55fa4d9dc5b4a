/*
 * Sends one protobuf request and reads back one protobuf response through the AbstractCommand
 * base. onRequest serializes the request message into a byte buffer, and onResponse parses the
 * HTTP entity back into the response message. The encrypt hooks only delegate to those two, so
 * both paths carry the same serialized bytes. reponseFoundError always answers false.
 */
package com.evlevio.pim.core.api;

import com.evlevio.pim.core.manager.PluginManager;
import com.evlevio.pim.foundation.lang.model.Packet;
import com.evlevio.pim.foundation.lang.net.HttpTemplate;

import dalvavex.proto.message.GetCtpassCardOtaCom;

import java.io.ByteArrayOutputStream;

import org.apache.http.HttpResponse;

public class GetCtPassCardOtaComCommand extends AbstractCommand<GetCtpassCardOtaCom.GetCtpassCardOtaComRequest,
        GetCtpassCardOtaCom.GetCtpassCardOtaComResponse> {

    public GetCtPassCardOtaComCommand(PluginManager.SyncManager syncManager, HttpTemplate httpTemplate, Packet requestPacket) {
        super(syncManager, httpTemplate, requestPacket);
    }

    @Override
    protected ByteArrayOutputStream onRequest(GetCtpassCardOtaCom.GetCtpassCardOtaComRequest request) throws Exception {
        ByteArrayOutputStream boas = new ByteArrayOutputStream();
        // The buffer is returned as a stream so onEncryptRequest can take its bytes.
        request.writeTo(boas);
        return boas;
    }

    @Override
    protected GetCtpassCardOtaCom.GetCtpassCardOtaComResponse onResponse(HttpResponse httpResponse) throws Exception {
        GetCtpassCardOtaCom.GetCtpassCardOtaComResponse response = GetCtpassCardOtaCom.GetCtpassCardOtaComResponse.getDefaultInstance();
        // Parses the whole entity stream; a malformed body throws, and the exception leaves the
        // method.
        response =  GetCtpassCardOtaCom.GetCtpassCardOtaComResponse.parseFrom(httpResponse.getEntity().getContent());
        return response;
    }

    @Override
    protected byte[] onEncryptRequest(GetCtpassCardOtaCom.GetCtpassCardOtaComRequest request) throws Exception {
        return onRequest(request).toByteArray();
    }

    @Override
    protected GetCtpassCardOtaCom.GetCtpassCardOtaComResponse onEncryptResponse(HttpResponse response) throws Exception {
        return  onResponse(response);
    }

    @Override
    protected boolean reponseFoundError(HttpResponse response) {
        return false;
    }
}
