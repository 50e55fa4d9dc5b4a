/*
 * Posts a ClientReportProto.ClientReportRequest in protobuf wire form and ignores the response
 * body, so success depends only on the base class's HTTP status check.
 */
package com.britero.synclib.proto.executer.command;

import com.britero.synclib.proto.executer.Packet;
import com.britero.synclib.proto.manager.SyncManager;
import com.galdador.foundation.net.HttpTemplate;

import dalvavex.proto.message.ClientReportProto;

import java.io.ByteArrayOutputStream;

import org.apache.http.HttpResponse;

public class ClientReportCommand extends AbstractCommand<ClientReportProto.ClientReportRequest, Object> {

    public ClientReportCommand(SyncManager syncManager,
                               HttpTemplate httpTemplate,
                               Packet packet) {
        super(syncManager, httpTemplate, packet);
    }

    @Override
    protected boolean reponseFoundError(HttpResponse response) {
        // No extra error details are kept; the base class still maps a rejected status to its
        // error code.
        return false;
    }

    @Override
    protected ByteArrayOutputStream onRequest(ClientReportProto.ClientReportRequest requestProto)
            throws Exception {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        requestProto.writeTo(os);

        return os;
    }

    @Override
    protected Object onResponse(HttpResponse response) throws Exception {
        // On success the adapter, if set, receives null as the parsed value.
        return null;
    }
}
