/*
 * Once authentication has finished, queues the server contact-list summary request and blocks on
 * its future, so any failure surfaces from task.
 */
package com.britero.synclib.sync.task;

import com.britero.synclib.proto.model.Auth;
import com.britero.synclib.sync.listener.SyncLauncherListener;

import java.util.concurrent.Future;

public class GetServerContactCountTask extends AbstractSyncTask {

  public GetServerContactCountTask(Auth auth, SyncLauncherListener listener) {
    super(auth, listener);
    // Sets the inherited isErrUp flag to true for this task.
    this.isErrUp = true;
  }

  @Override
  protected boolean task() throws Exception {
    futureManagerFactory.clearFutures();
    authIsFinish();
    Future<Boolean> future = futureManagerFactory.buildFuture(futureManagerFactory.createGetServerContactListSummary(cache));
    future.get();
    return true;
  }

}
