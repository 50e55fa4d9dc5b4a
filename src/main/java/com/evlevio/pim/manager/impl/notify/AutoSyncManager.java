/*
 * A notification policy that never posts anything itself: canNotify answers true on every third
 * call, and send is empty.
 */
package com.evlevio.pim.manager.impl.notify;

import com.britero.synclib.manager.SyncManagerFactory;
import com.britero.synclib.proto.SyncFlowFactory;

public class AutoSyncManager extends BaseNotifyManager {

    private int count;

    protected SyncFlowFactory syncFlowFactory = SyncManagerFactory.getInstance().getSyncFlowFactory();

    public AutoSyncManager() {

    }

    @Override
    public boolean canNotify() {
        boolean result = false;
        // The counter belongs to the instance, so the cadence is per object: calls one and two
        // return false, and call three returns true and resets count to 0.
        count++;
        if (count >= 3) {
            count = 0;
            result = true;
        }
        return result;
    }

    @Override
    public void send() {
    }

}
