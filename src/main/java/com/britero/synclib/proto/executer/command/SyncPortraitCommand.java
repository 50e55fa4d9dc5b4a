/*
 * Serializes a SyncPortraitRequest into an in-memory body and parses the HTTP reply into a
 * SyncPortraitResponse, supplying the hooks AbstractCommand declares. Unlike the contact upload
 * commands, it takes no session id from the reply.
 */
package com.britero.synclib.proto.executer.command;

import com.britero.synclib.proto.executer.Packet;
import com.britero.synclib.proto.manager.SyncManager;
import com.galdador.foundation.net.HttpTemplate;

import dalvavex.proto.message.SyncPortraitProto.SyncPortraitRequest;
import dalvavex.proto.message.SyncPortraitProto.SyncPortraitResponse;

import java.io.ByteArrayOutputStream;

import org.apache.http.HttpResponse;

public class SyncPortraitCommand extends
        AbstractCommand<SyncPortraitRequest, SyncPortraitResponse> {

    public SyncPortraitCommand(SyncManager syncManager, HttpTemplate httpTemplate, Packet aPacket) {
        super(syncManager, httpTemplate, aPacket);
    }

    @Override
    protected ByteArrayOutputStream onRequest(SyncPortraitRequest requestProto) throws Exception {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        requestProto.writeTo(os);
        // The stream now holds the full serialized request and is returned as the body.
        return os;
    }

    @Override
    protected SyncPortraitResponse onResponse(HttpResponse response) throws Exception {
        SyncPortraitResponse responseProto;
        // The reply entity is parsed directly, and a decode failure propagates out of onResponse.
        responseProto = SyncPortraitResponse.parseFrom(response.getEntity().getContent());
        return responseProto;
    }

    @Override
    protected boolean reponseFoundError(HttpResponse response) {
        // False for every reply.
        return false;
    }

}
