/*
 * Callback that a contact transfer polls for cancellation and notifies with totals and success
 * counts.
 */
package com.evlevio.pim.foundation.lang;

public interface ContactTransferCallback {
    boolean isCanceled();
    
    void onSuccess(int successCount, int current);

    void setTotal(int importCount);
}
