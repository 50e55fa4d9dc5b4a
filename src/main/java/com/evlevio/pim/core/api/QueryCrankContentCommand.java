/*
 * Encodes a ComplaintQueryRequest with protobuf and parses the reply body into a
 * ComplaintQueryResponse, as hooks for an AbstractCommand built from the template and the packet.
 * onEncryptRequest and onEncryptResponse delegate to onRequest and onResponse without change.
 */
package com.evlevio.pim.core.api;

import com.evlevio.pim.foundation.lang.model.Packet;
import com.evlevio.pim.foundation.lang.net.HttpTemplate;

import dalvavex.proto.message.ComplaintQueryProto.ComplaintQueryRequest;
import dalvavex.proto.message.ComplaintQueryProto.ComplaintQueryResponse;

import java.io.ByteArrayOutputStream;

import org.apache.http.HttpResponse;

public class QueryCrankContentCommand extends AbstractCommand<ComplaintQueryRequest, ComplaintQueryResponse> {

  public QueryCrankContentCommand(HttpTemplate template, Packet packet) {
    super(template, packet);
  }

  @Override
  protected ByteArrayOutputStream onRequest(ComplaintQueryRequest requestObj) throws Exception {
    ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
    requestObj.writeTo(outputStream);
    return outputStream;
  }

  @Override
  protected ComplaintQueryResponse onResponse(HttpResponse response) throws Exception {
    ComplaintQueryResponse.getDefaultInstance();
    // Reads the entity stream to its end; an empty body gives a response with default field
    // values.
    return ComplaintQueryResponse.parseFrom(response.getEntity().getContent());
  }

  @Override
  protected byte[] onEncryptRequest(ComplaintQueryRequest requestObj) throws Exception {

    // Example: a 30-byte encoding yields a 30-byte array.
    return onRequest(requestObj).toByteArray();
  }

  @Override
  protected ComplaintQueryResponse onEncryptResponse(HttpResponse response) throws Exception {
    return onResponse(response);
  }

  @Override
  protected boolean reponseFoundError(HttpResponse response) {
    // Returns false for any response.
    return false;
  }
}
