/*
 * Serializes a GetMobileByIMSIRequest and parses a GetMobileByIMSIResponse. It is the only command
 * here whose encrypted path differs from the plain one: the request bytes pass through
 * CipherData.base64Encode, and the reply body is read fully and passed through
 * CipherData.base64Decode before parsing.
 */
package com.evlevio.pim.core.api;

import com.evlevio.pim.core.manager.PluginManager.SyncManager;
import com.evlevio.pim.foundation.lang.model.Packet;
import com.evlevio.pim.foundation.lang.net.HttpTemplate;
import com.evlevio.pim.foundation.lang.utils.CipherData;

import dalvavex.proto.message.GetMobileByImsiProto.GetMobileByIMSIRequest;
import dalvavex.proto.message.GetMobileByImsiProto.GetMobileByIMSIResponse;

import java.io.ByteArrayOutputStream;

import org.apache.http.HttpResponse;

/**
 * 获取imsi绑定的mdn
 *
 */
public class GetMDNByImsiCommand extends
		AbstractCommand<GetMobileByIMSIRequest, GetMobileByIMSIResponse> {
	public GetMDNByImsiCommand(SyncManager syncManager,
			HttpTemplate httpTemplate, Packet packet) {
		super(syncManager, httpTemplate, packet);
	}

	@Override
	protected ByteArrayOutputStream onRequest(GetMobileByIMSIRequest t)
			throws Exception {
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		t.writeTo(output);
		return output;
	}

	@Override
	protected GetMobileByIMSIResponse onResponse(HttpResponse httpresponse)
			throws Exception {

		return (GetMobileByIMSIResponse.parseFrom(httpresponse.getEntity()
				.getContent()));
	}

	@Override
	protected byte[] onEncryptRequest(GetMobileByIMSIRequest t)
			throws Exception {
		// Builds on onRequest, so the encoded payload starts from exactly the bytes the plain path
		// returns.
		return CipherData.base64Encode(onRequest(t).toByteArray());
	}

	@Override
	protected GetMobileByIMSIResponse onEncryptResponse(
			HttpResponse httpresponse) throws Exception {
		// The body is buffered whole with inputStreamToByte because base64Decode takes a byte
		// array, while onResponse parses the stream directly.
		byte[] data = CipherData.base64Decode(inputStreamToByte(httpresponse
				.getEntity().getContent()));
		return GetMobileByIMSIResponse.parseFrom(data);
	}

	@Override
	protected boolean reponseFoundError(HttpResponse response) {
		return false;
	}
}
