/*
 * Extends the prepare/complete callback with integer progress updates.
 */
package com.evlevio.pim.core.threadpool;

public interface DownLoadCallback<T> extends ICallback<T>{
    
    void onUpdate(int progress);
}
