/*
 * Runs a full contact download from the server, taking one of two paths. When the account is
 * unchanged and the address book already holds contacts, it builds and analyses the local mapping
 * cache, compares against the server summary, then downloads and writes groups, contacts, optional
 * portraits and mappings. Otherwise downLoadNoCompareTask deletes the default account's contacts
 * and groups and replaces them with the server copy. Work is queued with
 * futureManagerFactory.buildFuture, and each waitUntilOver or Future.get marks a point the next
 * step must not pass early.
 */
package com.britero.synclib.sync.task;

import com.britero.synclib.proto.ProgressListener;
import com.britero.synclib.proto.Session;
import com.britero.synclib.proto.model.Auth;
import com.britero.synclib.proto.model.SyncReport;
import com.britero.synclib.sync.SyncStat;
import com.britero.synclib.sync.listener.SyncLauncherListener;
import com.britero.synclib.sync.model.SyncCache;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;

public class DownloadTask extends AbstractSyncTask {

  /**
   * Every step assigns a fresh SyncStat here before timing itself, so the field holds whichever
   * step's timer was created last.
   */
  private SyncStat syncStat = null;

  public DownloadTask(Auth auth, SyncLauncherListener listener) {
    super(auth, listener);
  }

  @Override
  protected boolean task() throws Exception {
    // A new report replaces any left by an earlier run, so the mode, start time and server count
    // set below describe this run only.
    SyncReport syncReport = new SyncReport();
    cache.setSyncReport(syncReport);
    cache.getSyncReport().setSyncMode(Session.SyncMode.DOWNLOAD);
    cache.getSyncReport().setSyncStartTime(new Date());
    // Mapping cache and queued futures are cleared before anything is queued, so waitUntilOver
    // below does not also wait on work from a previous run.
    syncMappingCacheManager.clear();
    futureManagerFactory.clearFutures();
    // The local contact count is read before authentication finishes; together with the
    // account-change flag it picks the path.
    int contactLength = syncAddressBookManager.getAllContactLength();

    authIsFinish();

    // For example, 0 local contacts or a changed account goes to the no-compare path even when the
    // server holds data.
    if (!cache.isAccountChange() && contactLength > 0) {

      List<Future<Boolean>> futures = new ArrayList<Future<Boolean>>();
      futureManagerFactory.buildFuture(new Callable<Boolean>() {

        @Override
        public Boolean call() throws Exception {
          cache.notify(SyncCache.SyncNotification.Event.INIT);

          // Contact photos are left out of analysis here whatever the portrait setting; portraits
          // are handled by the separate portrait steps.
          syncMappingCacheManager.setAnalysisPhotoOfContact(false);
          syncMappingCacheManager.initalize(new ProgressListener() {

            @Override
            public void onProgress(int size, int total) {
              cache.notify(SyncCache.SyncNotification.Event.MAPPING_INIT, size, total);
            }
          });

          syncMappingCacheManager.analysis(new ProgressListener() {

            @Override
            public void onProgress(int size, int total) {
              cache.notify(SyncCache.SyncNotification.Event.ANALYSIS, size, total);
            }
          });
          return true;
        }
      });
      // Waiting here means mapping initialisation and analysis are over before the portrait
      // summary and the server comparison start.
      futureManagerFactory.waitUntilOver();

      futureManagerFactory.buildFuture(new Callable<Boolean>() {

        @Override
        public Boolean call() throws Exception {
            // The blocking get makes this portrait summary step finish before the server summary
            // comparison below.
            futureManagerFactory.createDownloadPortraitSummaryDisposeFuture(cache).call();// 比较之前
            return true;
        }
      }).get();

      syncStat = new SyncStat();
      // Runs inline on the calling thread rather than through buildFuture.
      futureManagerFactory.createCompareServerSummaryFuture(cache).call();
      syncStat.end("getServerSummary");
      // The server's total count is copied into the report once the comparison has filled the
      // server summary.
      cache.getSyncReport().setServerReceive(cache.getServerDataSummary().getTotalCount());
      futureManagerFactory.waitUntilOver();

      if(syncAdapter.enablePortraitSync()){
        // Portrait sync is queued and then awaited, so portraits are downloaded before the write
        // steps that follow.
        syncAndDownPortraitFuture();//头像同步
        futureManagerFactory.waitUntilOver();
      }

      // One callable runs these steps strictly in order: groups are written before contacts, and
      // mappings are written last, after contacts and portraits.
      futureManagerFactory.buildFuture(new Callable<Boolean>() {

        @Override
        public Boolean call() throws Exception {
          syncStat = new SyncStat();
          futureManagerFactory.createDownloadGroupFuture(cache).call();
          syncStat.end("downloadGroups");

          syncStat = new SyncStat();
          futureManagerFactory.createWriteGroupFuture(cache).call();
          syncStat.end("writeGroups");


          syncStat = new SyncStat();
          futureManagerFactory.createDownloadContactFuture(cache).call();
          syncStat.end("downloadContacts");

          syncStat = new SyncStat();
          futureManagerFactory.createWriteContactFuture(cache).call();
          syncStat.end("writeContacts");

          if(syncAdapter.enablePortraitSync()){
            syncStat = new SyncStat();
            futureManagerFactory.createWritePortraitFuture(cache).call();
            syncStat.end("writePortraits");
          }

          syncStat = new SyncStat();
          futureManagerFactory.createWriteMappings(cache).call();
          syncStat.end("writeMappings");
          return true;
        }
      }).get();

      for (Future<Boolean> f : futures) {
        f.get();
      }

    } else {
      return downLoadNoCompareTask();
    }

    return true;
  }

  /**
   * Replaces the local data without comparison: it records the existing contact ids, fetches the
   * server summary, then deletes old contacts and groups while downloading new ones, and writes
   * contacts, portraits and mappings last.
   */
  private boolean downLoadNoCompareTask() throws Exception {
    List<Future<Boolean>> futures = new ArrayList<Future<Boolean>>();
    // Ids are captured before anything is downloaded or written, so the delete set holds only
    // contacts that existed before this run.
    Set<Long> contactIds = syncDataManager.getAllDefaultContactIds();
    futureManagerFactory.createServerSummaryFuture(cache).call();
    cache.getSyncReport().setServerReceive(cache.getServerDataSummary().getTotalCount());

    if(syncAdapter.enablePortraitSync()){
      syncAndDownPortraitFuture();//头像同步
    }

    // The delete future is kept in this list and awaited at the end.
    futures.add(createDeleteContacts(contactIds));

    futureManagerFactory.buildFuture(new Callable<Boolean>() {

      @Override
      public Boolean call() throws Exception {
        // Groups are deleted inside the same callable and ahead of the group download, so the
        // freshly downloaded groups are not the ones removed.
        deleteGroups();

        syncStat = new SyncStat();
        futureManagerFactory.createDownloadGroupFuture(cache).call();
        syncStat.end("downloadGroups");

        syncStat = new SyncStat();
        futureManagerFactory.createWriteGroupFuture(cache).call();
        syncStat.end("writeGroups");
        return true;
      }
    });

    futureManagerFactory.buildFuture(new Callable<Boolean>() {

      @Override
      public Boolean call() throws Exception {
        syncStat = new SyncStat();
        futureManagerFactory.createDownloadContactFuture(cache).call();
        syncStat.end("downloadContacts");
        return true;
      }
    });

    // Downloads must finish before the write step that follows reads them.
    futureManagerFactory.waitUntilOver();

    futureManagerFactory.buildFuture(new Callable<Boolean>() {

      @Override
      public Boolean call() throws Exception {
        syncStat = new SyncStat();
        futureManagerFactory.createWriteContactFuture(cache).call();
        syncStat.end("updateCacheFiles");

        if(syncAdapter.enablePortraitSync()){
          syncStat = new SyncStat();
          futureManagerFactory.createWritePortraitFuture(cache).call();
          syncStat.end("writePortraits");
        }

        syncStat = new SyncStat();
        futureManagerFactory.createWriteMappings(cache).call();
        syncStat.end("writeMappings");
        return true;
      }
    }).get();

    for (Future<Boolean> f : futures) {
      // Future.get blocks until the deletion ends and rethrows its failure wrapped in an
      // ExecutionException.
      f.get();
    }
    return true;
  }

  /**
   * Only queues the portrait sync and portrait download; each caller decides when to wait for it.
   */
  private void syncAndDownPortraitFuture(){
    futureManagerFactory.buildFuture(new Callable<Boolean>() {

      @Override
      public Boolean call() throws Exception {
        syncStat = new SyncStat();
        futureManagerFactory.createSyncPortraitFuture(cache).call();//同步头像
        syncStat.end("syncPortrait");

        syncStat = new SyncStat();
        futureManagerFactory.createDownloadPortraitFuture(cache).call();//下载头像
        syncStat.end("downloadPortrait");
        return true;
      }
    });
  }

  /**
   * Builds the future that batch-deletes the given contact ids, reporting progress as
   * DELETE_CONTACT events; the caller must call get on it to see completion or failure.
   */
  private Future<Boolean> createDeleteContacts(final Set<Long> contactIds) {
    return futureManagerFactory.buildFuture(false, new Callable<Boolean>() {

      @Override
      public Boolean call() throws Exception {
        syncStat = new SyncStat();
        syncDataManager.batchDeleteContacts(contactIds, new ProgressListener(){

          @Override
          public void onProgress(int size, int total) {
            cache.notify(SyncCache.SyncNotification.Event.DELETE_CONTACT, size, total);
          }}, null);
        syncStat.end("batchDeleteContacts");
        return true;
      }
    });
  }

  /**
   * Runs on whatever thread calls it, deleting the default account's groups and reporting
   * DELETE_GROUP progress.
   */
  private void deleteGroups() {
    syncStat = new SyncStat();
    syncDataManager.batchDeleteGroupsFromDefaultAccount(new ProgressListener() {

      @Override
      public void onProgress(int size, int total) {
        cache.notify(SyncCache.SyncNotification.Event.DELETE_GROUP, size, total);
      }
    });
    syncStat.end("batchDeleteGroupsFromDefaultAccount");
  }

}
