/*
 * Sends an authentication request as plain protobuf bytes and parses the response the same way,
 * since its encode and decode hooks only delegate to onRequest and onResponse. When the status is
 * not OK it records the HTTP status and the server's failure result code from a response header
 * for the caller to read after execute.
 */
package com.evlevio.pim.core.api;

import com.evlevio.pim.foundation.lang.model.Packet;
import com.evlevio.pim.foundation.lang.net.HttpTemplate;

import dalvavex.proto.message.AuthProto;

import java.io.ByteArrayOutputStream;

import org.apache.http.HttpResponse;

public class AuthCommand extends AbstractCommand<AuthProto.AuthRequest,AuthProto.AuthResponse> {
    private int responseCode;
    private int resultCode;
    /**
     * Starts true and only ever becomes false, so one instance reports a single request.
     */
    private boolean responseOk = true;

    public AuthCommand(HttpTemplate httpTemplate, Packet packet) {
        super(httpTemplate, packet);
    }

    @Override
    protected ByteArrayOutputStream onRequest(AuthProto.AuthRequest authRequest) throws Exception {
        ByteArrayOutputStream bos =  new ByteArrayOutputStream();
        authRequest.writeTo(bos);
        return bos;
    }

    @Override
    protected AuthProto.AuthResponse onResponse(HttpResponse response) throws Exception {
        return AuthProto.AuthResponse.parseFrom(response.getEntity().getContent());
    }

    @Override
    protected byte[] onEncryptRequest(AuthProto.AuthRequest authRequest) throws Exception {
        ByteArrayOutputStream bos = onRequest(authRequest);
        return bos.toByteArray();
    }

    @Override
    protected AuthProto.AuthResponse onEncryptResponse(HttpResponse response) throws Exception {
        return  onResponse(response);
    }

    /**
     * resultCode is -1 when the header is missing; a present value is parsed as an integer. The
     * return value is ignored by the base class.
     */
    @Override
    protected boolean reponseFoundError(HttpResponse response) {
        responseOk = false;
        String value = getHeader(response, "x-pim-auth-failed-result-code");
        responseCode = response.getStatusLine().getStatusCode();
        resultCode = value == null ? -1 : Integer.valueOf(value);
        logger.debug("sync#surfingAuthError responseCode:%s resultCode:%s", responseCode, resultCode);
        return true;
    }

    public boolean isResponseOk() {
        return responseOk;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public int getResultCode() {
        return resultCode;
    }
}
