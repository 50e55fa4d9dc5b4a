/*
 * Declares one accessor that returns a PlatformConfig object.
 */
package com.evlevio.pim.core.manager;

import com.evlevio.pim.core.model.PlatformConfig;

public interface PlatformConfigManager {

    public PlatformConfig  getGetConfig();

}
