/*
 * Downloads contact portraits and the user's own name-card portrait. run() copies the ids from the
 * portrait summary's download list, splits them into packages through SplitPackageBuilder and
 * sends one portrait request per package. Each response's write to local storage is queued as a
 * Future, and run() waits on all of them at the end. With no ids, the own-card portrait is fetched
 * alone through downCardPortrait when the name-card summary asks for it.
 */
package com.britero.synclib.sync.future;

import com.britero.synclib.proto.SplitPackageBuilder;
import com.britero.synclib.sync.model.SyncCache;
import com.britero.synclib.sync.model.SyncResponse;

import dalvavex.proto.message.DownloadPortraitProto;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;

public class DownloadPortraitFuture extends SyncFuture {

    public DownloadPortraitFuture(FutureManagerFactory futureManagerFactory, SyncCache cache) {
        super(futureManagerFactory, cache);
    }
    
    /**
     * Set in each package's call() and read by its onResponse(); it is true only for the first
     * package, and only when the name-card summary asks for the own portrait.
     */
    private boolean isDownLoadPortrait = false;

    @Override
    protected boolean run() throws Exception {
        final Set<Integer> downloadList = new HashSet<Integer>();
        // A copy of the cache's list, so next() removing ids does not shrink the list used as the
        // progress total.
        downloadList.addAll(cache.getPortraitSummary().getDownloadList());

        final List<Future<Boolean>> futures = new ArrayList<Future<Boolean>>();

        if (downloadList.size() > 0) {
            new SplitPackageBuilder<Integer>(null) {
                @Override
                protected Integer next() {
                    // Hands out one id per call and returns null once the copy is empty.
                    if (downloadList.size() > 0) {
                        Iterator<Integer> iterator = downloadList.iterator();
                        if (iterator.hasNext()) {
                            Integer integer = iterator.next();
                            iterator.remove();
                            return integer;
                        }
                    }
                    return null;
                }

                @Override
                protected boolean forceChangePackage() {
                    return false;
                }

                @Override
                protected void each(final List<Integer> lst) {
                    new SyncStepExecuter<DownloadPortraitProto.DownloadPortraitResponse>() {
                        @Override
                        protected SyncResponse<DownloadPortraitProto.DownloadPortraitResponse> call() throws Exception {
                            if(cache.getNameCardSummary().isDownloadMycardP() && isFirst()){
                                isDownLoadPortrait = cache.getNameCardSummary().isDownloadMycardP();
                            }else{
                                isDownLoadPortrait = false;
                            }
                            return syncStepManager.downloadPortrait(new HashSet<Integer>(lst),isDownLoadPortrait);
                        }

                        @Override
                        protected void onResponse(final SyncResponse<DownloadPortraitProto.DownloadPortraitResponse> response) throws Exception {
                            // Progress counts this package against the full size of the cache's
                            // download list, for example 5 of 30.
                            cache.notify(SyncCache.SyncNotification.Event.DOWNLOAD_PORTRAIT, lst.size(), cache.getPortraitSummary().getDownloadList().size());

                            Future<Boolean> future = futureManagerFactory.buildFuture(false, new Callable<Boolean>() {
                                @Override
                                public Boolean call() throws Exception {
                                    cache.getLocalStorage().write(response.getBody());
                                    return true;
                                }
                            });

                  		  // The name-card portrait is saved directly in onResponse, while the
                  		  // queued Future writes the contact portraits.
                  		  if(isDownLoadPortrait){
                  			  saveNameCardPortrait(response.getBody());
                  		  }
                            futures.add(future);
                        }
                    }.execute();
                }
            }.build(12);
        } else if (cache.getNameCardSummary().isDownloadMycardP()) {
            new SyncStepExecuter<DownloadPortraitProto.DownloadPortraitResponse>() {
                @Override
                protected SyncResponse<DownloadPortraitProto.DownloadPortraitResponse> call() throws Exception {
                    return syncStepManager.downCardPortrait();
                }

                @Override
                protected void onResponse(SyncResponse<DownloadPortraitProto.DownloadPortraitResponse> response) throws Exception {
                    saveNameCardPortrait(response.getBody());
                }
            }.execute();
        }

        // Waits for every queued portrait write; a failed write makes get() throw, ending run()
        // with that exception.
        for (Future<Boolean> f : futures) {
            f.get();
        }

        return true;
    }
}
