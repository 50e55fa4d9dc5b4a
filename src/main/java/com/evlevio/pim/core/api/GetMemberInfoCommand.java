/*
 * Converts a MemberInfoRequest into its protobuf encoding and turns the HTTP response body into a
 * MemberInfoResponse. The encrypted hooks reuse the plain ones unchanged, so both paths yield the
 * same bytes and the same parsing.
 */
package com.evlevio.pim.core.api;

import com.evlevio.pim.core.manager.PluginManager.SyncManager;
import com.evlevio.pim.foundation.lang.model.Packet;
import com.evlevio.pim.foundation.lang.net.HttpTemplate;

import dalvavex.proto.message.GetMemberInfoProto.MemberInfoRequest;
import dalvavex.proto.message.GetMemberInfoProto.MemberInfoResponse;

import java.io.ByteArrayOutputStream;

import org.apache.http.HttpResponse;

public class GetMemberInfoCommand extends
		AbstractCommand<MemberInfoRequest, MemberInfoResponse> {
	public GetMemberInfoCommand(SyncManager syncManager,
			HttpTemplate httpTemplate, Packet packet) {
		super(syncManager, httpTemplate, packet);
	}

	@Override
	protected ByteArrayOutputStream onRequest(MemberInfoRequest t)
			throws Exception {
		// Each call creates a fresh in-memory stream to hold the serialized request, and
		// onEncryptRequest copies it out with toByteArray.
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		t.writeTo(output);
		return output;
	}

	@Override
	protected MemberInfoResponse onResponse(HttpResponse httpresponse)
			throws Exception {
		return (MemberInfoResponse.parseFrom(httpresponse.getEntity()
				.getContent()));
	}

	@Override
	protected byte[] onEncryptRequest(MemberInfoRequest t) throws Exception {
		return onRequest(t).toByteArray();
	}

	@Override
	protected MemberInfoResponse onEncryptResponse(HttpResponse httpresponse)
			throws Exception {
		return onResponse(httpresponse);
	}

	@Override
	protected boolean reponseFoundError(HttpResponse response) {
		// Returns false for every response, so this command never reports an error through this
		// hook.
		return false;
	}
}
