/*
 * Converts an IsOpenMycardShareRequest to protobuf bytes, and an HTTP response body back into an
 * IsOpenMycardShareResponse, as hooks for AbstractCommand, which also receives the SyncManager.
 * Request bytes come from onRequest on both the plain and the encrypt paths, and both response
 * hooks end in the same parseFrom call.
 */
package com.evlevio.pim.core.api;

import com.evlevio.pim.core.manager.PluginManager.SyncManager;
import com.evlevio.pim.foundation.lang.model.Packet;
import com.evlevio.pim.foundation.lang.net.HttpTemplate;

import dalvavex.proto.message.IsopenMycardShareProto.IsOpenMycardShareRequest;
import dalvavex.proto.message.IsopenMycardShareProto.IsOpenMycardShareResponse;

import java.io.ByteArrayOutputStream;

import org.apache.http.HttpResponse;

public class IsOpenMyCardShareCommand extends AbstractCommand<IsOpenMycardShareRequest, IsOpenMycardShareResponse> {
  public IsOpenMyCardShareCommand(SyncManager syncManager, HttpTemplate template, Packet packet) {
    super(syncManager, template, packet);
  }

  @Override
  protected ByteArrayOutputStream onRequest(IsOpenMycardShareRequest requestObj) throws Exception {
    ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
    requestObj.writeTo(outputStream);
    return outputStream;
  }

  @Override
  protected IsOpenMycardShareResponse onResponse(HttpResponse response) throws Exception {
    IsOpenMycardShareResponse.getDefaultInstance();
    return IsOpenMycardShareResponse.parseFrom(response.getEntity().getContent());
  }

  @Override
  protected byte[] onEncryptRequest(IsOpenMycardShareRequest requestObj) throws Exception {
    // Example: a request that serialises to 12 bytes gives a 12-byte array, copied out of the
    // buffer by toByteArray.
    return onRequest(requestObj).toByteArray();
  }

  @Override
  protected IsOpenMycardShareResponse onEncryptResponse(HttpResponse response) throws Exception {
    return onResponse(response);
  }

  @Override
  protected boolean reponseFoundError(HttpResponse response) {
    // Always false, whatever the response.
    return false;
  }
}
