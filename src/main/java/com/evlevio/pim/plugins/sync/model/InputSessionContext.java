/*
 * Input-side flow context that carries the platform session and the platform config response,
 * bound to the keys platform_session and platform_config by @Value.
 */
package com.evlevio.pim.plugins.sync.model;

import com.evlevio.pim.core.flow.model.InputContext;
import com.evlevio.pim.foundation.lang.annotation.Value;

import dalvavex.proto.message.GetConfigProto;

public class InputSessionContext extends InputContext {

	@Value("platform_session")
	public PlatformSession platformSession;

	/**
	 * Telecom contacts for platform configuration files
	 */
	@Value("platform_config")
	public GetConfigProto.GetConfigResponse platformConfig;


}
