/*
 * Downloads the server's contact groups in one request. run() copies the group ids from the server
 * data summary and, when there are any, asks for those groups with no contacts and no name card,
 * then writes the response to local storage. With no group ids nothing is requested, and run()
 * still returns true.
 */
package com.britero.synclib.sync.future;

import com.britero.synclib.sync.model.SyncCache;
import com.britero.synclib.sync.model.SyncResponse;

import dalvavex.proto.message.SyncDownloadContactProto;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class DownloadGroupFuture extends SyncFuture {
    private Map<String, String> groupMapping = new HashMap<String, String>();

    public DownloadGroupFuture(FutureManagerFactory futureManagerFactory, SyncCache cache) {
        super(futureManagerFactory, cache);
    }

    @Override
    protected boolean run() throws Exception {
        final Set<Integer> groupSummary = new HashSet<Integer>();
        groupSummary.addAll(getServerDataSummary().getGroups());

        if (groupSummary.size() > 0) {
            new SyncStepExecuter<SyncDownloadContactProto.SyncDownloadContactResponse>() {
                @Override
                protected SyncResponse<SyncDownloadContactProto.SyncDownloadContactResponse> call() throws Exception {
                    return syncStepManager.downloadContact(groupSummary, null,false);
                }

                @Override
                protected void onResponse(SyncResponse<SyncDownloadContactProto.SyncDownloadContactResponse> response) throws Exception {
                    // Unlike the contact download, the write happens directly in onResponse rather
                    // than in a queued Future.
                    cache.getLocalStorage().write(response.getBody());
                }
            }.execute();
        }

        return true;
    }

    public Map<String, String> getGroupMapping() {
        return groupMapping;
    }
}
