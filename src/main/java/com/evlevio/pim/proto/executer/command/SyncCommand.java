/*
 * Serializes a sync-upload request into a byte buffer and parses the HTTP reply into a sync-upload
 * response. It also records the reply's session id through the inherited setSessionId.
 */
package com.evlevio.pim.proto.executer.command;

import com.britero.synclib.proto.executer.Packet;
import com.evlevio.pim.proto.manager.SyncManager;
import com.galdador.foundation.net.HttpTemplate;

import dalvavex.proto.message.SyncUploadContactProto;

import java.io.ByteArrayOutputStream;

import org.apache.http.HttpResponse;

/**
 * 同步上传命令封装
 *
 */
public class SyncCommand extends
        AbstractCommand<SyncUploadContactProto.SyncUploadContactRequest, SyncUploadContactProto.SyncUploadContactResponse> {

    public SyncCommand(SyncManager userManager, HttpTemplate httpTemplate,
            Packet packet) {
        super(userManager, httpTemplate, packet);
    }

    @Override
    protected ByteArrayOutputStream onRequest(SyncUploadContactProto.SyncUploadContactRequest request)
            throws Exception {
        // The whole protobuf message is written as its binary encoding into a growable in-memory
        // buffer, which becomes the request body.
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        request.writeTo(bos);
        return bos;
    }

    @Override
    protected SyncUploadContactProto.SyncUploadContactResponse onResponse(HttpResponse response)
            throws Exception {
        // Parses the entity stream directly; an empty or malformed body makes parseFrom throw, and
        // the declared Exception lets that failure propagate.
        SyncUploadContactProto.SyncUploadContactResponse syncContactResponse = SyncUploadContactProto.SyncUploadContactResponse
                .parseFrom(response.getEntity().getContent());
        // Records the server's session id before returning, so it is set whenever a parsed
        // response reaches the caller.
        setSessionId(syncContactResponse.getSessionId());
        return syncContactResponse;
    }

}
