/*
 * Serialises a CommentInfoRequest to protobuf and decodes the response entity into a
 * CommentInfoResponse, giving AbstractCommand its request and response hooks and passing it the
 * SyncManager. The encrypt hooks produce and read the same data as the plain ones.
 */
package com.evlevio.pim.core.api;

import com.evlevio.pim.core.manager.PluginManager.SyncManager;
import com.evlevio.pim.foundation.lang.model.Packet;
import com.evlevio.pim.foundation.lang.net.HttpTemplate;

import dalvavex.proto.message.QueryCommentsProto.CommentInfoRequest;
import dalvavex.proto.message.QueryCommentsProto.CommentInfoResponse;

import java.io.ByteArrayOutputStream;

import org.apache.http.HttpResponse;

public class QueryCommentInfoCommand extends AbstractCommand<CommentInfoRequest, CommentInfoResponse> {
  public QueryCommentInfoCommand(SyncManager syncManager, HttpTemplate template, Packet packet) {
    super(syncManager, template, packet);
  }

  @Override
  protected ByteArrayOutputStream onRequest(CommentInfoRequest requestObj) throws Exception {
    ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
    // Fills the buffer with the request's full wire encoding before returning it.
    requestObj.writeTo(outputStream);
    return outputStream;
  }

  @Override
  protected CommentInfoResponse onResponse(HttpResponse response) throws Exception {
    CommentInfoResponse.getDefaultInstance();
    return CommentInfoResponse.parseFrom(response.getEntity().getContent());
  }

  @Override
  protected byte[] onEncryptRequest(CommentInfoRequest requestObj) throws Exception {
    // Copies the buffered bytes into a new array sized to the encoded message.
    return onRequest(requestObj).toByteArray();
  }

  @Override
  protected CommentInfoResponse onEncryptResponse(HttpResponse response) throws Exception {
    return onResponse(response);
  }

  @Override
  protected boolean reponseFoundError(HttpResponse response) {
    // Never flags a response as an error.
    return false;
  }
}
