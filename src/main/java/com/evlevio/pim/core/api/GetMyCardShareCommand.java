/*
 * Serializes an IsOpenMycardShareRequest and parses the reply entity into an
 * IsOpenMycardShareResponse, both from FIsopenMycardShareProto. The SyncManager, HttpTemplate and
 * Packet given to the constructor pass straight to AbstractCommand.
 */
package com.evlevio.pim.core.api;

import com.evlevio.pim.core.manager.PluginManager.SyncManager;
import com.evlevio.pim.foundation.lang.model.Packet;
import com.evlevio.pim.foundation.lang.net.HttpTemplate;

import dalvavex.proto.message.FIsopenMycardShareProto.IsOpenMycardShareRequest;
import dalvavex.proto.message.FIsopenMycardShareProto.IsOpenMycardShareResponse;

import java.io.ByteArrayOutputStream;

import org.apache.http.HttpResponse;

/**
 * 邀请名片分享
 *
 */
public class GetMyCardShareCommand
		extends
		AbstractCommand<IsOpenMycardShareRequest, IsOpenMycardShareResponse> {

	public GetMyCardShareCommand(SyncManager syncManager,
			HttpTemplate httpTemplate, Packet packet) {
		super(syncManager, httpTemplate, packet);
	}

	@Override
	protected ByteArrayOutputStream onRequest(IsOpenMycardShareRequest t)
			throws Exception {
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		t.writeTo(output);
		return output;
	}

	@Override
	protected IsOpenMycardShareResponse onResponse(HttpResponse httpresponse)
			throws Exception {
		// parseFrom reads the entity's content stream to its end. A body that is not valid
		// protobuf throws, and the exception leaves through the declared throws Exception.
		return (IsOpenMycardShareResponse.parseFrom(httpresponse.getEntity()
				.getContent()));
	}

	@Override
	protected byte[] onEncryptRequest(IsOpenMycardShareRequest t)
			throws Exception {
		// No encoding layer is applied: the encrypted request is just the plain serialized bytes.
		return onRequest(t).toByteArray();
	}

	@Override
	protected IsOpenMycardShareResponse onEncryptResponse(
			HttpResponse httpresponse) throws Exception {
		return onResponse(httpresponse);
	}

	@Override
	protected boolean reponseFoundError(HttpResponse response) {
		return false;
	}
}
