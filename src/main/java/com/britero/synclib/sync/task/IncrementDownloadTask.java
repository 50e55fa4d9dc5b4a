/*
 * Downloads only server changes when the account is unchanged and the address book already holds
 * contacts; otherwise it falls back to the inherited slow sync. The incremental path initialises
 * the mapping cache and fetches the server summary and increments inline. It then runs group,
 * contact and optional portrait downloads as separate futures, waits for all of them, and writes
 * contacts, portraits and mappings in one blocking future.
 */
package com.britero.synclib.sync.task;

import com.britero.synclib.proto.ProgressListener;
import com.britero.synclib.proto.Session;
import com.britero.synclib.proto.model.Auth;
import com.britero.synclib.proto.model.SyncReport;
import com.britero.synclib.sync.listener.SyncLauncherListener;
import com.britero.synclib.sync.model.SyncCache;

import java.util.Date;
import java.util.concurrent.Callable;

public class IncrementDownloadTask extends AbstractSyncTask {

  public IncrementDownloadTask(Auth auth, SyncLauncherListener listener) {
    super(auth, listener);
  }

  @Override
  protected boolean task() throws Exception {
    SyncReport syncReport = new SyncReport();
    cache.setSyncReport(syncReport);
    cache.getSyncReport().setSyncMode(Session.SyncMode.INCREMENT_DOWNLOAD);
    cache.getSyncReport().setSyncStartTime(new Date());
    // Authentication is awaited before the local contact count is read, the reverse of the order
    // in the full download task.
    authIsFinish();
    int contactLength = syncAddressBookManager.getAllContactLength();
    // Zero local contacts or a changed account sends the run to slowSyncTask instead.
    if (!cache.isAccountChange() && contactLength > 0) {
      cache.notify(SyncCache.SyncNotification.Event.INIT);
      syncMappingCacheManager.initalize(new ProgressListener() {

        @Override
        public void onProgress(int size, int total) {
          cache.notify(SyncCache.SyncNotification.Event.MAPPING_INIT, size, total);
        }
      });

      futureManagerFactory.clearFutures();
      // The data map is emptied before the increment download fills it for this run.
      cache.getDataMap().clear();
      // Both calls run inline in this order: the summary is fetched before the increments.
      futureManagerFactory.createServerSummaryFuture(cache).call();
      futureManagerFactory.createIncrementDownloadFuture(cache).call();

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

      if(syncAdapter.enablePortraitSync()) {
        futureManagerFactory.buildFuture(new Callable<Boolean>() {
          @Override
          public Boolean call() throws Exception {
            futureManagerFactory.createSyncPortraitFuture(cache).call();
            futureManagerFactory.createDownloadPortraitFuture(cache).call();
            return true;
          }
        });
      }
      // All queued downloads must end before the write step starts.
      futureManagerFactory.waitUntilOver();

      // Writes run in sequence inside one callable, with mappings last, and get blocks until they
      // finish.
      futureManagerFactory.buildFuture(new Callable<Boolean>() {

        @Override
        public Boolean call() throws Exception {
          futureManagerFactory.createWriteContactFuture(cache).call();
          futureManagerFactory.createWritePortraitFuture(cache).call();
          futureManagerFactory.createWriteMappings(cache).call();
          return true;
        }
      }).get();

    } else {
      return slowSyncTask();
    }

    return true;
  }
}
