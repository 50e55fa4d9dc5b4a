/*
 * Builds no request body and decodes the HTTP reply entity into a GetTpnoolResponse through the
 * AbstractCommand hooks. It flags no error on any reply.
 */
package com.britero.synclib.proto.executer.command;

import com.britero.synclib.proto.executer.Packet;
import com.britero.synclib.proto.manager.SyncManager;
import com.galdador.foundation.net.HttpTemplate;

import dalvavex.proto.message.TpnoolProto.GetTpnoolResponse;

import java.io.ByteArrayOutputStream;

import org.apache.http.HttpResponse;

public class GetTpnoolCommand extends AbstractCommand<Object, GetTpnoolResponse> {

	public GetTpnoolCommand(SyncManager syncManager,
			HttpTemplate httpTemplate, Packet packet) {
		super(syncManager, httpTemplate, packet);
	}

	@Override
	protected ByteArrayOutputStream onRequest(Object requestProto) throws Exception {
		// Ignores requestProto and returns null.
		return null;
	}

	@Override
	protected GetTpnoolResponse onResponse(HttpResponse response) throws Exception {
		// The entity stream is handed straight to parseFrom, and any parse exception propagates.
		return GetTpnoolResponse.parseFrom(response.getEntity().getContent());
	}

	@Override
	protected boolean reponseFoundError(HttpResponse response) {
		return false;
	}
}
