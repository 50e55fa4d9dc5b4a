/*
 * Reads the groups held in local storage and writes each delivered list through a data-writing
 * future from the factory, run synchronously with call(). Unlike the contact writer, no
 * cancellation check is made before each list.
 */
package com.britero.synclib.sync.future;

import com.britero.pim.share.model.SyncMetadata;
import com.britero.synclib.sync.manager.LocalStorage;
import com.britero.synclib.sync.model.SyncCache;

import dalvavex.proto.ContactProto;
import dalvavex.proto.message.SyncDownloadContactProto;

import java.util.List;

public class WriteGroupFuture extends SyncFuture {

    public WriteGroupFuture(FutureManagerFactory futureManagerFactory, final SyncCache syncCache) {
        super(futureManagerFactory, syncCache);
    }

    @Override
    protected boolean run() throws Exception {
        cache.getLocalStorage().read(SyncMetadata.DataType.GROUP, new LocalStorage.Listener<ContactProto.Group>() {
            @Override
            public void read(List<ContactProto.Group> datas) {
                SyncDownloadContactProto.SyncDownloadContactResponse.Builder response = SyncDownloadContactProto.SyncDownloadContactResponse.newBuilder();
                response.addAllGroup(datas);
                try {
                    futureManagerFactory.createWriteDataFuture(cache, response.build()).call();
                } catch (Exception e) {
                    // A failed list is only printed, so later lists are still written and run
                    // still returns true.
                    e.printStackTrace();
                }
            }
        });
        return true;
    }
}
