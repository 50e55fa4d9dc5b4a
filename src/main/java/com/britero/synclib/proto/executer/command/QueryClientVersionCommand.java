/*
 * Serializes a QueryClientVersionRequest as the request body and parses the HTTP reply into a
 * QueryClientVersionResponse through the AbstractCommand hooks. It also carries a responseOk flag
 * that callers read through isResponseOk.
 */
package com.britero.synclib.proto.executer.command;

import com.britero.synclib.proto.executer.Packet;
import com.britero.synclib.proto.manager.SyncManager;
import com.galdador.foundation.net.HttpTemplate;

import dalvavex.proto.message.QueryClientVersionProto.QueryClientVersionRequest;
import dalvavex.proto.message.QueryClientVersionProto.QueryClientVersionResponse;

import java.io.ByteArrayOutputStream;

import org.apache.http.HttpResponse;

public class QueryClientVersionCommand extends
        AbstractCommand<QueryClientVersionRequest, QueryClientVersionResponse> {

    /**
     * Initialised to true when the command is built.
     */
    private boolean responseOk = true;

    public QueryClientVersionCommand(SyncManager syncManager, HttpTemplate httpTemplate,
            Packet packet) {
        super(syncManager, httpTemplate, packet);
    }

    @Override
    protected ByteArrayOutputStream onRequest(QueryClientVersionRequest requestProto) throws Exception {

        ByteArrayOutputStream os = new ByteArrayOutputStream();
        // writeTo fills os with the complete serialized message, and that stream is returned as
        // the body.
        requestProto.writeTo(os);
        return os;
    }

    @Override
    protected QueryClientVersionResponse onResponse(HttpResponse response) throws Exception {
    	QueryClientVersionResponse responseProto = QueryClientVersionResponse.getDefaultInstance();
        // The message parsed from the entity is what the method returns; if parseFrom throws,
        // nothing is returned.
        responseProto = QueryClientVersionResponse.parseFrom(response.getEntity().getContent());

        return responseProto;
    }

    @Override
    protected boolean reponseFoundError(HttpResponse response) {
        // False for every reply, whatever its status.
        return false;
    }

    /**
     * Reports the responseOk field.
     */
    public boolean isResponseOk() {

        return responseOk;
    }
}
