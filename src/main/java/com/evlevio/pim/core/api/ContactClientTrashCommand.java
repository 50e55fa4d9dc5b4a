/*
 * Exchanges a contact trash request and response as plain protobuf bytes with no extra encoding,
 * so the encode and decode hooks only delegate to onRequest and onResponse. It is the one command
 * here built with a SyncManager. Error handling is left entirely to the base class's status
 * mapping, because its failure hook records nothing.
 */
package com.evlevio.pim.core.api;

import com.evlevio.pim.core.manager.PluginManager;
import com.evlevio.pim.foundation.lang.model.Packet;
import com.evlevio.pim.foundation.lang.net.HttpTemplate;

import dalvavex.proto.message.ContactClientTrashProto;

import java.io.ByteArrayOutputStream;

import org.apache.http.HttpResponse;

public class ContactClientTrashCommand extends AbstractCommand<ContactClientTrashProto.ContactClientTrashRequest, ContactClientTrashProto.ContactClientTrashResponse> {
    public ContactClientTrashCommand(PluginManager.SyncManager syncManager, HttpTemplate httpTemplate, Packet packet) {
        super(syncManager, httpTemplate, packet);
    }

    @Override
    protected ByteArrayOutputStream onRequest(ContactClientTrashProto.ContactClientTrashRequest contactClientTrashRequest) throws Exception {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        contactClientTrashRequest.writeTo(byteArrayOutputStream);
        return byteArrayOutputStream;
    }

    @Override
    protected ContactClientTrashProto.ContactClientTrashResponse onResponse(HttpResponse httpResponse) throws Exception {
    	ContactClientTrashProto.ContactClientTrashResponse.getDefaultInstance();
        return ContactClientTrashProto.ContactClientTrashResponse.parseFrom(httpResponse.getEntity().getContent());
    }

    /**
     * The body sent is exactly the protobuf serialization.
     */
    @Override
    protected byte[] onEncryptRequest(ContactClientTrashProto.ContactClientTrashRequest contactClientTrashRequest) throws Exception {
        return onRequest(contactClientTrashRequest).toByteArray();
    }

    @Override
    protected ContactClientTrashProto.ContactClientTrashResponse onEncryptResponse(HttpResponse httpResponse) throws Exception {
        return onResponse(httpResponse);
    }

    /**
     * Records nothing, so after a failed status only getStatusCode and getCode describe the error.
     */
    @Override
    protected boolean reponseFoundError(HttpResponse httpResponse) {
        return false;
    }
}
