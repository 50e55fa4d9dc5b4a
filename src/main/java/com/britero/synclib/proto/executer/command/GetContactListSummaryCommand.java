/*
 * Maps a contact list summary exchange onto AbstractCommand: no request body is produced, and the
 * HTTP reply entity is parsed into a ContactListSummaryResponse.
 */
package com.britero.synclib.proto.executer.command;

import com.britero.synclib.proto.executer.Packet;
import com.britero.synclib.proto.manager.SyncManager;
import com.galdador.foundation.net.HttpTemplate;

import dalvavex.proto.message.GetContactListSummaryProto;
import dalvavex.proto.message.GetContactListSummaryProto.ContactListSummaryResponse;

import java.io.ByteArrayOutputStream;

import org.apache.http.HttpResponse;

/**
 * Object is the request type because onRequest never reads it; the summary response is the value
 * onResponse yields.
 */
public class GetContactListSummaryCommand extends
        AbstractCommand<Object, GetContactListSummaryProto.ContactListSummaryResponse> {

    public GetContactListSummaryCommand(SyncManager syncManager, HttpTemplate httpTemplate,
            Packet packet) {
        super(syncManager, httpTemplate, packet);
    }

    @Override
    protected ByteArrayOutputStream onRequest(Object requestProto) throws Exception {

        // Returns null whatever requestProto holds.
        return null;
    }

    @Override
    protected ContactListSummaryResponse onResponse(HttpResponse response) throws Exception {
        // The parsed message is returned directly; a body that does not parse raises from
        // parseFrom and leaves onResponse.
        return ContactListSummaryResponse.parseFrom(response.getEntity()
                .getContent());
    }

    @Override
    protected boolean reponseFoundError(HttpResponse response) {
        // False for every reply.
        return false;
    }

}
