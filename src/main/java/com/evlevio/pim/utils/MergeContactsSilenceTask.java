/*
 * Merges contacts in the address book, deletes the contact ids that the merge returns through the
 * sync library, and passes the number of those ids to a callback. Everything runs synchronously on
 * the calling thread inside execute, which blocks until the merge, the deletion and the callback
 * are done. Cancellation is never requested and progress reports are ignored in both steps.
 */
package com.evlevio.pim.utils;

import com.evlevio.pim.ManagerFactory;
import com.evlevio.pim.manager.AddressBookManager;
import com.britero.synclib.manager.SyncManagerFactory;
import com.britero.synclib.proto.CancelListener;
import com.britero.synclib.proto.ProgressListener;
import com.britero.synclib.proto.manager.SyncDataManager;
import com.galdador.foundation.lang.Closure;

import java.util.Set;

public class MergeContactsSilenceTask {

    private SyncDataManager syncDataManager = SyncManagerFactory.getInstance().getSyncDataManager();

    private Closure<Integer> closure;

    private int mergeCount;

    protected AddressBookManager addressBookManager = ManagerFactory.getInstance().getAddressBookManager();


    public MergeContactsSilenceTask(Closure<Integer> closure) {
        this.closure = closure;
    }

    /**
     * Order matters: the callback reads mergeCount, which only the merge step sets. A zero count
     * means nothing was deleted.
     */
    public void execute() {
        onBeforeExecute();
        onPostExecute();
    }

    private void onBeforeExecute() {
        Set<Long> allMergedContacts = addressBookManager.mergeContacts(new CancelListener() {
            @Override
            public boolean cancel() {
                return false;
            }
        }, new ProgressListener() {
            @Override
            public void onProgress(int current, int total) {
            }
        });
        // Count of ids returned by the merge. The batch delete runs only when it is non-zero, and
        // this count is what the callback receives.
        mergeCount = allMergedContacts.size();
        if (allMergedContacts.size() > 0) {
            syncDataManager.batchDeleteContacts(allMergedContacts, new ProgressListener() {
                @Override
                public void onProgress(int current, int total) {
                }

            }, new CancelListener() {
                @Override
                public boolean cancel() {
                    return false;
                }
            });
        }
    }


    /**
     * Protected so a subclass can change how the count is reported.
     */
    protected void onPostExecute() {
        closure.execute(mergeCount);
    }
}
