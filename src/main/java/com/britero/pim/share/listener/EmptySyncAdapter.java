/*
 * SyncAdapter whose callbacks do nothing, returning no surfing account, so callers can subclass it
 * and override only the methods they need.
 */
package com.britero.pim.share.listener;

import com.britero.pim.share.model.NameAndValue;

public class EmptySyncAdapter implements SyncAdapter {
  @Override
  public void handleException(Exception e) {

  }

  @Override
  public NameAndValue<String> getSurfingAccount() {
    return null;
  }

  @Override
  public void numberOfServerChanges(int total) {

  }

  @Override
  public void numberOfClientChanges(int total) {

  }

  /**
   * Portrait sync stays enabled unless a subclass overrides this.
   */
  @Override
  public boolean enablePortraitSync() {
    return true;
  }

  @Override
  public void serverSmsCount(int count) {

  }

  @Override
  public void serverCalllogCount(int count) {

  }
}
