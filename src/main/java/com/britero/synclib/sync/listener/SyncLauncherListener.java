/*
 * Callbacks for a sync run: start, SyncProgress updates, and an end carrying a success flag.
 */
package com.britero.synclib.sync.listener;

import com.britero.synclib.sync.model.SyncProgress;

public interface SyncLauncherListener {
    void onStart();

    void onUpdate(SyncProgress progress);

    void onEnd(boolean success);
}
