package com.britero.pim.share.listener;

/**
 * Callback that receives a single result of type T.
 */
public interface SyncCallbackListener<T> {

  void callback(T t);

}
