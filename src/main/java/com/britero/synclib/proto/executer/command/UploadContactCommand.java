/*
 * Serializes an UploadContactInfoRequest as the body and parses the reply into an
 * UploadContactInfoResponse. The reply's session id is then recorded through the inherited
 * setSessionId before the message is returned.
 */
package com.britero.synclib.proto.executer.command;

import com.britero.synclib.proto.executer.Packet;
import com.britero.synclib.proto.manager.SyncManager;
import com.galdador.foundation.net.HttpTemplate;

import dalvavex.proto.message.UploadContactInfoProto.UploadContactInfoRequest;
import dalvavex.proto.message.UploadContactInfoProto.UploadContactInfoResponse;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import org.apache.http.HttpResponse;

public class UploadContactCommand extends
        AbstractCommand<UploadContactInfoRequest, UploadContactInfoResponse> {

    public UploadContactCommand(SyncManager syncManager, HttpTemplate httpTemplate, Packet aPacket) {
        super(syncManager, httpTemplate, aPacket);
    }

    @Override
    protected ByteArrayOutputStream onRequest(UploadContactInfoRequest requestProto) throws Exception {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        requestProto.writeTo(os);
        // os carries the full serialized request as the body.
        return os;
    }

    @Override
    protected UploadContactInfoResponse onResponse(HttpResponse response) throws IOException {
        UploadContactInfoResponse responseProto;
        // Only IOException is declared, so any other failure from parsing must be unchecked.
        responseProto = UploadContactInfoResponse.parseFrom(response.getEntity().getContent());
        // Runs only after a successful parse, so the stored session id always comes from a decoded
        // reply.
        setSessionId(responseProto.getSessionId());
        return responseProto;
    }

    @Override
    protected boolean reponseFoundError(HttpResponse response) {
        // False for every reply.
        return false;
    }

}
