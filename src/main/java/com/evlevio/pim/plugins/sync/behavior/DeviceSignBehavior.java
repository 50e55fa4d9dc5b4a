/*
 * Registers this device with the sync platform as one step of a behavior flow. execute builds a
 * protobuf request from the device's identifiers, the client's version, the phone model and the OS
 * release. It posts the request bytes to the device-sign URL taken from the platform config in the
 * input. The reply body is not read and the output has no fields, so a failure shows up only as an
 * exception from httpExecute.
 */
package com.evlevio.pim.plugins.sync.behavior;

import android.os.Build;

import com.evlevio.pim.core.adapter.Device;
import com.evlevio.pim.core.flow.model.InputContext;
import com.evlevio.pim.core.flow.model.OutputContext;
import com.evlevio.pim.foundation.lang.annotation.Value;
import com.evlevio.pim.foundation.lang.utils.DeviceUtils;
import com.evlevio.pim.plugins.sync.PimSyncClient;

import dalvavex.proto.message.GetConfigProto;
import dalvavex.proto.message.NewDeviceSignProto;

public class DeviceSignBehavior extends BaseSyncBehavior<DeviceSignBehavior.DeviceSignBehaviorInput, DeviceSignBehavior.DeviceSignBehaviorOutput> {

	public static class DeviceSignBehaviorInput extends InputContext {

		@Value("sync_type")
		public String syncType;

		@Value("account")
		public String account;

		@Value("password")
		public String password;
		
		/**
		 * Must be non-null, because execute reads the sign URL from it without a check.
		 */
		@Value("platform_config")
		public GetConfigProto.GetConfigResponse platformConfig;

	}

	public static class DeviceSignBehaviorOutput extends OutputContext {

	}

	@Override
	protected DeviceSignBehaviorOutput execute(DeviceSignBehaviorInput input) throws Exception {

		DeviceSignBehaviorOutput output = new DeviceSignBehaviorOutput();

		NewDeviceSignProto.NewDeviceSignRequest newDeviceSignRequest = NewDeviceSignProto.NewDeviceSignRequest.
				newBuilder().
				setImei(DeviceUtils.getMEID(context)).
				setImsi(DeviceUtils.getIMSI(context)).
				setInnerVersion(Device.getPimConnectVersion(context)).
				setMobileModel(Build.MODEL).
				setOsVersion(Build.VERSION.RELEASE).build();

		PimSyncClient.Params newDeviceSignParams = createParams(PimSyncClient.MethodType.POST, input.platformConfig.getNewDeviceSignUrl(), null);
		// The body is the raw protobuf bytes; the false flag matches the other auth steps that
		// post protobuf bodies.
		newDeviceSignParams.setBody(false, newDeviceSignRequest.toByteArray());

		httpExecute(newDeviceSignParams);

		return output;
	}
}
