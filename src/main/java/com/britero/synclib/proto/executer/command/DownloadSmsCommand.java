/*
 * Turns a DownloadSmsRequest into an in-memory request body and an HTTP reply into a
 * DownloadSmsResponse by filling the three hooks AbstractCommand declares. onRequest serializes
 * the given message, onResponse parses the reply entity, and reponseFoundError reports no error
 * for any reply.
 */
package com.britero.synclib.proto.executer.command;

import com.britero.synclib.proto.executer.Packet;
import com.britero.synclib.proto.manager.SyncManager;
import com.galdador.foundation.net.HttpTemplate;

import dalvavex.proto.message.DownloadSmsProto.DownloadSmsRequest;
import dalvavex.proto.message.DownloadSmsProto.DownloadSmsResponse;

import java.io.ByteArrayOutputStream;

import org.apache.http.HttpResponse;

public class DownloadSmsCommand extends AbstractCommand<DownloadSmsRequest, DownloadSmsResponse> {

    public DownloadSmsCommand(SyncManager syncManager, HttpTemplate httpTemplate, Packet aPacket) {
        super(syncManager, httpTemplate, aPacket);
    }

    @Override
    protected ByteArrayOutputStream onRequest(DownloadSmsRequest requestProto) throws Exception {

        ByteArrayOutputStream os = new ByteArrayOutputStream();
        // writeTo serializes the whole message into os, which grows as needed, so the returned
        // stream holds the complete body.
        requestProto.writeTo(os);
        return os;
    }

    @Override
    protected DownloadSmsResponse onResponse(HttpResponse response) throws Exception {
        DownloadSmsResponse responseProto;
        // The entity stream goes straight to parseFrom; a body that fails to parse throws out of
        // onResponse.
        responseProto = DownloadSmsResponse.parseFrom(response.getEntity().getContent());
        return responseProto;
    }

    @Override
    protected boolean reponseFoundError(HttpResponse response) {
        // False for every reply; the response is not read.
        return false;
    }

}
