/*
 * Rebuilds sync state from scratch. It first clears the mapping cache and data map, then runs the
 * slow-sync step inline. Group, contact and optional portrait downloads run as separate futures,
 * and the task waits for all of them. A single blocking future then writes contacts, portraits and
 * mappings, in that order.
 */
package com.britero.synclib.sync.task;

import com.britero.synclib.proto.Session;
import com.britero.synclib.proto.model.Auth;
import com.britero.synclib.proto.model.Stat;
import com.britero.synclib.proto.model.SyncReport;
import com.britero.synclib.sync.listener.SyncLauncherListener;

import java.util.Date;
import java.util.concurrent.Callable;

public class SlowSyncTask extends AbstractSyncTask {

  public SlowSyncTask(Auth auth, SyncLauncherListener listener) {
    super(auth, listener);
  }

  @Override
  protected boolean task() throws Exception {
    SyncReport syncReport = new SyncReport();
    cache.setSyncReport(syncReport);
    cache.getSyncReport().setSyncMode(Session.SyncMode.SLOW_SYNC);
    cache.getSyncReport().setSyncStartTime(new Date());
    // Both caches are cleared before the slow-sync step, so it starts with no earlier mappings or
    // data.
    syncMappingCacheManager.clear();
    cache.getDataMap().clear();
    authIsFinish();

    futureManagerFactory.createSlowSyncFuture(cache).call();

    futureManagerFactory.buildFuture(new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        futureManagerFactory.createDownloadGroupFuture(cache).call();
        futureManagerFactory.createWriteGroupFuture(cache).call();
        return true;
      }
    });

    futureManagerFactory.buildFuture(new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        futureManagerFactory.createDownloadContactFuture(cache).call();
        return true;
      }
    });

    // 同步头像，并下载
    if(syncAdapter.enablePortraitSync()) {

      futureManagerFactory.buildFuture(new Callable<Boolean>() {
        @Override
        public Boolean call() throws Exception {
          Stat.Time stat = new Stat.Time();
          stat.setStart();
          futureManagerFactory.createSyncPortraitFuture(cache).call();
          futureManagerFactory.createDownloadPortraitFuture(cache).call();
          stat.setEnd();
          // Logs how long the portrait sync and portrait download took together.
          logger.debug("stat#syncPortraitAndDownloadPortrait %0", stat.getTimespan());
          return true;
        }
      });
    }

    // All downloads must finish before the write step below.
    futureManagerFactory.waitUntilOver();

    futureManagerFactory.buildFuture(new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {

        futureManagerFactory.createWriteContactFuture(cache).call();
        futureManagerFactory.createWritePortraitFuture(cache).call();
        futureManagerFactory.createWriteMappings(cache).call();
        return true;
      }
    }).get();

    return true;
  }
}
