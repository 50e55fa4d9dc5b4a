/*
 * Holds a single shared instance that initializes SyncManagerFactory with a context and registers
 * the SyncAdapter under its class.
 */
package com.britero.synclib.share;

import android.content.Context;

import com.britero.pim.share.listener.SyncAdapter;
import com.britero.synclib.manager.SyncManagerFactory;

/**
 * 注入到SyncManagerFactory中
 */
public class SyncFactory {

    private static final SyncFactory instance = new SyncFactory();

    public static SyncFactory getInstance() {
        return instance;
    }

    public void initialize(Context context, SyncAdapter syncAdapter) {
        // Only a call made while SyncManagerFactory is uninitialized has effect. Later calls,
        // including ones with a different adapter, are ignored.
        if (!SyncManagerFactory.getInstance().isInitialize()) {
            SyncManagerFactory.getInstance().initialize(context);
            SyncManagerFactory.getInstance().regsterImplementObject(SyncAdapter.class, syncAdapter);
        }
    }
}
