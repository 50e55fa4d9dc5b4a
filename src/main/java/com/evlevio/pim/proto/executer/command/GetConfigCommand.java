/*
 * Configuration fetch: the request carries no body, and the reply entity is parsed into a
 * configuration response, which the base class passes to the adapter.
 */
package com.evlevio.pim.proto.executer.command;

import com.britero.synclib.proto.executer.Packet;
import com.evlevio.pim.proto.manager.SyncManager;
import com.galdador.foundation.net.HttpTemplate;

import dalvavex.proto.message.GetConfigProto;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import org.apache.http.HttpResponse;

public class GetConfigCommand extends AbstractCommand<Object, GetConfigProto.GetConfigResponse> {

    public GetConfigCommand(SyncManager syncManager, HttpTemplate httpTemplate, Packet packet) {
        super(syncManager, httpTemplate, packet);
    }

    /**
     * Null means no entity, whatever object prepare supplied.
     */
    @Override
    protected ByteArrayOutputStream onRequest(Object o) throws Exception {
        return null;
    }

    /**
     * A malformed reply ends as code -100, and a socket timeout while reading ends as code 1.
     */
    @Override
    protected GetConfigProto.GetConfigResponse onResponse(HttpResponse response) throws IOException {
        GetConfigProto.GetConfigResponse res = GetConfigProto.GetConfigResponse.parseFrom(response.getEntity().getContent());
        return res;
    }
}
