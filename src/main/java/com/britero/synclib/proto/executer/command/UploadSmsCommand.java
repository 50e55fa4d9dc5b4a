/*
 * Sends an UploadSmsRequest. The request proto is serialized into an in-memory byte stream for the
 * packet body, and the server's reply is neither parsed nor checked for errors.
 */
package com.britero.synclib.proto.executer.command;

import com.britero.synclib.proto.executer.Packet;
import com.britero.synclib.proto.manager.SyncManager;
import com.galdador.foundation.net.HttpTemplate;

import dalvavex.proto.message.UploadSmsProto;

import java.io.ByteArrayOutputStream;

import org.apache.http.HttpResponse;

public class UploadSmsCommand extends AbstractCommand<UploadSmsProto.UploadSmsRequest, Object> {

    public UploadSmsCommand(SyncManager syncManager, HttpTemplate httpTemplate,
                            Packet packet) {
        super(syncManager, httpTemplate, packet);
    }

    @Override
    protected Object onResponse(HttpResponse httpResponse) throws Exception {
        // No body is read from the reply, so the result is always null.
        return null;
    }

    @Override
    protected boolean reponseFoundError(HttpResponse httpResponse) {
        // Returning false means this command never reports an error from the reply itself.
        return false;
    }

    @Override
    protected ByteArrayOutputStream onRequest(UploadSmsProto.UploadSmsRequest requestProto) throws Exception {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        requestProto.writeTo(os);
        return os;
    }


}
