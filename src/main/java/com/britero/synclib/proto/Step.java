/*
 * One sync operation, run against a shared Session; it may throw.
 */
package com.britero.synclib.proto;

public interface Step {

    void execute(Session session, SyncStepListener syncStepListener) throws Exception;

}
