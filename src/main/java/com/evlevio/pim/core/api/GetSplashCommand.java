/*
 * Turns a GetSplashRequest into protobuf bytes for AbstractCommand to send, and parses the HTTP
 * response body into a GetSplashResponse. The encrypt hooks reuse the plain onRequest and
 * onResponse, so both paths write and read the same bytes.
 */
package com.evlevio.pim.core.api;

import com.evlevio.pim.core.manager.PluginManager.SyncManager;
import com.evlevio.pim.foundation.lang.model.Packet;
import com.evlevio.pim.foundation.lang.net.HttpTemplate;

import dalvavex.proto.message.GetSplashProto.GetSplashRequest;
import dalvavex.proto.message.GetSplashProto.GetSplashResponse;

import java.io.ByteArrayOutputStream;

import org.apache.http.HttpResponse;

public class GetSplashCommand extends AbstractCommand<GetSplashRequest, GetSplashResponse> {
  /**
   * Starts as true; isResponseOk returns whatever value it holds at the time of the call.
   */
  private boolean responseOk = true;

  public GetSplashCommand(SyncManager syncManager, HttpTemplate template, Packet packet) {
    super(syncManager, template, packet);
  }

  @Override
  protected ByteArrayOutputStream onRequest(GetSplashRequest requestObj) throws Exception {
    ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
    requestObj.writeTo(outputStream);
    return outputStream;
  }

  @Override
  protected GetSplashResponse onResponse(HttpResponse response) throws Exception {
    GetSplashResponse.getDefaultInstance();
    // parseFrom reads the entity stream to its end. Malformed bytes throw
    // InvalidProtocolBufferException, while an empty body yields a response with every field at
    // its default.
    return GetSplashResponse.parseFrom(response.getEntity().getContent());
  }

  @Override
  protected byte[] onEncryptRequest(GetSplashRequest requestObj) throws Exception {
    return onRequest(requestObj).toByteArray();
  }

  @Override
  protected GetSplashResponse onEncryptResponse(HttpResponse response) throws Exception {
    return onResponse(response);
  }

  public boolean isResponseOk() {
    return responseOk;
  }

  @Override
  protected boolean reponseFoundError(HttpResponse response) {
    return false;
  }
}
