/*
 * Serializes a SyncUploadContactRequest as the request body and parses the reply into a
 * SyncUploadContactResponse. Before the message is returned, its session id is recorded through
 * the inherited setSessionId.
 */
package com.britero.synclib.proto.executer.command;

import com.britero.synclib.proto.executer.Packet;
import com.britero.synclib.proto.manager.SyncManager;
import com.galdador.foundation.net.HttpTemplate;

import dalvavex.proto.message.SyncUploadContactProto.SyncUploadContactRequest;
import dalvavex.proto.message.SyncUploadContactProto.SyncUploadContactResponse;

import java.io.ByteArrayOutputStream;

import org.apache.http.HttpResponse;

public class SyncCommand extends
        AbstractCommand<SyncUploadContactRequest, SyncUploadContactResponse> {

    public SyncCommand(SyncManager syncManager, HttpTemplate httpTemplate, Packet aPacket) {
        super(syncManager, httpTemplate, aPacket);
    }

    @Override
    protected ByteArrayOutputStream onRequest(SyncUploadContactRequest requestProto) throws Exception {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        // The serialized message fills os, which is handed back as the body.
        requestProto.writeTo(os);
        return os;
    }

    @Override
    protected SyncUploadContactResponse onResponse(HttpResponse response) throws Exception {
        SyncUploadContactResponse responseProto;
        // A parse failure throws here, before any session id is stored.
        responseProto = SyncUploadContactResponse.parseFrom(response.getEntity().getContent());
        // The session id is taken from the freshly parsed reply, so it is recorded only for a body
        // that decoded.
        setSessionId(responseProto.getSessionId());
        return responseProto;
    }

    @Override
    protected boolean reponseFoundError(HttpResponse response) {
        // False for every reply.
        return false;
    }

}
