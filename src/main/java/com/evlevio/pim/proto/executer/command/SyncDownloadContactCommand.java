/*
 * Serializes a contact-download request and parses the HTTP reply into a contact-download
 * response. Unlike the upload commands, its onResponse does not call setSessionId, so a download
 * leaves the stored session id unchanged.
 */
package com.evlevio.pim.proto.executer.command;

import com.britero.synclib.proto.executer.Packet;
import com.evlevio.pim.proto.manager.SyncManager;
import com.galdador.foundation.net.HttpTemplate;

import dalvavex.proto.message.SyncDownloadContactProto;

import java.io.ByteArrayOutputStream;

import org.apache.http.HttpResponse;

/**
 * 同步下载联系人命令封装
 *
 */
public class SyncDownloadContactCommand
        extends
        AbstractCommand<SyncDownloadContactProto.SyncDownloadContactRequest, SyncDownloadContactProto.SyncDownloadContactResponse> {

    public SyncDownloadContactCommand(SyncManager userManager,
            HttpTemplate httpTemplate, Packet packet) {
        super(userManager, httpTemplate, packet);
    }

    @Override
    protected ByteArrayOutputStream onRequest(SyncDownloadContactProto.SyncDownloadContactRequest request)
            throws Exception {
        // The request is written as its protobuf binary encoding into an in-memory buffer that
        // grows to fit the message.
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        request.writeTo(bos);
        return bos;
    }

    @Override
    protected SyncDownloadContactProto.SyncDownloadContactResponse onResponse(HttpResponse response)
            throws Exception {
        // Parses the entity stream as a protobuf message; a malformed body throws from parseFrom.
        // No session id is read from this response.
        SyncDownloadContactProto.SyncDownloadContactResponse syncDownloadContactResponse = SyncDownloadContactProto.SyncDownloadContactResponse
                .parseFrom(response.getEntity().getContent());
        return syncDownloadContactResponse;
    }

}
