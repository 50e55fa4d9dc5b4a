/*
 * Serializes a SyncSmsRequest as the request body and parses the HTTP reply into a SyncSmsResponse
 * through the AbstractCommand hooks. reponseFoundError reports no error for any reply.
 */
package com.britero.synclib.proto.executer.command;

import com.britero.synclib.proto.executer.Packet;
import com.britero.synclib.proto.manager.SyncManager;
import com.galdador.foundation.net.HttpTemplate;

import dalvavex.proto.message.SyncSmsProto.SyncSmsRequest;
import dalvavex.proto.message.SyncSmsProto.SyncSmsResponse;

import java.io.ByteArrayOutputStream;

import org.apache.http.HttpResponse;

public class SyncSmsCommand extends AbstractCommand<SyncSmsRequest, SyncSmsResponse> {

    public SyncSmsCommand(SyncManager syncManager, HttpTemplate httpTemplate, Packet packet) {
        super(syncManager, httpTemplate, packet);
    }

    @Override
    protected ByteArrayOutputStream onRequest(SyncSmsRequest requestProto) throws Exception {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        requestProto.writeTo(os);
        // os holds the complete serialized message when it is returned.
        return os;
    }

    @Override
    protected SyncSmsResponse onResponse(HttpResponse response) throws Exception {
        SyncSmsResponse responseProto;
        // parseFrom reads the entity stream directly; a malformed body throws and no response is
        // returned.
        responseProto = SyncSmsResponse.parseFrom(response.getEntity().getContent());
        return responseProto;
    }

    @Override
    protected boolean reponseFoundError(HttpResponse response) {
        return false;
    }

}
