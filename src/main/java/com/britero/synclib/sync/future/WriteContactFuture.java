/*
 * Reads the contacts held in local storage and writes them through the data-writing future. The
 * cache's LocalStorage delivers contacts to the listener registered here in lists. Each list is
 * wrapped in a download response and written synchronously by a future from the factory, invoked
 * with call().
 */
package com.britero.synclib.sync.future;

import com.britero.pim.share.model.SyncMetadata;
import com.britero.synclib.sync.exception.SyncException;
import com.britero.synclib.sync.manager.LocalStorage;
import com.britero.synclib.sync.model.SyncCache;

import dalvavex.proto.ContactProto;
import dalvavex.proto.message.SyncDownloadContactProto;

import java.util.List;

public class WriteContactFuture extends SyncFuture {

    public WriteContactFuture(FutureManagerFactory futureManagerFactory, final SyncCache syncCache) {
        super(futureManagerFactory, syncCache);
    }

    @Override
    protected boolean run() throws Exception {
        cache.getLocalStorage().read(SyncMetadata.DataType.CONTACT, new LocalStorage.Listener<ContactProto.Contact>() {
            @Override
            public void read(List<ContactProto.Contact> datas) {
                // A list delivered after the sync is cancelled is dropped without being written.
                if (!cache.isCancel()) {
                    SyncDownloadContactProto.SyncDownloadContactResponse.Builder response = SyncDownloadContactProto.SyncDownloadContactResponse.newBuilder();
                    response.addAllContact(datas);
                    try {
                        futureManagerFactory.createWriteDataFuture(cache, response.build()).call();
                    } catch (Exception e) {
                        // Any failure in the nested write becomes a SyncException carrying only
                        // the add-contact status code, so the original exception is not passed on.
                        throw new SyncException(SyncException.STATUS_CODE_ERROR_ADD_CONTACT);
                    }
                }
            }
        });
        // The result is true whether or not any list was delivered or written.
        return true;
    }
}
