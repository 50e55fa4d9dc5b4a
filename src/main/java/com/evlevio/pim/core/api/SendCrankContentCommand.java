/*
 * Overrides AbstractCommand's request and response hooks for a ComplaintRequest and
 * ComplaintResponse pair. onRequest serializes the request into a byte stream and onResponse
 * parses the entity body. The encrypted hooks delegate to these two, so both paths carry identical
 * raw protobuf bytes.
 */
package com.evlevio.pim.core.api;

import com.evlevio.pim.foundation.lang.model.Packet;
import com.evlevio.pim.foundation.lang.net.HttpTemplate;

import dalvavex.proto.message.ComplaintProto.ComplaintRequest;
import dalvavex.proto.message.ComplaintProto.ComplaintResponse;

import java.io.ByteArrayOutputStream;

import org.apache.http.HttpResponse;

public class SendCrankContentCommand extends
		AbstractCommand<ComplaintRequest, ComplaintResponse> {

	public SendCrankContentCommand(HttpTemplate httpTemplate, Packet packet) {
		super(httpTemplate, packet);
	}

	@Override
	protected ByteArrayOutputStream onRequest(ComplaintRequest request)
			throws Exception {
		ByteArrayOutputStream stream = new ByteArrayOutputStream();

		request.writeTo(stream);

		return stream;
	}

	@Override
	protected ComplaintResponse onResponse(HttpResponse response)
			throws Exception {

		ComplaintResponse.getDefaultInstance();

		// parseFrom reads the entity stream as one message; a body that is not a valid
		// ComplaintResponse makes it throw, and the exception leaves this method as declared.
		return ComplaintResponse.parseFrom(response.getEntity().getContent());
	}

	/**
	 * Reports no error for any response and records nothing from it.
	 */
	protected boolean reponseFoundError(HttpResponse response) {
		return false;
	}

	@Override
	protected byte[] onEncryptRequest(ComplaintRequest request)
			throws Exception {
		return onRequest(request).toByteArray();
	}

	@Override
	protected ComplaintResponse onEncryptResponse(HttpResponse response)
			throws Exception {
		return onResponse(response);
	}

}
