/*
 * Uploads local changes when the account is unchanged, and uses the inherited slow sync when it
 * has changed. An empty address book stops the run with a SyncException before authentication is
 * awaited. The mapping cache is initialised and analysed while the cache's increment-upload flag
 * is set. The contact sync then runs, the flag is cleared, and a final future syncs portraits if
 * enabled and writes mappings.
 */
package com.britero.synclib.sync.task;

import com.britero.synclib.proto.ProgressListener;
import com.britero.synclib.proto.Session;
import com.britero.synclib.proto.model.Auth;
import com.britero.synclib.proto.model.SyncReport;
import com.britero.synclib.sync.exception.SyncException;
import com.britero.synclib.sync.listener.SyncLauncherListener;
import com.britero.synclib.sync.model.SyncCache;

import java.util.Date;
import java.util.concurrent.Callable;

public class IncrementUploadTask extends AbstractSyncTask {

  public IncrementUploadTask(Auth auth, SyncLauncherListener listener) {
    super(auth, listener);
  }

  @Override
  protected boolean task() throws Exception {
    SyncReport syncReport = new SyncReport();
    cache.setSyncReport(syncReport);
    cache.getSyncReport().setSyncMode(Session.SyncMode.INCREMENT_UPLOAD);
    cache.getSyncReport().setSyncStartTime(new Date());
    int contactLength = syncAddressBookManager.getAllContactLength();

    // With 0 local contacts there is nothing to upload, so the task fails instead of falling back
    // to slow sync.
    if(contactLength == 0) {
      throw new SyncException(SyncException.STATUS_CODE_ERROR_CLIENT_CONTACT_NULL);
    }

    authIsFinish();

    if (!cache.isAccountChange()) {
      // The flag stays set through mapping initialisation, analysis and the contact sync, and is
      // cleared only after waitUntilOver.
      cache.setIncrementUploadTask(true);//cache传递参数
      cache.notify(SyncCache.SyncNotification.Event.INIT);

      if(!syncAdapter.enablePortraitSync()){
        // With portrait sync off, contact photos are skipped during analysis.
        syncMappingCacheManager.setAnalysisPhotoOfContact(false);//设置不解析联系人头像
      }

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

      futureManagerFactory.clearFutures();
      // The data map is emptied before the contact sync runs inline.
      cache.getDataMap().clear();
      futureManagerFactory.createSyncContactFuture(cache).call();
      // Queued contact-sync work must end before the flag is cleared and mappings are written.
      futureManagerFactory.waitUntilOver();

      cache.setIncrementUploadTask(false);//cache释放
      futureManagerFactory.buildFuture(new Callable<Boolean>() {

        @Override
        public Boolean call() throws Exception {
          if(syncAdapter.enablePortraitSync()) {//同步头像
            futureManagerFactory.createSyncPortraitFuture(cache).call();
          }
          futureManagerFactory.createWriteMappings(cache).call();//把刚才上传的数据缓存起来
          return true;
        }
      });
      // Waits for the portrait sync and mapping write, so task returns only after both end.
      futureManagerFactory.waitUntilOver();

    } else {
      return slowSyncTask();
    }

    return true;
  }
}
