/*
 * Sends an authentication request written from AuthProto.AuthRequest and parses the reply into
 * AuthProto.AuthResponse. On a rejected HTTP status, the base class calls the hook here before
 * raising its error. The hook keeps the status and the server's result-code header, so callers can
 * see why authentication failed after execute returns.
 */
package com.britero.synclib.proto.executer.command;

import com.britero.synclib.proto.executer.Packet;
import com.britero.synclib.proto.manager.SyncManager;
import com.galdador.foundation.net.HttpTemplate;

import dalvavex.proto.message.AuthProto;

import java.io.ByteArrayOutputStream;

import org.apache.http.HttpResponse;

public class AuthCommand extends AbstractCommand<AuthProto.AuthRequest, AuthProto.AuthResponse> {

    /**
     * Starts true and turns false only when the base class reports a rejected status; it is never
     * set back to true.
     */
    private boolean responseOk = true;

    private int responseCode;
    private int resultCode;

    @Override
    protected ByteArrayOutputStream onRequest(AuthProto.AuthRequest requestProto)
            throws Exception {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        requestProto.writeTo(os);

        return os;
    }

    @Override
    protected AuthProto.AuthResponse onResponse(HttpResponse response) throws Exception {
        return AuthProto.AuthResponse.parseFrom(response.getEntity().getContent());
    }

    @Override
    protected boolean reponseFoundError(HttpResponse response) {
        responseOk = false;

        String str = getHeader(response, "x-pim-auth-failed-result-code");
        responseCode = response.getStatusLine().getStatusCode();
        // A missing header gives -1. A non-numeric value throws inside the base request loop,
        // which reports it under the unknown-error code.
        resultCode = str == null ? -1 : Integer.valueOf(str);
        logger.debug("sync#surfingAuthError responseCode:%0 resultCode:%1", responseCode, resultCode);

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

    public AuthCommand(final SyncManager syncManager, HttpTemplate httpTemplate,
                       Packet packet) {
        super(syncManager, httpTemplate, packet);
    }

}
