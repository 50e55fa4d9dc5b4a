/*
 * Contact list summary fetch: the request carries no body, and the reply entity is parsed into a
 * contact list summary response, which the base class passes to the adapter.
 */
package com.evlevio.pim.proto.executer.command;

import com.britero.synclib.proto.executer.Packet;
import com.evlevio.pim.proto.manager.SyncManager;
import com.galdador.foundation.net.HttpTemplate;

import dalvavex.proto.message.GetContactListSummaryProto;

import java.io.ByteArrayOutputStream;

import org.apache.http.HttpResponse;

public class GetContactListSummaryCommand extends AbstractCommand<Object, GetContactListSummaryProto.ContactListSummaryResponse> {

    public GetContactListSummaryCommand(SyncManager syncManager, HttpTemplate httpTemplate, Packet packet) {
        super(syncManager, httpTemplate, packet);
    }

    /**
     * Null means no entity, so a POST packet is sent without a body.
     */
    @Override
    protected ByteArrayOutputStream onRequest(Object o) throws Exception {
        return null;
    }

    /**
     * Reads the entity stream to its end; a malformed reply surfaces from execute as StepException
     * code -100.
     */
    @Override
    protected GetContactListSummaryProto.ContactListSummaryResponse onResponse(HttpResponse response) throws Exception {
        GetContactListSummaryProto.ContactListSummaryResponse res = GetContactListSummaryProto.ContactListSummaryResponse.parseFrom(response.getEntity().getContent());
        return res;
    }
}
