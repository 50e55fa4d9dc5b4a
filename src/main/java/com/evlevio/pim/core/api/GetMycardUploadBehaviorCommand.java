/*
 * Serializes an UploadPortraitRequest into protobuf bytes and parses the HTTP reply body into an
 * UploadPortraitResponse. The encrypted pair is a pass-through: onEncryptRequest returns the same
 * bytes as onRequest, and onEncryptResponse calls onResponse.
 */
package com.evlevio.pim.core.api;

import com.evlevio.pim.core.manager.PluginManager.SyncManager;
import com.evlevio.pim.foundation.lang.model.Packet;
import com.evlevio.pim.foundation.lang.net.HttpTemplate;

import dalvavex.proto.message.UploadPortraitProto.UploadPortraitRequest;
import dalvavex.proto.message.UploadPortraitProto.UploadPortraitResponse;

import java.io.ByteArrayOutputStream;

import org.apache.http.HttpResponse;

/**
 * 名片头像上传
 *
 */
public class GetMycardUploadBehaviorCommand
		extends
		AbstractCommand<UploadPortraitRequest, UploadPortraitResponse> {

	public GetMycardUploadBehaviorCommand(SyncManager syncManager,
			HttpTemplate httpTemplate, Packet packet) {
		super(syncManager, httpTemplate, packet);
	}

	@Override
	protected ByteArrayOutputStream onRequest(UploadPortraitRequest t)
			throws Exception {
		// The whole request, with every field set on it, is buffered in memory here. toByteArray
		// then copies it again, so a large request is held twice.
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		t.writeTo(output);
		return output;
	}

	@Override
	protected UploadPortraitResponse onResponse(HttpResponse httpresponse)
			throws Exception {
		return (UploadPortraitResponse.parseFrom(httpresponse.getEntity()
				.getContent()));
	}

	@Override
	protected byte[] onEncryptRequest(UploadPortraitRequest t)
			throws Exception {
		return onRequest(t).toByteArray();
	}

	@Override
	protected UploadPortraitResponse onEncryptResponse(HttpResponse httpresponse)
			throws Exception {
		return onResponse(httpresponse);
	}

	@Override
	protected boolean reponseFoundError(HttpResponse response) {
		return false;
	}
}
