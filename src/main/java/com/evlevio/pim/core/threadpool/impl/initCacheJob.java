/*
 * Runs the one-time contact startup work on a background thread: it populates contacts on first
 * boot, refreshes the contact cache and sets the auto contact sync status to LAUNCHER.
 */
package com.evlevio.pim.core.threadpool.impl;

import com.evlevio.pim.activity.ContactListActivity;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.impl.DefaultAutoContactSyncManager;
import com.evlevio.pim.core.threadpool.BackgroundJob;
import com.evlevio.pim.core.threadpool.model.Runner;

public class initCacheJob implements BackgroundJob {

    /**
     * Static, so after any instance finishes the three steps, later runs in the same process skip
     * them. It is set only after all three steps return, so a throwing step leaves it false.
     */
    private static boolean hasInit;

    @Override
    public void prepare(Runner.Info info) {}

    @Override
    public Object run(Runner.Info info) {
        if (!hasInit) {
            ContactListActivity.firstBootPopulateContacts();
            CoreManagerFactory.getInstance().getCacheManager().updateContact(null);
            CoreManagerFactory.getInstance().getAutoContactSyncManager()
                    .setSyncStatus(DefaultAutoContactSyncManager.Status.LAUNCHER);
            hasInit = true;
        }
        return null;
    }

    @Override
    public void onComplete(Runner.Info info, Object data) {}
}
