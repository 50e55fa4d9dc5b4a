/*
 * Encodes a QueryClientVersionRequest as protobuf and decodes the response body into a
 * QueryClientVersionResponse for AbstractCommand, which is built without a SyncManager. The
 * encrypt hooks reuse the plain ones, and a boolean flag exposed through isResponseOk sits
 * alongside them.
 */
package com.evlevio.pim.core.api;

import com.evlevio.pim.foundation.lang.model.Packet;
import com.evlevio.pim.foundation.lang.net.HttpTemplate;

import dalvavex.proto.message.QueryClientVersionProto.QueryClientVersionRequest;
import dalvavex.proto.message.QueryClientVersionProto.QueryClientVersionResponse;

import java.io.ByteArrayOutputStream;

import org.apache.http.HttpResponse;

public class QueryClientVersionCommand extends AbstractCommand<QueryClientVersionRequest, QueryClientVersionResponse> {
  /**
   * Set to true when the command is created.
   */
  private boolean responseOk = true;

  public QueryClientVersionCommand(HttpTemplate template, Packet packet) {
    super(template, packet);
  }

  @Override
  protected ByteArrayOutputStream onRequest(QueryClientVersionRequest requestObj) throws Exception {
    ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
    requestObj.writeTo(outputStream);
    return outputStream;
  }

  @Override
  protected QueryClientVersionResponse onResponse(HttpResponse response) throws Exception {
    QueryClientVersionResponse.getDefaultInstance();
    // The whole entity stream is consumed; an empty body parses to a message whose fields all hold
    // their defaults.
    return QueryClientVersionResponse.parseFrom(response.getEntity().getContent());
  }

  @Override
  protected byte[] onEncryptRequest(QueryClientVersionRequest requestObj) throws Exception {
    return onRequest(requestObj).toByteArray();
  }

  @Override
  protected QueryClientVersionResponse onEncryptResponse(HttpResponse response) throws Exception {
    return onResponse(response);
  }

  public boolean isResponseOk() {
    return responseOk;
  }

  @Override
  protected boolean reponseFoundError(HttpResponse response) {
    // No response counts as an error here.
    return false;
  }
}
