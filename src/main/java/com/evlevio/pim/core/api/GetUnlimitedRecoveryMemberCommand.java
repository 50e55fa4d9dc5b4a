/*
 * Sends an AddGetMemberInfoRequest as protobuf bytes and reads an AddGetMemberInfoResponse back
 * from the HTTP entity, plugging these steps into AbstractCommand along with the SyncManager.
 * onEncryptRequest builds its bytes through onRequest, and onEncryptResponse simply calls
 * onResponse, so the two paths never differ.
 */
package com.evlevio.pim.core.api;

import com.evlevio.pim.core.manager.PluginManager.SyncManager;
import com.evlevio.pim.foundation.lang.model.Packet;
import com.evlevio.pim.foundation.lang.net.HttpTemplate;

import dalvavex.proto.message.AddGetMemberinfoProto.AddGetMemberInfoRequest;
import dalvavex.proto.message.AddGetMemberinfoProto.AddGetMemberInfoResponse;

import java.io.ByteArrayOutputStream;

import org.apache.http.HttpResponse;

public class GetUnlimitedRecoveryMemberCommand extends AbstractCommand<AddGetMemberInfoRequest,AddGetMemberInfoResponse> {
    public GetUnlimitedRecoveryMemberCommand(SyncManager syncManager, HttpTemplate template, Packet packet) {
        // The three arguments go straight to the AbstractCommand constructor; this class keeps no
        // state of its own.
        super(syncManager, template, packet);
    }

    @Override
    protected ByteArrayOutputStream onRequest(AddGetMemberInfoRequest requestObj) throws Exception {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        requestObj.writeTo(outputStream);
        return outputStream;
    }

    @Override
    protected AddGetMemberInfoResponse onResponse(HttpResponse response) throws Exception {
        AddGetMemberInfoResponse.getDefaultInstance();
        // A truncated or malformed body makes parseFrom throw, and this method does not catch the
        // exception.
        return AddGetMemberInfoResponse.parseFrom(response.getEntity().getContent());
    }

    @Override
    protected byte[] onEncryptRequest(AddGetMemberInfoRequest requestObj) throws Exception {
        return onRequest(requestObj).toByteArray();
    }

    @Override
    protected AddGetMemberInfoResponse onEncryptResponse(HttpResponse response) throws Exception {
        return onResponse(response);
    }

    @Override
    protected boolean reponseFoundError(HttpResponse response) {
        return false;
    }
}
