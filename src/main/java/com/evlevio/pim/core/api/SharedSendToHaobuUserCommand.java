/*
 * Overrides AbstractCommand's request and response hooks so a ContactShareUserRequest goes out and
 * a ContactShareUserResponse comes back. Unlike commands built from only a template and packet,
 * this one also hands a SyncManager to the superclass constructor. The encrypted hooks delegate to
 * the plain ones, so either path sends and parses raw protobuf bytes.
 */
package com.evlevio.pim.core.api;

import com.evlevio.pim.core.manager.PluginManager.SyncManager;
import com.evlevio.pim.foundation.lang.model.Packet;
import com.evlevio.pim.foundation.lang.net.HttpTemplate;

import dalvavex.proto.message.ContactShareUserProto.ContactShareUserRequest;
import dalvavex.proto.message.ContactShareUserProto.ContactShareUserResponse;

import java.io.ByteArrayOutputStream;

import org.apache.http.HttpResponse;

/**
 * @description: 分享联系人给好不用户
 */
public class SharedSendToHaobuUserCommand
		extends
		AbstractCommand<ContactShareUserRequest, ContactShareUserResponse> {

	public SharedSendToHaobuUserCommand(SyncManager syncManager,
			HttpTemplate httpTemplate, Packet packet) {
		super(syncManager, httpTemplate, packet);
	}

	@Override
	protected ByteArrayOutputStream onRequest(ContactShareUserRequest request)
			throws Exception {
		ByteArrayOutputStream stream = new ByteArrayOutputStream();

		request.writeTo(stream);

		return stream;
	}

	@Override
	protected ContactShareUserResponse onResponse(HttpResponse response)
			throws Exception {

		ContactShareUserResponse.getDefaultInstance();

		return ContactShareUserResponse.parseFrom(response.getEntity()
				.getContent());
	}

	/**
	 * Reports no error for any response and records nothing from it.
	 */
	protected boolean reponseFoundError(HttpResponse response) {
		return false;
	}

	@Override
	protected byte[] onEncryptRequest(ContactShareUserRequest request)
			throws Exception {
		return onRequest(request).toByteArray();
	}

	@Override
	protected ContactShareUserResponse onEncryptResponse(HttpResponse response)
			throws Exception {
		return onResponse(response);
	}

}
