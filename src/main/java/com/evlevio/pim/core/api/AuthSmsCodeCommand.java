/*
 * Requests an SMS verification code, base64-encoding the serialized protobuf request and
 * base64-decoding the whole response body before parsing it. Unlike AuthCommand, onEncryptResponse
 * does not use onResponse, because the body must be read fully and decoded first. Failed statuses
 * are recorded the same way: HTTP status plus a result code from a response header, read after
 * execute.
 */
package com.evlevio.pim.core.api;

import com.evlevio.pim.foundation.lang.model.Packet;
import com.evlevio.pim.foundation.lang.net.HttpTemplate;
import com.evlevio.pim.foundation.lang.utils.CipherData;

import dalvavex.proto.message.GetAuthSmsVcodeProto;

import java.io.ByteArrayOutputStream;

import org.apache.http.HttpResponse;

public class AuthSmsCodeCommand extends AbstractCommand<GetAuthSmsVcodeProto.GetAuthSMSVCodeRequest, GetAuthSmsVcodeProto.GetAuthSMSVCodeResponse> {
    private int responseCode;
    private int resultCode;
    /**
     * Flips to false on the first failed status and is never reset.
     */
    private boolean responseOk = true;

    public AuthSmsCodeCommand(HttpTemplate httpTemplate, Packet packet) {
        super(httpTemplate, packet);
    }

    @Override
    protected ByteArrayOutputStream onRequest(GetAuthSmsVcodeProto.GetAuthSMSVCodeRequest authRequest) throws Exception {
        ByteArrayOutputStream bos =  new ByteArrayOutputStream();
        authRequest.writeTo(bos);
        return bos;
    }

    @Override
    protected GetAuthSmsVcodeProto.GetAuthSMSVCodeResponse onResponse(HttpResponse response) throws Exception {
        return GetAuthSmsVcodeProto.GetAuthSMSVCodeResponse.parseFrom(response.getEntity().getContent());
    }

    /**
     * The serialized bytes are base64-encoded before being sent as the POST body.
     */
    @Override
    protected byte[] onEncryptRequest(GetAuthSmsVcodeProto.GetAuthSMSVCodeRequest authRequest) throws Exception {
        ByteArrayOutputStream bos = onRequest(authRequest);
        return CipherData.base64Encode(bos.toByteArray());
    }

    /**
     * Reads the whole body into memory, decodes it, then parses the decoded bytes.
     */
    @Override
    protected GetAuthSmsVcodeProto.GetAuthSMSVCodeResponse onEncryptResponse(HttpResponse response) throws Exception {
        byte[] content = inputStreamToByte(response.getEntity().getContent());
        content = (CipherData.base64Decode(content));
        return GetAuthSmsVcodeProto.GetAuthSMSVCodeResponse.getDefaultInstance().parseFrom(content);
    }

    /**
     * A missing header gives resultCode -1; otherwise the header text is parsed as an integer.
     */
    @Override
    protected boolean reponseFoundError(HttpResponse response) {
        responseOk = false;
        String value = getHeader(response, "x-pim-auth-failed-result-code");
        responseCode = response.getStatusLine().getStatusCode();
        resultCode = value == null ? -1 : Integer.valueOf(value);
        logger.debug("sync#surfingAuthError responseCode:%s resultCode:%s", responseCode, resultCode);
        return true;
    }

    public boolean isResponseOk() {
        return responseOk;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public int getResultCode() {
        return resultCode;
    }
}
