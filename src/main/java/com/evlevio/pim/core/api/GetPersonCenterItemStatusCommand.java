/*
 * Serializes a GetClientMoudleRequest and parses the reply into a GetClientMoudleResponse. No step
 * changes the bytes between the plain and encrypted hooks, and no response is reported as an
 * error.
 */
package com.evlevio.pim.core.api;

import com.evlevio.pim.core.manager.PluginManager.SyncManager;
import com.evlevio.pim.foundation.lang.model.Packet;
import com.evlevio.pim.foundation.lang.net.HttpTemplate;

import dalvavex.proto.message.GetClientMoudleProto.GetClientMoudleRequest;
import dalvavex.proto.message.GetClientMoudleProto.GetClientMoudleResponse;

import java.io.ByteArrayOutputStream;

import org.apache.http.HttpResponse;

/**
 * 获取个人中心各模块开通状态
 *
 */
public class GetPersonCenterItemStatusCommand
		extends
		AbstractCommand<GetClientMoudleRequest, GetClientMoudleResponse> {

	public GetPersonCenterItemStatusCommand(SyncManager syncManager,
			HttpTemplate httpTemplate, Packet packet) {
		super(syncManager, httpTemplate, packet);
	}

	@Override
	protected ByteArrayOutputStream onRequest(GetClientMoudleRequest t)
			throws Exception {
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		t.writeTo(output);
		return output;
	}

	@Override
	protected GetClientMoudleResponse onResponse(HttpResponse httpresponse)
			throws Exception {
		// Parses straight from the content stream without buffering. onEncryptResponse reuses
		// this, so both response paths read the body the same way.
		return (GetClientMoudleResponse.parseFrom(httpresponse.getEntity()
				.getContent()));
	}

	@Override
	protected byte[] onEncryptRequest(GetClientMoudleRequest t)
			throws Exception {
		// The same bytes as onRequest, copied out of its stream.
		return onRequest(t).toByteArray();
	}

	@Override
	protected GetClientMoudleResponse onEncryptResponse(
			HttpResponse httpresponse) throws Exception {
		return onResponse(httpresponse);
	}

	@Override
	protected boolean reponseFoundError(HttpResponse response) {
		return false;
	}
}
