/*
 * Runs a whole sync flow and exposes cancelling it and dropping its session.
 */
package com.britero.synclib.proto;

public interface SyncFlow {

    void execute(SyncStepListener syncStepListener);
    void cancelFlow(boolean flag);
    void destrySession();
    boolean isCancel();

}
