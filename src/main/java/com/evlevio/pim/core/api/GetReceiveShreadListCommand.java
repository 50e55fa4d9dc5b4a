/*
 * Serializes a contactShareUserRequest and parses the HTTP response body into a
 * contactShareUserResponse. Both are lower-case message types from GetContactShareProto. The
 * encrypted hooks delegate to the plain ones, and reponseFoundError is fixed at false.
 */
package com.evlevio.pim.core.api;

import com.evlevio.pim.core.manager.PluginManager.SyncManager;
import com.evlevio.pim.foundation.lang.model.Packet;
import com.evlevio.pim.foundation.lang.net.HttpTemplate;

import dalvavex.proto.message.GetContactShareProto.contactShareUserRequest;
import dalvavex.proto.message.GetContactShareProto.contactShareUserResponse;

import java.io.ByteArrayOutputStream;

import org.apache.http.HttpResponse;

/**
 * 获取邀请分享的联系人信息
 *
 */
public class GetReceiveShreadListCommand
		extends
		AbstractCommand<contactShareUserRequest, contactShareUserResponse> {

	public GetReceiveShreadListCommand(SyncManager syncManager,
			HttpTemplate httpTemplate, Packet packet) {
		super(syncManager, httpTemplate, packet);
	}

	@Override
	protected ByteArrayOutputStream onRequest(contactShareUserRequest t)
			throws Exception {
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		t.writeTo(output);
		return output;
	}

	@Override
	protected contactShareUserResponse onResponse(HttpResponse httpresponse)
			throws Exception {
		// parseFrom builds the whole message in memory from the stream before returning, so the
		// size of the reply sets the memory cost.
		return (contactShareUserResponse.parseFrom(httpresponse.getEntity()
				.getContent()));
	}

	@Override
	protected byte[] onEncryptRequest(contactShareUserRequest t)
			throws Exception {
		// Copies the buffer from onRequest and does nothing else to the bytes.
		return onRequest(t).toByteArray();
	}

	@Override
	protected contactShareUserResponse onEncryptResponse(
			HttpResponse httpresponse) throws Exception {
		return onResponse(httpresponse);
	}

	@Override
	protected boolean reponseFoundError(HttpResponse response) {
		return false;
	}
}
