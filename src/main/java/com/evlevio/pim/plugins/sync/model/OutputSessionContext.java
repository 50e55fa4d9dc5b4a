/*
 * Output-side flow context with the same two fields under the same @Value keys, platform_session
 * and platform_config, as InputSessionContext.
 */
package com.evlevio.pim.plugins.sync.model;

import com.evlevio.pim.core.flow.model.OutputContext;
import com.evlevio.pim.foundation.lang.annotation.Value;

import dalvavex.proto.message.GetConfigProto;

public class OutputSessionContext extends OutputContext {

	@Value("platform_session")
	public PlatformSession platformSession;

	@Value("platform_config")
	public GetConfigProto.GetConfigResponse platformConfig;
}
