/*
 * Decodes the HTTP reply into a GetUserCloudSummaryResponse and produces no request body, filling
 * the three hooks AbstractCommand declares. reponseFoundError returns false for every reply.
 */
package com.britero.synclib.proto.executer.command;

import com.britero.synclib.proto.executer.Packet;
import com.britero.synclib.proto.manager.SyncManager;
import com.galdador.foundation.net.HttpTemplate;

import dalvavex.proto.message.GetUserCloudSummaryProto.GetUserCloudSummaryResponse;

import java.io.ByteArrayOutputStream;

import org.apache.http.HttpResponse;

public class GetUserCloudSummaryCommand extends
        AbstractCommand<Object, GetUserCloudSummaryResponse> {

    public GetUserCloudSummaryCommand(SyncManager syncManager, HttpTemplate httpTemplate,
            Packet packet) {
        super(syncManager, httpTemplate, packet);
    }

    @Override
    protected ByteArrayOutputStream onRequest(Object requestProto) throws Exception {

        // Null for any requestProto; no body is written.
        return null;
    }

    @Override
    protected GetUserCloudSummaryResponse onResponse(HttpResponse response) throws Exception {
        // Whatever parseFrom reads from the entity is returned as it is; a parse failure throws
        // out of this method.
        return GetUserCloudSummaryResponse.parseFrom(response
                .getEntity().getContent());
    }

    @Override
    protected boolean reponseFoundError(HttpResponse response) {
        return false;
    }

}
