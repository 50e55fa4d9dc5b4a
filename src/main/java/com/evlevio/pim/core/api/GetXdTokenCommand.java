/*
 * Encodes a GetXdTokenRequest in protobuf and parses the reply body into a GetXdTokenResponse,
 * supplying these hooks to AbstractCommand. AbstractCommand is built here from only the template
 * and the packet. The encrypt variants delegate to the plain ones.
 */
package com.evlevio.pim.core.api;

import com.evlevio.pim.foundation.lang.model.Packet;
import com.evlevio.pim.foundation.lang.net.HttpTemplate;

import dalvavex.proto.message.GetXdTokenProto.GetXdTokenRequest;
import dalvavex.proto.message.GetXdTokenProto.GetXdTokenResponse;

import java.io.ByteArrayOutputStream;

import org.apache.http.HttpResponse;

public class GetXdTokenCommand extends AbstractCommand<GetXdTokenRequest, GetXdTokenResponse> {
  public GetXdTokenCommand(HttpTemplate template, Packet packet) {
    super(template, packet);
  }

  @Override
  protected ByteArrayOutputStream onRequest(GetXdTokenRequest requestObj) throws Exception {
    ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
    // A fresh buffer is made on each call, so repeated sends of the same request each serialise it
    // anew.
    requestObj.writeTo(outputStream);
    return outputStream;
  }

  @Override
  protected GetXdTokenResponse onResponse(HttpResponse response) throws Exception {
    GetXdTokenResponse.getDefaultInstance();
    return GetXdTokenResponse.parseFrom(response.getEntity().getContent());
  }

  @Override
  protected byte[] onEncryptRequest(GetXdTokenRequest requestObj) throws Exception {
    return onRequest(requestObj).toByteArray();
  }

  @Override
  protected GetXdTokenResponse onEncryptResponse(HttpResponse response) throws Exception {
    return onResponse(response);
  }

  @Override
  protected boolean reponseFoundError(HttpResponse response) {
    // This override treats no response as an error.
    return false;
  }

}
