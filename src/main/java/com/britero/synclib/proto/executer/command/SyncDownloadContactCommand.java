/*
 * Serializes a SyncDownloadContactRequest as the body but never parses the reply, despite its
 * declared SyncDownloadContactResponse result. onResponse copies the entity into a buffer and
 * leaves a byte array of it in the inherited bytes field. reponseFoundError reports no error for
 * any reply.
 */
package com.britero.synclib.proto.executer.command;

import com.britero.foundation.utils.IOUtils;
import com.britero.synclib.proto.executer.Packet;
import com.britero.synclib.proto.manager.SyncManager;
import com.galdador.foundation.net.HttpTemplate;

import dalvavex.proto.message.SyncDownloadContactProto.SyncDownloadContactRequest;
import dalvavex.proto.message.SyncDownloadContactProto.SyncDownloadContactResponse;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import org.apache.http.HttpResponse;

/**
 * The second type argument only fixes onResponse's declared return type; the value actually
 * returned is null.
 */
public class SyncDownloadContactCommand extends
        AbstractCommand<SyncDownloadContactRequest, SyncDownloadContactResponse> {

    public SyncDownloadContactCommand(SyncManager syncManager, HttpTemplate httpTemplate,
            Packet packet) {
        super(syncManager, httpTemplate, packet);
    }

    @Override
    protected ByteArrayOutputStream onRequest(SyncDownloadContactRequest requestProto) throws Exception {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        requestProto.writeTo(os);
        // os holds the whole serialized request and is returned as the body.
        return os;
    }

    @Override
    protected SyncDownloadContactResponse onResponse(HttpResponse response) throws Exception {
    	// The raw body is kept in bytes; no parsed response is returned.
    	InputStream is = response.getEntity().getContent();
    	
    	ByteArrayOutputStream bos = new ByteArrayOutputStream();
    	// The entity stream and bos go to IOUtils.copy, and bos then feeds toByteArray.
    	IOUtils.copy(is, bos);
    	
    	// toByteArray makes an independent array; bos is not kept after this method.
    	bytes = bos.toByteArray();
    	// Reached only when the copy completed; a failure while reading the entity throws before
    	// this line.
    	return null;
    }

    @Override
    protected boolean reponseFoundError(HttpResponse response) {
        // False for every reply.
        return false;
    }

}
