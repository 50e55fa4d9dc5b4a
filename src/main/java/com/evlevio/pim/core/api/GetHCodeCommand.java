/*
 * Sends a GetHCodeRequest as raw protobuf bytes and reads the reply entity as a GetHCodeResponse.
 * Unlike most sibling commands, it takes no SyncManager and uses the two-argument AbstractCommand
 * constructor. The plain and encrypted hooks produce the same bytes.
 */
package com.evlevio.pim.core.api;

import com.evlevio.pim.foundation.lang.model.Packet;
import com.evlevio.pim.foundation.lang.net.HttpTemplate;

import dalvavex.proto.message.GetHcodeProto.GetHCodeRequest;
import dalvavex.proto.message.GetHcodeProto.GetHCodeResponse;

import java.io.ByteArrayOutputStream;

import org.apache.http.HttpResponse;

public class GetHCodeCommand extends
		AbstractCommand<GetHCodeRequest, GetHCodeResponse> {
	public GetHCodeCommand(HttpTemplate httpTemplate, Packet packet) {
		super(httpTemplate, packet);
	}

	@Override
	protected ByteArrayOutputStream onRequest(GetHCodeRequest t)
			throws Exception {
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		t.writeTo(output);
		return output;
	}

	@Override
	protected GetHCodeResponse onResponse(HttpResponse httpresponse)
			throws Exception {

		// parseFrom reads the whole entity stream as one message. An empty body gives a response
		// with every field at its default, and malformed bytes throw.
		return (GetHCodeResponse.parseFrom(httpresponse.getEntity()
				.getContent()));
	}

	@Override
	protected byte[] onEncryptRequest(GetHCodeRequest t) throws Exception {
		return onRequest(t).toByteArray();
	}

	@Override
	protected GetHCodeResponse onEncryptResponse(HttpResponse httpresponse)
			throws Exception {
		return onResponse(httpresponse);
	}

	@Override
	protected boolean reponseFoundError(HttpResponse response) {
		return false;
	}
}
