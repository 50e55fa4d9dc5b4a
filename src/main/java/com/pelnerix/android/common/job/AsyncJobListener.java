/*
 * Callback that AsyncJob.notifyObserver calls with an event number and the job.
 */
package com.pelnerix.android.common.job;

public interface AsyncJobListener {

    void update(int flags, AsyncJob job);

}
