/*
 * Once authentication has finished, queues the server SMS-count request and blocks on its future,
 * so any failure surfaces from task.
 */
package com.britero.synclib.sync.task;

import com.britero.synclib.proto.model.Auth;
import com.britero.synclib.sync.listener.SyncLauncherListener;

import java.util.concurrent.Future;

public class GetServerSmsCountTask extends AbstractSyncTask {

  public GetServerSmsCountTask(Auth auth, SyncLauncherListener listener) {
    super(auth, listener);
    // Sets the inherited isErrUp flag to true for this task.
    this.isErrUp = true;
  }

  @Override
  protected boolean task() throws Exception {
    futureManagerFactory.clearFutures();
    authIsFinish();
    Future<Boolean> future = futureManagerFactory.buildFuture(futureManagerFactory.createGetServerSmsCount(cache));
    future.get();
    return true;
  }

}
