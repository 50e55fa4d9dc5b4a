/*
 * Fetches a GetConfigResponse without sending a request body: the request type is Object and both
 * request hooks ignore reqData. Responses are decoded by the static GetConfigResponse.parseFrom on
 * the entity content, and the encrypt response hook reuses that decoding.
 */
package com.evlevio.pim.core.api;

import com.evlevio.pim.foundation.lang.model.Packet;
import com.evlevio.pim.foundation.lang.net.HttpTemplate;

import dalvavex.proto.message.GetConfigProto;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import org.apache.http.HttpResponse;

public class GetConfigCommand extends AbstractCommand<Object, GetConfigProto.GetConfigResponse> {

    /**
     * Takes no SyncManager and calls the two-argument superclass constructor.
     */
    public GetConfigCommand(final HttpTemplate template, final Packet cuToken) {
        super(template, cuToken);
    }

    @Override
    protected GetConfigProto.GetConfigResponse onResponse(HttpResponse response) throws IOException {
        return GetConfigProto.GetConfigResponse.parseFrom(response.getEntity().getContent());
    }

    @Override
    protected byte[] onEncryptRequest(Object reqData) throws Exception {
        // Returns a zero-length array whatever reqData is, while onRequest returns null. Callers
        // therefore get an empty body on the encrypt path and no stream at all on the plain path.
        return new byte[0];
    }

    @Override
    protected GetConfigProto.GetConfigResponse onEncryptResponse(HttpResponse response) throws Exception {
        return onResponse(response);
    }

    @Override
    protected ByteArrayOutputStream onRequest(Object reqData) throws Exception {
        return null;
    }

    @Override
    protected boolean reponseFoundError(HttpResponse response) {
        return false;
    }

}
