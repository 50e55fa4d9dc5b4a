/*
 * Serializes a portrait-sync request and parses the HTTP reply into a portrait-sync response. It
 * records no session id from the reply, so the stored session id is left unchanged.
 */
package com.evlevio.pim.proto.executer.command;

import com.britero.synclib.proto.executer.Packet;
import com.evlevio.pim.proto.manager.SyncManager;
import com.galdador.foundation.net.HttpTemplate;

import dalvavex.proto.message.SyncPortraitProto;

import java.io.ByteArrayOutputStream;

import org.apache.http.HttpResponse;

/**
 * 头像同步命令封装
 *
 */
public class SyncPortraitCommand extends
        AbstractCommand<SyncPortraitProto.SyncPortraitRequest, SyncPortraitProto.SyncPortraitResponse> {

    public SyncPortraitCommand(SyncManager userManager,
            HttpTemplate httpTemplate, Packet packet) {
        super(userManager, httpTemplate, packet);
    }

    @Override
    protected ByteArrayOutputStream onRequest(SyncPortraitProto.SyncPortraitRequest request)
            throws Exception {
        // Writes the request's protobuf binary encoding into a growable in-memory buffer, which
        // serves as the request body.
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        request.writeTo(bos);
        return bos;
    }

    @Override
    protected SyncPortraitProto.SyncPortraitResponse onResponse(HttpResponse response)
            throws Exception {
        // Parses the response entity stream directly as a protobuf message, and a malformed body
        // throws from parseFrom.
        SyncPortraitProto.SyncPortraitResponse syncPortraitResponse = SyncPortraitProto.SyncPortraitResponse
                .parseFrom(response.getEntity().getContent());
        return syncPortraitResponse;
    }

}
