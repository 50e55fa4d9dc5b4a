/*
 * Merges duplicate address-book contacts in a background job without a dialog and reports the
 * count to an ICallback. prepare and onComplete forward to the callback, so it must not be null.
 * run asks the manager for the ids of merged-away contacts, removes them in one batch and returns
 * how many there were.
 */
package com.evlevio.pim.job;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.AddressBookManager;
import com.evlevio.pim.core.threadpool.BackgroundJob;
import com.evlevio.pim.core.threadpool.ICallback;
import com.evlevio.pim.core.threadpool.model.Runner;

import java.util.List;

/**
 * 无dialog的合并联系人Job
 */
public class MergeContactNoDialogJob implements BackgroundJob<Integer> {

    private AddressBookManager addressBookManager = CoreManagerFactory.getInstance().getAddressBookManager();

    private ICallback callback;

    /**
     * constructor
     *
     * @param callback callback
     */
    public MergeContactNoDialogJob(ICallback callback) {
        this.callback = callback;
    }

    @Override
    public void prepare(Runner.Info info) {
    	callback.prepare();
    }

    @Override
    public Integer run(Runner.Info info) {
        return doMergerContacts();
    }

    /**
     * 合并联系人
     *
     * @return 合并联系人的个数
     */
    private Integer doMergerContacts() {
        // Both filter arguments are null; the returned ids are the contacts to remove after
        // merging, and size is taken before removal so it is still reported when
        // batchRemoveContacts throws.
        List<Long> deleteIds = addressBookManager.mergeContacts(null, null);
        int size = deleteIds.size();
        if (deleteIds.size() > 0) {
            try {
                addressBookManager.batchRemoveContacts(deleteIds);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return size;
    }

    @Override
    public void onComplete(Runner.Info info, Integer result) {
        callback.complete(result);
    }
}
