/*
 * Encodes a GetOnHookAdRequest and decodes the HTTP reply into a GetOnHookAdResponse from
 * GetOnHookAdProto. Request encoding lives only in onRequest and response decoding only in
 * onResponse. The encrypted variants call these two, so a change to the wire format needs editing
 * in one place.
 */
package com.evlevio.pim.core.api;

import com.evlevio.pim.core.manager.PluginManager.SyncManager;
import com.evlevio.pim.foundation.lang.model.Packet;
import com.evlevio.pim.foundation.lang.net.HttpTemplate;

import dalvavex.proto.message.GetOnHookAdProto.GetOnHookAdRequest;
import dalvavex.proto.message.GetOnHookAdProto.GetOnHookAdResponse;

import java.io.ByteArrayOutputStream;

import org.apache.http.HttpResponse;

/**
 * 挂机广告接口
 */
public class GetPimPlatformCallEndADCommand extends
		AbstractCommand<GetOnHookAdRequest, GetOnHookAdResponse> {

	public GetPimPlatformCallEndADCommand(SyncManager syncManager,
			HttpTemplate httpTemplate, Packet packet) {
		super(syncManager, httpTemplate, packet);
	}

	@Override
	protected ByteArrayOutputStream onRequest(GetOnHookAdRequest t)
			throws Exception {
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		t.writeTo(output);
		return output;
	}

	@Override
	protected GetOnHookAdResponse onResponse(HttpResponse httpresponse)
			throws Exception {
		return (GetOnHookAdResponse.parseFrom(httpresponse.getEntity()
				.getContent()));
	}

	@Override
	protected byte[] onEncryptRequest(GetOnHookAdRequest t) throws Exception {
		return onRequest(t).toByteArray();
	}

	@Override
	protected GetOnHookAdResponse onEncryptResponse(HttpResponse httpresponse)
			throws Exception {
		return onResponse(httpresponse);
	}

	@Override
	protected boolean reponseFoundError(HttpResponse response) {
		// Hard-wired to false: no response is reported as an error here, whatever its content.
		return false;
	}
}
