/*
 * Writes a MemberOrderRequest in protobuf form and parses the HTTP reply into a
 * MemberOrderResponse, as hooks for an AbstractCommand built from the template and the packet.
 * Both encrypt hooks pass through to the plain ones, and isResponseOk returns a flag that starts
 * as true.
 */
package com.evlevio.pim.core.api;

import com.evlevio.pim.foundation.lang.model.Packet;
import com.evlevio.pim.foundation.lang.net.HttpTemplate;

import dalvavex.proto.message.OrderMemberProto.MemberOrderRequest;
import dalvavex.proto.message.OrderMemberProto.MemberOrderResponse;

import java.io.ByteArrayOutputStream;

import org.apache.http.HttpResponse;

public class QueryClientVersionCommandsMy  extends AbstractCommand<MemberOrderRequest, MemberOrderResponse> {
    private boolean responseOk = true;

    public QueryClientVersionCommandsMy(HttpTemplate template, Packet packet) {
        super(template, packet);
    }

    @Override
    protected ByteArrayOutputStream onRequest(MemberOrderRequest requestObj) throws Exception {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
         // Serialisation goes into a growable in-memory buffer, so the size does not have to be
         // known in advance.
         requestObj.writeTo(outputStream);
            return outputStream;

    }

    @Override
    protected MemberOrderResponse onResponse(HttpResponse response) throws Exception {
        MemberOrderResponse.getDefaultInstance();
        // Malformed bytes make parseFrom raise InvalidProtocolBufferException, which propagates to
        // the caller.
        return MemberOrderResponse.parseFrom(response.getEntity().getContent());
    }

    @Override
    protected byte[] onEncryptRequest(MemberOrderRequest requestObj) throws Exception {
        return onRequest(requestObj).toByteArray();
    }

    @Override
    protected MemberOrderResponse onEncryptResponse(HttpResponse response) throws Exception {
        return onResponse(response);
    }

    public boolean isResponseOk() {
        return responseOk;
    }
    @Override
    protected boolean reponseFoundError(HttpResponse response) {
        // Returns false for every response.
        return false;
    }
}
