package com.britero.pim.share.listener;

/**
 * Callbacks for the start of a sync, its end with a cancel flag, and errors.
 */
public interface SyncListener {

  void onStart();

  void onEnd(boolean isCancel);

  void onError(String error);

}
