/*
 * Sends no request body of its own and reads the HTTP reply as a GetConfigResponse through the
 * AbstractCommand hooks. The request type is Object because onRequest never reads its argument.
 */
package com.britero.synclib.proto.executer.command;

import com.britero.synclib.proto.executer.Packet;
import com.britero.synclib.proto.manager.SyncManager;
import com.galdador.foundation.net.HttpTemplate;

import dalvavex.proto.message.GetConfigProto.GetConfigResponse;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import org.apache.http.HttpResponse;

public class GetConfigCommand extends AbstractCommand<Object, GetConfigResponse> {

    public GetConfigCommand(SyncManager syncManager, HttpTemplate httpTemplate, Packet packet) {

        super(syncManager, httpTemplate, packet);
    }

    @Override
    protected ByteArrayOutputStream onRequest(Object requestProto) throws Exception {

        // No body is built: requestProto is ignored and null comes back on every call.
        return null;
    }

    @Override
    protected GetConfigResponse onResponse(HttpResponse response) throws IOException {
        GetConfigResponse responseProto;
        // onResponse declares only IOException, so a parse failure leaves here as an IOException
        // or as an unchecked exception.
        responseProto = GetConfigResponse.parseFrom(response.getEntity().getContent());
        return responseProto;
    }

    @Override
    protected boolean reponseFoundError(HttpResponse response) {
        // Gives false for every reply without examining it.
        return false;
    }

}
