/*
 * Sends a contact-info upload request for a slow sync and reads the reply as a sync-upload
 * response. The request type and the response type differ here. onRequest turns the request into a
 * byte buffer, and onResponse parses the HTTP body and records the returned session id through the
 * inherited setSessionId.
 */
package com.evlevio.pim.proto.executer.command;

import com.britero.synclib.proto.executer.Packet;
import com.evlevio.pim.proto.manager.SyncManager;
import com.galdador.foundation.net.HttpTemplate;

import dalvavex.proto.message.SyncUploadContactProto;
import dalvavex.proto.message.UploadContactInfoProto;

import java.io.ByteArrayOutputStream;

import org.apache.http.HttpResponse;

/**
 * 慢同步命令封装
 *
 */
public class SlowSyncCommand extends
        AbstractCommand<UploadContactInfoProto.UploadContactInfoRequest, SyncUploadContactProto.SyncUploadContactResponse> {

    public SlowSyncCommand(SyncManager userManager, HttpTemplate httpTemplate,
            Packet packet) {
        super(userManager, httpTemplate, packet);
    }

    @Override
    protected ByteArrayOutputStream onRequest(UploadContactInfoProto.UploadContactInfoRequest request)
            throws Exception {
        // The body is the protobuf binary encoding of the whole message, written in one pass into
        // an in-memory buffer that grows as needed.
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        request.writeTo(bos);
        return bos;
    }

    @Override
    protected SyncUploadContactProto.SyncUploadContactResponse onResponse(HttpResponse response)
            throws Exception {
        // Reads the entity stream as a protobuf message; a malformed or truncated body makes
        // parseFrom throw, and the declared Exception carries that failure to the caller.
        SyncUploadContactProto.SyncUploadContactResponse syncContactResponse = SyncUploadContactProto.SyncUploadContactResponse
                .parseFrom(response.getEntity().getContent());
        // The session id is stored before the parsed response is returned, so it is already set
        // when the caller gets the result.
        setSessionId(syncContactResponse.getSessionId());
        return syncContactResponse;
    }

}
