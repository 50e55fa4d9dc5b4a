/*
 * Declares looking for an UpgradeItem, checking whether it can be applied, applying it, and a
 * boot-time entry point that takes a Closure.
 */
package com.evlevio.pim.manager;

import android.content.Context;

import com.evlevio.pim.model.UpgradeItem;
import com.galdador.foundation.lang.Closure;

public interface UpgradeManager {

    UpgradeItem checkUpgrade() throws Exception;

    boolean canUpgrade(UpgradeItem otaItem);

    void upgrade(Context context, UpgradeItem otaItem) throws Exception;

    void upgradeOnDeviceBoot(Context context, boolean doesntShowOnBootAndIgnore, Closure afterUpgradeAction);
}
