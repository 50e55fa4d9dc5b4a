/*
 * Turns a GetCtpassStatusRequest into protobuf bytes, and an HTTP response body into a
 * GetCtpassStatusResponse, for an AbstractCommand built from only the template and the packet. The
 * encrypt hooks call the plain ones, so both paths share the same encoding and parsing.
 * isResponseOk exposes a flag that is set to true when the command is created.
 */
package com.evlevio.pim.core.api;

import com.evlevio.pim.foundation.lang.model.Packet;
import com.evlevio.pim.foundation.lang.net.HttpTemplate;

import dalvavex.proto.message.GetCtpassStatusProto.GetCtpassStatusRequest;
import dalvavex.proto.message.GetCtpassStatusProto.GetCtpassStatusResponse;

import java.io.ByteArrayOutputStream;

import org.apache.http.HttpResponse;

public class QueryCtpassStatus extends AbstractCommand<GetCtpassStatusRequest, GetCtpassStatusResponse> {
    private boolean responseOk = true;

    public QueryCtpassStatus(HttpTemplate template, Packet packet) {
        super(template, packet);
    }

    @Override
    protected ByteArrayOutputStream onRequest(GetCtpassStatusRequest requestObj) throws Exception {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        requestObj.writeTo(outputStream);
        // The returned buffer already holds the whole encoded request.
        return outputStream;
    }

    @Override
    protected GetCtpassStatusResponse onResponse(HttpResponse response) throws Exception {
        GetCtpassStatusResponse.getDefaultInstance();
        // Malformed content makes parseFrom throw, and this method lets the exception propagate.
        return GetCtpassStatusResponse.parseFrom(response.getEntity().getContent());
    }

    @Override
    protected byte[] onEncryptRequest(GetCtpassStatusRequest requestObj) throws Exception {
        return onRequest(requestObj).toByteArray();
    }

    @Override
    protected GetCtpassStatusResponse onEncryptResponse(HttpResponse response) throws Exception {
        return onResponse(response);
    }

    public boolean isResponseOk() {
        return responseOk;
    }

    @Override
    protected boolean reponseFoundError(HttpResponse response) {
        // Reports no error for any response.
        return false;
    }
}
