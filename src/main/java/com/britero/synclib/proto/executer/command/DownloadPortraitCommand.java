/*
 * Posts a DownloadPortraitProto.DownloadPortraitRequest in protobuf wire form and parses the reply
 * body into DownloadPortraitProto.DownloadPortraitResponse. The parsed value goes to the adapter
 * on success.
 */
package com.britero.synclib.proto.executer.command;

import com.britero.synclib.proto.executer.Packet;
import com.britero.synclib.proto.manager.SyncManager;
import com.galdador.foundation.net.HttpTemplate;

import dalvavex.proto.message.DownloadPortraitProto;

import java.io.ByteArrayOutputStream;

import org.apache.http.HttpResponse;

public class DownloadPortraitCommand extends AbstractCommand<DownloadPortraitProto.DownloadPortraitRequest, DownloadPortraitProto.DownloadPortraitResponse> {

    public DownloadPortraitCommand(SyncManager syncManager, HttpTemplate   httpTemplate, Packet packet) {
        super(syncManager, httpTemplate, packet);
    }

    @Override
    protected boolean reponseFoundError(HttpResponse response) {
        // No extra error details are kept; a rejected status still ends with the base class's
        // error code.
        return false;
    }

    @Override
    protected ByteArrayOutputStream onRequest(DownloadPortraitProto.DownloadPortraitRequest requestProto)
            throws Exception {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        requestProto.writeTo(os);

        return os;
    }

    @Override
    protected DownloadPortraitProto.DownloadPortraitResponse onResponse(HttpResponse response) throws Exception {
        // Reads the whole entity stream; if parsing throws, the base class reports code -2 and the
        // adapter is not called.
        return  DownloadPortraitProto.DownloadPortraitResponse.parseFrom(response.getEntity().getContent());
    }
}
