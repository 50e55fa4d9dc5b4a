/*
 * Serialises a LogoutRequest with protobuf and parses the HTTP response entity into a
 * LogoutResponse, as hooks for an AbstractCommand built from the template and the packet alone.
 */
package com.evlevio.pim.core.api;

import com.evlevio.pim.foundation.lang.model.Packet;
import com.evlevio.pim.foundation.lang.net.HttpTemplate;

import dalvavex.proto.message.LogoutProto.LogoutRequest;
import dalvavex.proto.message.LogoutProto.LogoutResponse;

import java.io.ByteArrayOutputStream;

import org.apache.http.HttpResponse;

public class LogOutCommand extends AbstractCommand<LogoutRequest, LogoutResponse> {
  public LogOutCommand(HttpTemplate template, Packet packet) {
    super(template, packet);
  }

  @Override
  protected ByteArrayOutputStream onRequest(LogoutRequest requestObj) throws Exception {
    ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
    // The request is written in full before the buffer is returned, so callers see the complete
    // encoding.
    requestObj.writeTo(outputStream);
    return outputStream;
  }

  @Override
  protected LogoutResponse onResponse(HttpResponse response) throws Exception {
    LogoutResponse.getDefaultInstance();
    return LogoutResponse.parseFrom(response.getEntity().getContent());
  }

  @Override
  protected byte[] onEncryptRequest(LogoutRequest requestObj) throws Exception {
    // Produces the same bytes as the unencrypted path; this class applies no transformation.
    return onRequest(requestObj).toByteArray();
  }

  @Override
  protected LogoutResponse onEncryptResponse(HttpResponse response) throws Exception {
    return onResponse(response);
  }

  @Override
  protected boolean reponseFoundError(HttpResponse response) {
    // Reports false for any response.
    return false;
  }
}
