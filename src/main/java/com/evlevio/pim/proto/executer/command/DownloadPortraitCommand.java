/*
 * Portrait download command: the prepared request is written as protocol-buffer bytes into the
 * POST body, and the reply entity is parsed into a portrait download response for the adapter.
 */
package com.evlevio.pim.proto.executer.command;

import com.britero.synclib.proto.executer.Packet;
import com.evlevio.pim.proto.manager.SyncManager;
import com.galdador.foundation.net.HttpTemplate;

import dalvavex.proto.message.DownloadPortraitProto;

import java.io.ByteArrayOutputStream;

import org.apache.http.HttpResponse;

public class DownloadPortraitCommand extends AbstractCommand<DownloadPortraitProto.DownloadPortraitRequest, DownloadPortraitProto.DownloadPortraitResponse> {

    public DownloadPortraitCommand(SyncManager syncManager, HttpTemplate httpTemplate, Packet packet) {
        super(syncManager, httpTemplate, packet);
    }

    /**
     * Encodes the full request into a new buffer, which the base class copies into the entity
     * before sending.
     */
    @Override
    protected ByteArrayOutputStream onRequest(DownloadPortraitProto.DownloadPortraitRequest downloadPortraitRequest) throws Exception {
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        downloadPortraitRequest.writeTo(out);
        return out;
    }

    /**
     * Reads the entity stream to its end; a parse failure reaches the caller as StepException code
     * -100.
     */
    @Override
    protected DownloadPortraitProto.DownloadPortraitResponse onResponse(HttpResponse response) throws Exception {
        return DownloadPortraitProto.DownloadPortraitResponse.parseFrom(response.getEntity().getContent());
    }
}
