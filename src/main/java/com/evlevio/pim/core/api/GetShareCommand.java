/*
 * Encodes a ShareRequest into protobuf bytes and decodes the HTTP reply body into a ShareResponse.
 * onEncryptRequest and onEncryptResponse reuse onRequest and onResponse unchanged, so both paths
 * share one wire format.
 */
package com.evlevio.pim.core.api;

import com.evlevio.pim.core.manager.PluginManager.SyncManager;
import com.evlevio.pim.foundation.lang.model.Packet;
import com.evlevio.pim.foundation.lang.net.HttpTemplate;

import dalvavex.proto.message.GetShareProto.ShareRequest;
import dalvavex.proto.message.GetShareProto.ShareResponse;

import java.io.ByteArrayOutputStream;

import org.apache.http.HttpResponse;

/**
 * 获取联系人分享
 *
 */
public class GetShareCommand extends
		AbstractCommand<ShareRequest, ShareResponse> {
	public GetShareCommand(SyncManager syncManager, HttpTemplate httpTemplate,
			Packet packet) {
		super(syncManager, httpTemplate, packet);
	}

	@Override
	protected ByteArrayOutputStream onRequest(ShareRequest t) throws Exception {
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		// writeTo fills the in-memory stream with the message's protobuf encoding. The stream is
		// returned so the caller can read it with toByteArray.
		t.writeTo(output);
		return output;
	}

	@Override
	protected ShareResponse onResponse(HttpResponse httpresponse)
			throws Exception {
		return (ShareResponse.parseFrom(httpresponse.getEntity().getContent()));
	}

	@Override
	protected byte[] onEncryptRequest(ShareRequest t) throws Exception {
		return onRequest(t).toByteArray();
	}

	@Override
	protected ShareResponse onEncryptResponse(HttpResponse httpresponse)
			throws Exception {
		return onResponse(httpresponse);
	}

	@Override
	protected boolean reponseFoundError(HttpResponse response) {
		// Returns false for every response, so this hook never reports an error.
		return false;
	}
}
