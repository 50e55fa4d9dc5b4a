/*
 * Serializes a BackupCallLogRequest as the request body and ignores the reply. The response type
 * is Object, and onResponse returns null without reading the entity.
 */
package com.britero.synclib.proto.executer.command;

import com.britero.synclib.proto.executer.Packet;
import com.britero.synclib.proto.manager.SyncManager;
import com.galdador.foundation.net.HttpTemplate;

import dalvavex.proto.message.BackupCalllogProto.BackupCallLogRequest;

import java.io.ByteArrayOutputStream;

import org.apache.http.HttpResponse;

public class UploadCalllogCommand extends AbstractCommand<BackupCallLogRequest, Object> {

	public UploadCalllogCommand(SyncManager syncManager,
			HttpTemplate httpTemplate, Packet packet) {
		super(syncManager, httpTemplate, packet);
	}

	@Override
	protected ByteArrayOutputStream onRequest(BackupCallLogRequest requestProto)
			throws Exception {
		ByteArrayOutputStream os = new ByteArrayOutputStream();
		requestProto.writeTo(os);
		// The serialized request is returned as the body.
		return os;
	}

	@Override
	protected Object onResponse(HttpResponse response) throws Exception {
		// The entity is left unread, and the result is null on every call.
		return null;
	}

	@Override
	protected boolean reponseFoundError(HttpResponse response) {
		// False for every reply.
		return false;
	}

}
