/*
 * Serialises a GetSysMsgRequest with protobuf and decodes the response entity into a
 * GetSysMsgResponse, as hooks for AbstractCommand, which is also given the SyncManager. Both
 * encrypt hooks forward to the plain hooks unchanged.
 */
package com.evlevio.pim.core.api;

import com.evlevio.pim.core.manager.PluginManager.SyncManager;
import com.evlevio.pim.foundation.lang.model.Packet;
import com.evlevio.pim.foundation.lang.net.HttpTemplate;

import dalvavex.proto.message.GetSysMsgProto.GetSysMsgRequest;
import dalvavex.proto.message.GetSysMsgProto.GetSysMsgResponse;

import java.io.ByteArrayOutputStream;

import org.apache.http.HttpResponse;

public class GetSysMsgCommand extends AbstractCommand<GetSysMsgRequest, GetSysMsgResponse> {

  public GetSysMsgCommand(SyncManager syncManager, HttpTemplate template, Packet packet) {
    super(syncManager, template, packet);
  }

  @Override
  protected ByteArrayOutputStream onRequest(GetSysMsgRequest requestObj) throws Exception {
    ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
    // writeTo streams the message in protobuf wire format into the in-memory buffer, which grows
    // as needed.
    requestObj.writeTo(outputStream);
    return outputStream;
  }

  @Override
  protected GetSysMsgResponse onResponse(HttpResponse response) throws Exception {
    GetSysMsgResponse.getDefaultInstance();
    return GetSysMsgResponse.parseFrom(response.getEntity().getContent());
  }

  @Override
  protected byte[] onEncryptRequest(GetSysMsgRequest requestObj) throws Exception {
    // toByteArray copies the buffer into a new array of exactly the serialised length.
    return onRequest(requestObj).toByteArray();
  }

  @Override
  protected GetSysMsgResponse onEncryptResponse(HttpResponse response) throws Exception {
    return onResponse(response);
  }

  @Override
  protected boolean reponseFoundError(HttpResponse response) {
    // Returns false for every response, so this class itself marks no response as an error.
    return false;
  }
}
