/*
 * Serializes a portrait upload request and parses the HTTP reply into a portrait upload response.
 * It records no session id from the reply, so the stored session id stays as it was.
 */
package com.evlevio.pim.proto.executer.command;

import com.britero.synclib.proto.executer.Packet;
import com.evlevio.pim.proto.manager.SyncManager;
import com.galdador.foundation.net.HttpTemplate;

import dalvavex.proto.message.UploadPortraitProto;

import java.io.ByteArrayOutputStream;

import org.apache.http.HttpResponse;

/**
 * 头像同步用户命令
 * 
 *
 */
public class UploadPortraitCommand extends
        AbstractCommand<UploadPortraitProto.UploadPortraitRequest, UploadPortraitProto.UploadPortraitResponse> {

    public UploadPortraitCommand(SyncManager userManager,
            HttpTemplate httpTemplate, Packet packet) {
        super(userManager, httpTemplate, packet);
    }

    @Override
    protected ByteArrayOutputStream onRequest(UploadPortraitProto.UploadPortraitRequest request)
            throws Exception {
        // The request's protobuf binary encoding is written into a growable in-memory buffer,
        // which becomes the request body.
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        request.writeTo(bos);
        return bos;
    }

    @Override
    protected UploadPortraitProto.UploadPortraitResponse onResponse(HttpResponse response)
            throws Exception {
        // Reads the entity stream as a protobuf message; an empty or malformed body makes
        // parseFrom throw to the caller.
        UploadPortraitProto.UploadPortraitResponse uploadPortraitResponse = UploadPortraitProto.UploadPortraitResponse
                .parseFrom(response.getEntity().getContent());
        return uploadPortraitResponse;
    }

}
