/*
 * Serialises a ReadAmountRequest with protobuf and parses the response body into a
 * ReadAmountResponse, giving an AbstractCommand built from the template and the packet its hooks.
 * The encrypt hooks forward to the plain ones without change.
 */
package com.evlevio.pim.core.api;

import com.evlevio.pim.foundation.lang.model.Packet;
import com.evlevio.pim.foundation.lang.net.HttpTemplate;

import dalvavex.proto.message.ReadAmountProto.ReadAmountRequest;
import dalvavex.proto.message.ReadAmountProto.ReadAmountResponse;

import java.io.ByteArrayOutputStream;

import org.apache.http.HttpResponse;

public class ReadAmountCommand  extends AbstractCommand<ReadAmountRequest,ReadAmountResponse>  {

    public ReadAmountCommand(HttpTemplate template, Packet packet) {
        super(template, packet);
    }

    @Override
    protected ByteArrayOutputStream onRequest(ReadAmountRequest requestObj) throws Exception {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        // writeTo emits the full wire encoding into the growable buffer.
        requestObj.writeTo(outputStream);
        return outputStream;
    }

    @Override
    protected ReadAmountResponse onResponse(HttpResponse response) throws Exception {
        ReadAmountResponse.getDefaultInstance();
        // An empty body parses to a response with all fields at their defaults; malformed bytes
        // throw.
        return ReadAmountResponse.parseFrom(response.getEntity().getContent());
    }

    @Override
    protected byte[] onEncryptRequest(ReadAmountRequest requestObj) throws Exception {
        return onRequest(requestObj).toByteArray();
    }

    @Override
    protected ReadAmountResponse onEncryptResponse(HttpResponse response) throws Exception {
        return onResponse(response);
    }

    @Override
    protected boolean reponseFoundError(HttpResponse response) {
        // No response counts as an error here.
        return false;
    }
}
