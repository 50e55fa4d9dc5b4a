/*
 * Fetches a Tpnool reply: the request carries no body, and the response entity is parsed into a
 * GetTpnoolResponse for the adapter.
 */
package com.evlevio.pim.proto.executer.command;

import com.britero.synclib.proto.executer.Packet;
import com.evlevio.pim.proto.manager.SyncManager;
import com.galdador.foundation.net.HttpTemplate;

import dalvavex.proto.message.TpnoolProto;

import java.io.ByteArrayOutputStream;

import org.apache.http.HttpResponse;

public class GetTpnoolCommand extends AbstractCommand<Object, TpnoolProto.GetTpnoolResponse> {

    public GetTpnoolCommand(SyncManager syncManager, HttpTemplate httpTemplate, Packet packet) {
        super(syncManager, httpTemplate, packet);
    }

    /**
     * Null means the request is sent without an entity.
     */
    @Override
    protected ByteArrayOutputStream onRequest(Object o) throws Exception {
        return null;
    }

    /**
     * A parse failure surfaces from execute as StepException code -100.
     */
    @Override
    protected TpnoolProto.GetTpnoolResponse onResponse(HttpResponse response) throws Exception {
        return TpnoolProto.GetTpnoolResponse.parseFrom(response.getEntity().getContent());
    }
}
