/*
 * Declares upgrade checks: checkUpgrade returns an UpgradeItem, which a caller can then pass to
 * the canUpgrade overload.
 */
package com.evlevio.pim.core.manager;

import com.evlevio.pim.foundation.common.model.sync.UpgradeItem;

public interface VersionUpdateManager {

    String getPimConnectVersion();

    boolean canUpgrade();

    boolean canUpgrade(UpgradeItem versionItem);


    UpgradeItem checkUpgrade();
}
