/*
 * Reads a ContactListSummaryResponse from the HTTP reply and builds no request body. Its hooks
 * match those of GetContactListSummaryCommand statement for statement, so both decode replies in
 * the same way.
 */
package com.britero.synclib.proto.executer.command;

import com.britero.synclib.proto.executer.Packet;
import com.britero.synclib.proto.manager.SyncManager;
import com.galdador.foundation.net.HttpTemplate;

import dalvavex.proto.message.GetContactListSummaryProto.ContactListSummaryResponse;

import java.io.ByteArrayOutputStream;

import org.apache.http.HttpResponse;

public class GetContactListVersionCommand extends
		AbstractCommand<Object, ContactListSummaryResponse> {

	public GetContactListVersionCommand(SyncManager syncManager,
			HttpTemplate httpTemplate, Packet packet) {
		super(syncManager, httpTemplate, packet);
	}

	@Override
	protected ByteArrayOutputStream onRequest(Object requestProto) throws Exception {
		// The argument is ignored and null comes back, so no body is written.
		return null;
	}

	@Override
	protected ContactListSummaryResponse onResponse(HttpResponse response) throws Exception {
		// Parse failures propagate, since the method declares throws Exception.
		return ContactListSummaryResponse.parseFrom(response.getEntity().getContent());
	}

	@Override
	protected boolean reponseFoundError(HttpResponse response) {
		// False regardless of the response.
		return false;
	}
}
