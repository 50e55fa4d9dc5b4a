/*
 * Serializes a DelMyContactShareProto ContactMyShareRequest into protobuf bytes and parses the
 * HTTP reply body into the matching ContactMyShareResponse. It fills the request and response
 * hooks it overrides from AbstractCommand. The encrypted pair adds no transformation:
 * onEncryptRequest takes the bytes from onRequest, and onEncryptResponse delegates to onResponse,
 * so both paths carry identical protobuf data.
 */
package com.evlevio.pim.core.api;

import com.evlevio.pim.core.manager.PluginManager.SyncManager;
import com.evlevio.pim.foundation.lang.model.Packet;
import com.evlevio.pim.foundation.lang.net.HttpTemplate;

import dalvavex.proto.message.DelMyContactShareProto.ContactMyShareRequest;
import dalvavex.proto.message.DelMyContactShareProto.ContactMyShareResponse;

import java.io.ByteArrayOutputStream;

import org.apache.http.HttpResponse;

/**
 * 删除邀请联系人分享
 *
 */
public class GetDelContactShareCommand extends
		AbstractCommand<ContactMyShareRequest, ContactMyShareResponse> {

	public GetDelContactShareCommand(SyncManager syncManager,
			HttpTemplate httpTemplate, Packet packet) {
		super(syncManager, httpTemplate, packet);
	}

	@Override
	protected ByteArrayOutputStream onRequest(ContactMyShareRequest t)
			throws Exception {
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		t.writeTo(output);
		return output;
	}

	@Override
	protected ContactMyShareResponse onResponse(HttpResponse httpresponse)
			throws Exception {
		return (ContactMyShareResponse.parseFrom(httpresponse.getEntity()
				.getContent()));
	}

	@Override
	protected byte[] onEncryptRequest(ContactMyShareRequest t) throws Exception {
		return onRequest(t).toByteArray();
	}

	@Override
	protected ContactMyShareResponse onEncryptResponse(
			HttpResponse httpresponse) throws Exception {
		return onResponse(httpresponse);
	}

	@Override
	protected boolean reponseFoundError(HttpResponse response) {
		// Always false, so this override reports no error for any response.
		return false;
	}
}
