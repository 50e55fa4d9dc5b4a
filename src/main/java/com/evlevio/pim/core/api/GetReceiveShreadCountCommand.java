/*
 * Sends a ContactShareUserCountRequest as protobuf bytes and returns the reply parsed as a
 * ContactShareUserCountResponse. The SyncManager, HttpTemplate and Packet handed to the
 * constructor pass unchanged to AbstractCommand. Both request hooks emit the same serialized
 * bytes, and both response hooks parse the body the same way.
 */
package com.evlevio.pim.core.api;

import com.evlevio.pim.core.manager.PluginManager.SyncManager;
import com.evlevio.pim.foundation.lang.model.Packet;
import com.evlevio.pim.foundation.lang.net.HttpTemplate;

import dalvavex.proto.message.GetContactShareCountProto.ContactShareUserCountRequest;
import dalvavex.proto.message.GetContactShareCountProto.ContactShareUserCountResponse;

import java.io.ByteArrayOutputStream;

import org.apache.http.HttpResponse;

/**
 * 获取联系人分享个数
 *
 */
public class GetReceiveShreadCountCommand
		extends
		AbstractCommand<ContactShareUserCountRequest, ContactShareUserCountResponse> {

	public GetReceiveShreadCountCommand(SyncManager syncManager,
			HttpTemplate httpTemplate, Packet packet) {
		super(syncManager, httpTemplate, packet);
	}

	@Override
	protected ByteArrayOutputStream onRequest(ContactShareUserCountRequest t)
			throws Exception {
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		t.writeTo(output);
		return output;
	}

	@Override
	protected ContactShareUserCountResponse onResponse(HttpResponse httpresponse)
			throws Exception {
		// Any field missing from the reply reads as its protobuf default (zero for numbers) rather
		// than causing an error.
		return (ContactShareUserCountResponse.parseFrom(httpresponse.getEntity()
				.getContent()));
	}

	@Override
	protected byte[] onEncryptRequest(ContactShareUserCountRequest t)
			throws Exception {
		// No encoding layer is applied to the serialized bytes.
		return onRequest(t).toByteArray();
	}

	@Override
	protected ContactShareUserCountResponse onEncryptResponse(
			HttpResponse httpresponse) throws Exception {
		return onResponse(httpresponse);
	}

	@Override
	protected boolean reponseFoundError(HttpResponse response) {
		return false;
	}
}
