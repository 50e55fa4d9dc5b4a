/*
 * Exchanges an AuthSMSLoginRequest for an AuthSMSLoginResponse through AbstractCommand's hooks. On
 * the encrypted path the serialized request passes through CipherData.base64Encode, and the
 * response bytes pass through base64Decode before parsing. When reponseFoundError is called it
 * stores the HTTP status and a result code taken from a response header, which callers then read
 * through the getters.
 */
package com.evlevio.pim.core.api;

import com.evlevio.pim.foundation.lang.model.Packet;
import com.evlevio.pim.foundation.lang.net.HttpTemplate;
import com.evlevio.pim.foundation.lang.utils.CipherData;

import dalvavex.proto.message.GetAuthSmsLoginProto.AuthSMSLoginRequest;
import dalvavex.proto.message.GetAuthSmsLoginProto.AuthSMSLoginResponse;

import java.io.ByteArrayOutputStream;

import org.apache.http.HttpResponse;

/**
 * <dl>
 * <dt>UseSmsCodeLoginCommand</dt>
 * <dd>Description: 通过短信验证码登录</dd>
 * </dl>
 */

public class UseSmsCodeLoginCommand
		extends
		AbstractCommand<AuthSMSLoginRequest, AuthSMSLoginResponse> {

	public UseSmsCodeLoginCommand(HttpTemplate httpTemplate,
			Packet packet) {
		super(httpTemplate, packet);
	}

	/**
	 * Starts true and only reponseFoundError sets it to false; nothing here sets it back to true.
	 */
	private boolean responseOk = true;
	private int responseCode;
	private int resultCode;

	@Override
	protected ByteArrayOutputStream onRequest(AuthSMSLoginRequest request)
			throws Exception {
		ByteArrayOutputStream stream = new ByteArrayOutputStream();

		request.writeTo(stream);

		return stream;
	}

	@Override
	protected AuthSMSLoginResponse onResponse(HttpResponse response)
			throws Exception {

		return AuthSMSLoginResponse.parseFrom(response.getEntity()
				.getContent());
	}

	@Override
	protected byte[] onEncryptRequest(AuthSMSLoginRequest request)
			throws Exception {
		return CipherData.base64Encode(onRequest(request)
				.toByteArray());
	}

	@Override
	protected AuthSMSLoginResponse onEncryptResponse(HttpResponse response)
			throws Exception {
		// The entity bytes from inputStreamToByte are decoded before parsing, the reverse of
		// onEncryptRequest.
		byte[] responseData = inputStreamToByte(response.getEntity()
				.getContent());
		byte[] decryptdata = CipherData.base64Decode(responseData);
		AuthSMSLoginResponse.getDefaultInstance();
		return AuthSMSLoginResponse.parseFrom(decryptdata);
	}

	protected boolean reponseFoundError(HttpResponse response) {
		responseOk = false;
		String result = getHeader(response,
				"x-pim-auth-failed-result-code");

		responseCode = response.getStatusLine().getStatusCode();
		// A missing header yields -1; a header of "5" yields 5, and a non-numeric value makes
		// Integer.valueOf throw NumberFormatException.
		resultCode = (result == null ? -1 : Integer.valueOf(result).intValue());
		logger.debug("sync#surfingAuthError responseCode:%s resultCode:%s",
				responseCode, resultCode);

		return true;
	}

	public boolean isResponseOk() {
		return responseOk;
	}

	/**
	 * Both codes stay 0 until reponseFoundError has run.
	 */
	public int getResponseCode() {
		return responseCode;
	}

	public int getResultCode() {
		return resultCode;
	}

}
