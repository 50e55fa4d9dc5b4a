/*
 * Sends the device registration request as a single step. It posts a protobuf DeviceSignRequest
 * holding the IMSI, through a DeviceSignCommand, to the device sign URL taken from the session
 * environment, and ignores the response.
 */
package com.britero.synclib.proto.impl;

import com.britero.synclib.proto.CancelListener;
import com.britero.synclib.proto.Session;
import com.britero.synclib.proto.SyncStepListener;
import com.britero.synclib.proto.executer.Packet;
import com.britero.synclib.proto.executer.command.CommandAdapter;
import com.britero.synclib.proto.executer.command.DeviceSignCommand;
import com.galdador.foundation.net.HttpTemplateFactory;

import dalvavex.proto.message.DeviceSignProto;

/**
 * 终端注册
 * 
 */
public class DeviceSignStep extends BaseStep {


    protected DeviceSignStep(HttpTemplateFactory httpTemplateFactory) {
        super(httpTemplateFactory);
    }

    @Override
    protected void doExecute(Session session, SyncStepListener syncStepListener) throws Exception {
        final Packet packet = new Packet(Packet.MethodType.POST, session.getEnvironment().getDeviceSignUrl());
        DeviceSignCommand command = new DeviceSignCommand(syncManager, getHttpTemplate(), packet);
        command.setAdapter(new CommandAdapter<DeviceSignProto.DeviceSignRequest, Object>() {
            @Override
            public DeviceSignProto.DeviceSignRequest prepare() {
                return DeviceSignProto.DeviceSignRequest.newBuilder().setDeviceId(androidDeviceManager.getImsi()).build();
            }

            // Both completion callbacks discard what they receive, so success means only that
            // execute returned without throwing.
            @Override
            public void onComplete(Object object) {
                //do nothing
            }

            @Override
            public void onComplete(byte[] bs) {
                //do nothing
            }

        });
        // This listener always answers false, so the command is never cancelled through it; the
        // flow checks session cancellation only between steps.
        command.execute(new CancelListener() {
            @Override
            public boolean cancel() {
                return false;
            }
        });
    }
}
