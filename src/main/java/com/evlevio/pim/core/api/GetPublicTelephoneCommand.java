/*
 * Serializes a GetPublicTelephoneRequest and parses a GetPublicTelephoneResponse from the reply.
 * Like the HCode command, it takes no SyncManager and calls the two-argument AbstractCommand
 * constructor. The plain and encrypted hooks give identical bytes.
 */
package com.evlevio.pim.core.api;

import com.evlevio.pim.foundation.lang.model.Packet;
import com.evlevio.pim.foundation.lang.net.HttpTemplate;

import dalvavex.proto.message.GetPublicTelephoneProto.GetPublicTelephoneRequest;
import dalvavex.proto.message.GetPublicTelephoneProto.GetPublicTelephoneResponse;

import java.io.ByteArrayOutputStream;

import org.apache.http.HttpResponse;

/**
 * 获取公共电话
 *
 */
public class GetPublicTelephoneCommand extends
		AbstractCommand<GetPublicTelephoneRequest, GetPublicTelephoneResponse> {
	public GetPublicTelephoneCommand(HttpTemplate httpTemplate, Packet packet) {
		super(httpTemplate, packet);
	}

	@Override
	protected ByteArrayOutputStream onRequest(GetPublicTelephoneRequest t)
			throws Exception {
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		t.writeTo(output);
		return output;
	}

	@Override
	protected GetPublicTelephoneResponse onResponse(HttpResponse httpresponse)
			throws Exception {

		// parseFrom throws on malformed data, and the exception propagates through throws
		// Exception. An empty body instead gives a default-valued response.
		return GetPublicTelephoneResponse.parseFrom(httpresponse.getEntity()
				.getContent());
	}

	@Override
	protected byte[] onEncryptRequest(GetPublicTelephoneRequest t)
			throws Exception {
		return onRequest(t).toByteArray();
	}

	@Override
	protected GetPublicTelephoneResponse onEncryptResponse(
			HttpResponse httpresponse) throws Exception {
		return onResponse(httpresponse);
	}

	@Override
	protected boolean reponseFoundError(HttpResponse response) {
		// Reports no error for any response.
		return false;
	}
}
