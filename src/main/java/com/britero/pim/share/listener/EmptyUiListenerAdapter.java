/*
 * SyncUiListener with an empty body for every callback, so callers can subclass it and override
 * only the sync UI events they want to handle.
 */
package com.britero.pim.share.listener;

import com.britero.pim.share.model.SyncMetadata;

public class EmptyUiListenerAdapter implements SyncUiListener {
  @Override
  public void onSuccess() {

  }

  @Override
  public void onForceFinish() {

  }

  @Override
  public void onFailure(String message) {

  }

  @Override
  public void onCancel() {

  }

  @Override
  public void onProgress(double current, double max, String message) {

  }

  @Override
  public void onMessage(String message) {

  }

  @Override
  public void onStyleTypeChanges(SyncMetadata.StyleType styleType) {

  }

  @Override
  public void onDataChanged() {

  }

}
