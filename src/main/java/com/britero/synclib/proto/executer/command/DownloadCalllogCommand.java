/*
 * Fetches call-log recovery data and parses the reply into
 * RecoverCalllogProto.RecoverCallLogResponse. Because onRequest returns null, no request body is
 * ever sent.
 */
package com.britero.synclib.proto.executer.command;

import com.britero.synclib.proto.executer.Packet;
import com.britero.synclib.proto.manager.SyncManager;
import com.galdador.foundation.net.HttpTemplate;

import dalvavex.proto.message.RecoverCalllogProto;

import java.io.ByteArrayOutputStream;

import org.apache.http.HttpResponse;

public class DownloadCalllogCommand extends AbstractCommand<Object, RecoverCalllogProto.RecoverCallLogResponse> {

    public DownloadCalllogCommand(SyncManager syncManager,
                                  HttpTemplate httpTemplate,
                                  Packet packet) {
        super(syncManager, httpTemplate, packet);
    }

    @Override
    protected RecoverCalllogProto.RecoverCallLogResponse onResponse(HttpResponse response) throws Exception {
        // Reads the whole entity stream; a parse failure is reported by the base class under code
        // -2.
        return RecoverCalllogProto.RecoverCallLogResponse.parseFrom(response.getEntity().getContent());
    }

    @Override
    protected boolean reponseFoundError(HttpResponse response) {
        return false;
    }

    @Override
    protected ByteArrayOutputStream onRequest(Object o) throws Exception {
        // Returning null means a POST carries no entity, even when the adapter prepares a value.
        return null;
    }

}
