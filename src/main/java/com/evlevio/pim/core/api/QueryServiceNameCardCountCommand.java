/*
 * Encodes a CuMycardCountRequest in protobuf and decodes the HTTP reply into a
 * CuMycardCountResponse, as hooks for AbstractCommand, which also receives the SyncManager. The
 * encrypt request hook wraps onRequest and the encrypt response hook forwards to onResponse, so
 * both paths behave the same.
 */
package com.evlevio.pim.core.api;

import com.evlevio.pim.core.manager.PluginManager.SyncManager;
import com.evlevio.pim.foundation.lang.model.Packet;
import com.evlevio.pim.foundation.lang.net.HttpTemplate;

import dalvavex.proto.message.CuMycardCountProto.CuMycardCountRequest;
import dalvavex.proto.message.CuMycardCountProto.CuMycardCountResponse;

import java.io.ByteArrayOutputStream;

import org.apache.http.HttpResponse;

public class QueryServiceNameCardCountCommand  extends AbstractCommand<CuMycardCountRequest,CuMycardCountResponse> {
    public QueryServiceNameCardCountCommand(SyncManager syncManager,HttpTemplate template,Packet packet) {
        // All three arguments pass straight to the AbstractCommand constructor; no state is kept
        // here.
        super(syncManager,template,packet);
    }

    @Override
    protected ByteArrayOutputStream onRequest(CuMycardCountRequest requestObj) throws Exception {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        requestObj.writeTo(outputStream);
        return outputStream;
    }

    @Override
    protected CuMycardCountResponse onResponse(HttpResponse response) throws Exception {
        CuMycardCountResponse.getDefaultInstance();
        // The entity stream is read to its end; bad bytes throw InvalidProtocolBufferException.
        return CuMycardCountResponse.parseFrom(response.getEntity().getContent());
    }

    @Override
    protected byte[] onEncryptRequest(CuMycardCountRequest requestObj) throws Exception {
        return onRequest(requestObj).toByteArray();
    }

    @Override
    protected CuMycardCountResponse onEncryptResponse(HttpResponse response) throws Exception {
        return onResponse(response);
    }

    @Override
    protected boolean reponseFoundError(HttpResponse response) {
        // Always returns false.
        return false;
    }

}
