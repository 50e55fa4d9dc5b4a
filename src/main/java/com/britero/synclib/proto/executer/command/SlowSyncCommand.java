/*
 * Sends an UploadContactInfoRequest body and reads back a SyncUploadContactResponse, so the
 * request and the reply come from different message families. After parsing, the session id
 * carried by the reply is stored through the inherited setSessionId.
 */
package com.britero.synclib.proto.executer.command;

import com.britero.synclib.proto.executer.Packet;
import com.britero.synclib.proto.manager.SyncManager;
import com.galdador.foundation.net.HttpTemplate;

import dalvavex.proto.message.SyncUploadContactProto.SyncUploadContactResponse;
import dalvavex.proto.message.UploadContactInfoProto.UploadContactInfoRequest;

import java.io.ByteArrayOutputStream;

import org.apache.http.HttpResponse;

public class SlowSyncCommand extends
        AbstractCommand<UploadContactInfoRequest, SyncUploadContactResponse> {

    public SlowSyncCommand(SyncManager syncManager, HttpTemplate httpTemplate, Packet aPacket) {
        super(syncManager, httpTemplate, aPacket);
    }

    @Override
    protected ByteArrayOutputStream onRequest(UploadContactInfoRequest requestProto) throws Exception {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        // The request is serialized into memory, and the filled stream is returned as the body.
        requestProto.writeTo(os);
        return os;
    }

    @Override
    protected SyncUploadContactResponse onResponse(HttpResponse response) throws Exception {
        // The reply is decoded straight from the entity stream; malformed input throws here.
        SyncUploadContactResponse responseProto = SyncUploadContactResponse.parseFrom(response.getEntity()
                .getContent());
        // This runs only after parseFrom succeeds, so a body that fails to parse never reaches
        // setSessionId in this call.
        setSessionId(responseProto.getSessionId());
        return responseProto;
    }

    @Override
    protected boolean reponseFoundError(HttpResponse response) {
        // False for every reply.
        return false;
    }

}
