/*
 * Posts a DeviceSignProto.DeviceSignRequest in protobuf wire form and ignores the reply body, so
 * only the base class's status check decides success.
 */
package com.britero.synclib.proto.executer.command;

import com.britero.synclib.proto.executer.Packet;
import com.britero.synclib.proto.manager.SyncManager;
import com.galdador.foundation.net.HttpTemplate;

import dalvavex.proto.message.DeviceSignProto;

import java.io.ByteArrayOutputStream;

import org.apache.http.HttpResponse;

public class DeviceSignCommand extends AbstractCommand<DeviceSignProto.DeviceSignRequest, Object> {

    public DeviceSignCommand(SyncManager syncManager,
                             HttpTemplate httpTemplate, Packet packet) {
        super(syncManager, httpTemplate, packet);
    }

    @Override
    protected boolean reponseFoundError(HttpResponse response) {
        // Keeps no error details; the base class still turns a rejected status into its error
        // code.
        return false;
    }

    @Override
    protected ByteArrayOutputStream onRequest(DeviceSignProto.DeviceSignRequest requestProto)
            throws Exception {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        requestProto.writeTo(os);

        return os;
    }

    @Override
    protected Object onResponse(HttpResponse response) throws Exception {
        // The adapter, if set, is completed with null on success.
        return null;
    }
}
