/*
 * Authentication command: the prepared auth request goes out as protocol-buffer bytes in the POST
 * body, and the reply entity is parsed into an auth response.
 */
package com.evlevio.pim.proto.executer.command;

import com.britero.synclib.proto.executer.Packet;
import com.evlevio.pim.proto.manager.SyncManager;
import com.galdador.foundation.net.HttpTemplate;

import dalvavex.proto.message.AuthProto;

import java.io.ByteArrayOutputStream;

import org.apache.http.HttpResponse;

public class AuthCommand extends AbstractCommand<AuthProto.AuthRequest, AuthProto.AuthResponse> {

    public AuthCommand(SyncManager syncManager, HttpTemplate httpTemplate, Packet packet) {
        super(syncManager, httpTemplate, packet);
    }

    /**
     * Encodes the whole request into a new in-memory buffer, which the base class sends as the
     * body.
     */
    @Override
    protected ByteArrayOutputStream onRequest(AuthProto.AuthRequest authRequest) throws Exception {
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        authRequest.writeTo(out);
        return out;
    }

    @Override
    protected AuthProto.AuthResponse onResponse(HttpResponse response) throws Exception {
        return AuthProto.AuthResponse.parseFrom(response.getEntity().getContent());
    }
}
