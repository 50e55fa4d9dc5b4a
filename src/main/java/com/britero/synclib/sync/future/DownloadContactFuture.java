/*
 * Downloads server contacts and the user's own name card. run() copies the contact ids from the
 * server data summary and hands them one by one to a SplitPackageBuilder. For each package it
 * sends a download request through SyncStepExecuter and queues a Future that writes the response
 * to local storage, and run() waits on all of these before returning. When there are no contact
 * ids but the name card still needs downloading, one request without ids is sent and its response
 * is saved as the name card.
 */
package com.britero.synclib.sync.future;

import com.britero.synclib.proto.SplitPackageBuilder;
import com.britero.synclib.proto.model.SyncItem;
import com.britero.synclib.sync.SyncStat;
import com.britero.synclib.sync.model.SyncCache;
import com.britero.synclib.sync.model.SyncResponse;

import dalvavex.proto.message.SyncDownloadContactProto;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;

public class DownloadContactFuture extends SyncFuture {

    public DownloadContactFuture(FutureManagerFactory futureManagerFactory, SyncCache cache) {
        super(futureManagerFactory, cache);
    }

    /**
     * Shared between each package's call() and onResponse(): call() sets it, and the matching
     * onResponse() reads it to decide whether to save the name card.
     */
    private boolean isDownLoadNameCard = false;

    @Override
    protected boolean run() throws Exception {
        // A copy of the server ids; next() drains this set and leaves the summary's own collection
        // untouched.
        final Set<Integer> contactSummary = new HashSet<Integer>();
        contactSummary.addAll(getServerDataSummary().getContacts());

        final List<Future<Boolean>> futures = new ArrayList<Future<Boolean>>();

        if (contactSummary.size() > 0) {
            new SplitPackageBuilder<SyncItem<SyncItem.SyncType>>(null) {
                @Override
                protected SyncItem<SyncItem.SyncType> next() {
                    // Each call removes one id and wraps it as a CONTACT item, and returns null
                    // once the set is empty. A HashSet has no fixed order, so which ids land in
                    // which package is not fixed.
                    if (contactSummary.size() > 0) {
                        Iterator<Integer> iter = contactSummary.iterator();
                        if (iter.hasNext()) {
                            Integer id = iter.next();
                            iter.remove();
                            return new SyncItem<SyncItem.SyncType>(String.valueOf(id), SyncItem.SyncType.CONTACT);
                        }
                    }
                    return null;
                }

                @Override
                protected boolean forceChangePackage() {
                    return false;
                }

                @Override
                protected void each(final List<SyncItem<SyncItem.SyncType>> lst) {
                    // A cancel skips the remaining packages without sending requests, but writes
                    // already queued are still awaited at the end of run().
                    if (cache.isCancel()) {
                        return;
                    }
                    final Set<Integer> contacts = new HashSet<Integer>();
                    // Ids go back from the item's string form to Integer, and only CONTACT items
                    // are kept; for example, items "5" and "9" become the set {5, 9}.
                    for (SyncItem<SyncItem.SyncType> group : lst) {
                        if (SyncItem.SyncType.CONTACT == group.getValue()) {
                            contacts.add(Integer.valueOf(group.getId()));
                        }
                    }
                    new SyncStepExecuter<SyncDownloadContactProto.SyncDownloadContactResponse>() {
                        @Override
                        protected SyncResponse<SyncDownloadContactProto.SyncDownloadContactResponse> call() throws Exception {
                            //只在第一个分包中下载自己的名片,其他分包不下载
                            if(isFirst()){
                                isDownLoadNameCard = cache.getNameCardSummary().isHasDownloadMycard();
                            }else{
                                isDownLoadNameCard = false;
                            }
                            SyncStat stat = new SyncStat();
                            SyncResponse<SyncDownloadContactProto.SyncDownloadContactResponse> syncResponse = syncStepManager.downloadContact(null, contacts,isDownLoadNameCard);
                            stat.end("downloadContact size:" + contacts.size());
                            return syncResponse;
                        }

                        @Override
                        protected void onResponse(final SyncResponse<SyncDownloadContactProto.SyncDownloadContactResponse> response) throws Exception {
                            // Progress counts this package's size against the server's total
                            // count.
                            cache.notify(SyncCache.SyncNotification.Event.DOWNLOAD_GROUP_CONTACT, lst.size(), cache.getServerDataSummary().getTotalCount());

                            Future<Boolean> future = futureManagerFactory.buildFuture(false, new Callable<Boolean>() {
                                @Override
                                public Boolean call() throws Exception {
                                    writeData();
                                    return true;
                                }

                                private void writeData() throws Exception {
                                    //向数据库添加联系人
                                    cache.getLocalStorage().write(response.getBody());
                                }
                            });
                            //是否需要保存名片
                            if(isDownLoadNameCard){
                                // The name card is saved directly in onResponse, not inside the
                                // queued Future.
                                saveNameCard(response.getBody());
                            }

                            // Collected so that run() can block on every write and see, through
                            // Future.get(), any exception thrown while writing.
                            futures.add(future);
                        }
                    }.execute();
                }
            }.build(2000);
        } else if (cache.getNameCardSummary().isHasDownloadMycard() && !cache.isCancel()) {
            new SyncStepExecuter<SyncDownloadContactProto.SyncDownloadContactResponse>() {
                @Override
                protected SyncResponse<SyncDownloadContactProto.SyncDownloadContactResponse> call() throws Exception {
                    return syncStepManager.downloadContact(null, null,cache.getNameCardSummary().isHasDownloadMycard());
                }

                @Override
                protected void onResponse(SyncResponse<SyncDownloadContactProto.SyncDownloadContactResponse> response) throws Exception {
                    //下载自己的名片并保存
                    saveNameCard(response.getBody());
                }
            }.execute();
        }

        // Blocks until every queued write finishes; a write that failed makes get() throw
        // ExecutionException, which leaves run() with that exception.
        for (Future<Boolean> f : futures) {
            f.get();
        }

        return true;
    }
}
