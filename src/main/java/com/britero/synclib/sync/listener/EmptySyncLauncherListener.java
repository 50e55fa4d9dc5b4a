/*
 * No-op SyncLauncherListener: every callback ignores its arguments and does nothing.
 */
package com.britero.synclib.sync.listener;

import com.britero.synclib.sync.model.SyncProgress;

public class EmptySyncLauncherListener implements SyncLauncherListener {
    @Override
    public void onStart() {

    }

    @Override
    public void onUpdate(SyncProgress progress) {

    }

    @Override
    public void onEnd(boolean success) {

    }
}
