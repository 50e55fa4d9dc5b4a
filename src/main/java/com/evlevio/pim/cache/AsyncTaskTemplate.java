/*
 * Contract for running a job in the background, then a completion callback.
 */
package com.evlevio.pim.cache;

public interface AsyncTaskTemplate {
    public DefaultAsyncTaskTemplate setTaskJob(AsyncTaskJob taskJob);
    void execute();

    public interface AsyncTaskJob {
        void run() throws Exception;

        void onComplete();
    }
}
