/*
 * Sends a serialized SyncDownloadContactRequest and keeps the reply as raw bytes instead of
 * parsing it. onResponse copies the entity into a buffer, stores a byte array of it in the
 * inherited bytes field and returns the buffer itself. This is why the response type is
 * ByteArrayOutputStream.
 */
package com.britero.synclib.proto.executer.command;

import com.britero.foundation.utils.IOUtils;
import com.britero.synclib.proto.executer.Packet;
import com.britero.synclib.proto.manager.SyncManager;
import com.galdador.foundation.net.HttpTemplate;

import dalvavex.proto.message.SyncDownloadContactProto.SyncDownloadContactRequest;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import org.apache.http.HttpResponse;

public class SyncDownLoadContactAllCommand extends AbstractCommand<SyncDownloadContactRequest, ByteArrayOutputStream> {

	public SyncDownLoadContactAllCommand(SyncManager syncManager,
			HttpTemplate httpTemplate, Packet aPacket) {
		super(syncManager, httpTemplate, aPacket);
	}

	@Override
	protected ByteArrayOutputStream onRequest(SyncDownloadContactRequest requestProto)
			throws Exception {
		ByteArrayOutputStream os = new ByteArrayOutputStream();
		requestProto.writeTo(os);
		// The filled stream is the request body.
		return os;
	}

	@Override
	protected ByteArrayOutputStream onResponse(HttpResponse response)
			throws Exception {
		InputStream is = response.getEntity().getContent();
		
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		// bos and the entity stream are passed to IOUtils.copy, and the next steps read from bos.
		IOUtils.copy(is, bos);
		
		// toByteArray returns a separate array, so bytes keeps its contents even if bos is written
		// to later.
		bytes = bos.toByteArray();
		
		// The caller receives the buffer as well, so the body is held in two places.
		return bos;
	}

	@Override
	protected boolean reponseFoundError(HttpResponse response) {
		return false;
	}

}
