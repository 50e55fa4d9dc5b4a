/*
 * Callbacks for a snapshot pass that report group and contact counts.
 */
package com.britero.synclib.sync.listener;

public interface SyncSnapshotListener {
    void onStart();

    void onProgress(int group, int contact);

    void onFinish();

    void onRead(int groupSize, int contactSize);
}
