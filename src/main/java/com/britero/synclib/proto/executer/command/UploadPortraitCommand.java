/*
 * Serializes an UploadPortraitRequest into an in-memory body and parses the HTTP reply into an
 * UploadPortraitResponse, filling the three AbstractCommand hooks. No session id is taken from the
 * reply, and reponseFoundError flags nothing.
 */
package com.britero.synclib.proto.executer.command;

import com.britero.synclib.proto.executer.Packet;
import com.britero.synclib.proto.manager.SyncManager;
import com.galdador.foundation.net.HttpTemplate;

import dalvavex.proto.message.UploadPortraitProto.UploadPortraitRequest;
import dalvavex.proto.message.UploadPortraitProto.UploadPortraitResponse;

import java.io.ByteArrayOutputStream;

import org.apache.http.HttpResponse;

public class UploadPortraitCommand extends
        AbstractCommand<UploadPortraitRequest, UploadPortraitResponse> {

    public UploadPortraitCommand(SyncManager syncManager, HttpTemplate httpTemplate, Packet aPacket) {
        super(syncManager, httpTemplate, aPacket);
    }

    @Override
    protected ByteArrayOutputStream onRequest(UploadPortraitRequest requestProto) throws Exception {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        requestProto.writeTo(os);
        // The stream holds the complete serialized request when it is returned.
        return os;
    }

    @Override
    protected UploadPortraitResponse onResponse(HttpResponse response) throws Exception {
        UploadPortraitResponse responseProto;
        // Decoding reads the entity stream directly, and a parse failure throws out of onResponse.
        responseProto = UploadPortraitResponse.parseFrom(response.getEntity().getContent());
        return responseProto;
    }

    @Override
    protected boolean reponseFoundError(HttpResponse response) {
        // False for every reply, without reading it.
        return false;
    }

}
