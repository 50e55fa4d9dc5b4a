/*
 * Encodes a GetMyContactShareProto ContactMyShareRequest and decodes the reply into the matching
 * ContactMyShareResponse. These message names match those of the delete command, but they come
 * from a different proto outer class, so the imports must not be swapped. The encrypted hooks
 * delegate to the plain ones.
 */
package com.evlevio.pim.core.api;

import com.evlevio.pim.core.manager.PluginManager.SyncManager;
import com.evlevio.pim.foundation.lang.model.Packet;
import com.evlevio.pim.foundation.lang.net.HttpTemplate;

import dalvavex.proto.message.GetMyContactShareProto.ContactMyShareRequest;
import dalvavex.proto.message.GetMyContactShareProto.ContactMyShareResponse;

import java.io.ByteArrayOutputStream;

import org.apache.http.HttpResponse;

/**
 * 邀请联系人分享
 *
 */
public class GetMyContactShareCommand extends
		AbstractCommand<ContactMyShareRequest, ContactMyShareResponse> {

	public GetMyContactShareCommand(SyncManager syncManager,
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
		// An empty entity parses to a response whose fields all hold defaults, so it looks the
		// same as a reply that set nothing.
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
		return false;
	}
}
