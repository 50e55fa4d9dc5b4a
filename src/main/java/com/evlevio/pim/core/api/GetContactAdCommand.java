/*
 * Writes a GetContactAdRequest as protobuf bytes and parses the HTTP entity into a
 * GetContactAdResponse, plugging both into AbstractCommand. It takes only an HttpTemplate and a
 * token and uses the two-argument superclass constructor, with no SyncManager. onEncryptRequest
 * and onEncryptResponse delegate to onRequest and onResponse unchanged.
 */
package com.evlevio.pim.core.api;

import com.evlevio.pim.foundation.lang.model.Packet;
import com.evlevio.pim.foundation.lang.net.HttpTemplate;

import dalvavex.proto.message.GetContactAdProto;

import java.io.ByteArrayOutputStream;

import org.apache.http.HttpResponse;

public class GetContactAdCommand extends AbstractCommand<GetContactAdProto.GetContactAdRequest, GetContactAdProto.GetContactAdResponse> {

    public GetContactAdCommand(HttpTemplate template, final Packet cuToken) {
        super(template, cuToken);
    }

    @Override
    protected ByteArrayOutputStream onRequest(GetContactAdProto.GetContactAdRequest reqData) throws Exception {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        reqData.writeTo(outputStream);
        return outputStream;
    }

    @Override
    protected GetContactAdProto.GetContactAdResponse onResponse(HttpResponse response) throws Exception {
        return GetContactAdProto.GetContactAdResponse.getDefaultInstance().parseFrom(response.getEntity().getContent());
    }

    @Override
    protected byte[] onEncryptRequest(GetContactAdProto.GetContactAdRequest reqData) throws Exception {
        // toByteArray copies the stream's buffer, so the result holds exactly the serialized
        // request and nothing more.
        return onRequest(reqData).toByteArray();
    }

    @Override
    protected GetContactAdProto.GetContactAdResponse onEncryptResponse(HttpResponse response) throws Exception {
        return onResponse(response);
    }

    @Override
    protected boolean reponseFoundError(HttpResponse response) {
        return false;
    }

}
