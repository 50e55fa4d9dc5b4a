/*
 * Abstract base for response contexts; each instance starts with its own non-null ContextConfig,
 * tagged context_config by the Value annotation.
 */
package com.evlevio.pim.core.flow.model;

import com.evlevio.pim.foundation.lang.annotation.Value;
import com.evlevio.pim.foundation.lang.model.ContextConfig;

/**
 * response context
 */
public abstract class OutputContext {

    @Value("context_config")
    public ContextConfig config = new ContextConfig();

}
