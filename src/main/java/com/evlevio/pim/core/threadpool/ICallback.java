package com.evlevio.pim.core.threadpool;

/**
 * Callback pair used by jobs such as ClearCacheBackgroundJob: prepare at start, complete with the
 * result.
 */
public interface ICallback<T> {
    
    /**
     * When Start 
     */
    void prepare();
    
    /**
     * when complete
     */
    void complete(T t);
}
