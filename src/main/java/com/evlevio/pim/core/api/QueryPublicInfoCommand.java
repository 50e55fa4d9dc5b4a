/*
 * Serialises a QueryPublicInfoRequest to protobuf and parses the response entity into a
 * QueryPublicInfoResponse. These hooks are supplied to an AbstractCommand built from the template
 * and the packet. Both encrypt variants reuse the plain hooks.
 */
package com.evlevio.pim.core.api;

import com.evlevio.pim.foundation.lang.model.Packet;
import com.evlevio.pim.foundation.lang.net.HttpTemplate;

import dalvavex.proto.message.QueryPublicInfoProto.QueryPublicInfoRequest;
import dalvavex.proto.message.QueryPublicInfoProto.QueryPublicInfoResponse;

import java.io.ByteArrayOutputStream;

import org.apache.http.HttpResponse;

public class QueryPublicInfoCommand
    extends AbstractCommand<QueryPublicInfoRequest, QueryPublicInfoResponse> {

  public QueryPublicInfoCommand(HttpTemplate template, Packet packet) {
    super(template, packet);

  }

  @Override
  protected ByteArrayOutputStream onRequest(QueryPublicInfoRequest requestObj) throws Exception {
    ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
    requestObj.writeTo(outputStream);
    // Each call allocates its own buffer, so no bytes are shared between requests.
    return outputStream;
  }

  @Override
  protected QueryPublicInfoResponse onResponse(HttpResponse response) throws Exception {
    QueryPublicInfoResponse.getDefaultInstance();
    return QueryPublicInfoResponse.parseFrom(response.getEntity().getContent());
  }

  @Override
  protected byte[] onEncryptRequest(QueryPublicInfoRequest requestObj) throws Exception {
    // Gives the same wire bytes as onRequest, copied into an array of exactly that size.
    return onRequest(requestObj).toByteArray();
  }

  @Override
  protected QueryPublicInfoResponse onEncryptResponse(HttpResponse response) throws Exception {
    return onResponse(response);
  }

  @Override
  protected boolean reponseFoundError(HttpResponse response) {
    // Returns false for every response.
    return false;
  }
}
