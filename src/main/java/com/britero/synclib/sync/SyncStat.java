/*
 * Times one step: construction records the start, and end() records the finish and logs the span
 * under the given action label, for example "downloadContact size:3".
 */
package com.britero.synclib.sync;

import com.britero.synclib.manager.PimLogger;
import com.britero.synclib.proto.model.Stat;

/**
 * 同步执行耗时统计工具类
 *
 */
public class SyncStat {

    private static final PimLogger logger = new PimLogger(SyncStat.class);

    private Stat.Time time;

    public SyncStat() {
        time = new Stat.Time();
        time.setStart();
    }

    public void end(String action) {
        time.setEnd();
        logger.debug("stat#" + action + " time:%0ms", time.getTimespan());
    }

}
