/*
 * Contact list version fetch: the request carries no body, and the reply is parsed into the same
 * summary message type that the summary command uses.
 */
package com.evlevio.pim.proto.executer.command;

import com.britero.synclib.proto.executer.Packet;
import com.evlevio.pim.proto.manager.SyncManager;
import com.galdador.foundation.net.HttpTemplate;

import dalvavex.proto.message.GetContactListSummaryProto;

import java.io.ByteArrayOutputStream;

import org.apache.http.HttpResponse;

public class GetContactListVersionCommand extends AbstractCommand<Object, GetContactListSummaryProto.ContactListSummaryResponse> {

    public GetContactListVersionCommand(SyncManager syncManager, HttpTemplate httpTemplate, Packet packet) {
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
     * A malformed reply surfaces from execute as StepException code -100.
     */
    @Override
    protected GetContactListSummaryProto.ContactListSummaryResponse onResponse(HttpResponse response) throws Exception {
        return GetContactListSummaryProto.ContactListSummaryResponse.parseFrom(response.getEntity().getContent());
    }
}
