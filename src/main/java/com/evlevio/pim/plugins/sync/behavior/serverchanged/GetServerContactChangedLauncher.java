/*
 * Starts a sync run of the given type, but only when the device reports a network connection;
 * otherwise it returns without any action or error.
 */
package com.evlevio.pim.plugins.sync.behavior.serverchanged;

import android.content.Context;

import com.evlevio.pim.foundation.common.model.sync.SyncParams;
import com.evlevio.pim.foundation.lang.model.contact.SyncMetadata;
import com.evlevio.pim.foundation.lang.net.Connection;
import com.evlevio.pim.plugins.sync.manager.SyncManager;
import com.evlevio.pim.plugins.sync.manager.impl.DefaultSyncManager;

public class GetServerContactChangedLauncher {
    
    /**
     * Used only for the connectivity check.
     */
    private Context context;
    
    public GetServerContactChangedLauncher(Context context) {
        super();
       this.context = context;
    }

    public void launchGetServerChanged(SyncMetadata.SyncType syncType,SyncParams syncParams){
        // With no connection the launch is dropped silently; the caller gets no error.
        if (!Connection.checkConnection(context)) {
            return;
        }
        // A new manager is created for each launch. It builds the executor for `syncType` and runs
        // it with a generation context built from the same type and params.
        SyncManager syncManager =new DefaultSyncManager();
        syncManager.buildSyncExecutor(syncType).run(syncManager.createGenerationContext(syncType, syncParams));
    }
}
