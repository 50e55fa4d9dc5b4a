/*
 * Runs one AsyncTaskJob through a Handler and an Android AsyncTask. execute posts a Runnable to
 * the Handler, and that Runnable starts a fresh AsyncTaskAdapter. The adapter calls the job's run
 * on a worker thread, then its onComplete on the UI thread. setTaskJob must have stored a job
 * before the posted Runnable runs.
 */
package com.evlevio.pim.cache;

import android.os.AsyncTask;
import android.os.Handler;

import com.evlevio.pim.exception.AsyncTaskTemplateException;

public class DefaultAsyncTaskTemplate implements AsyncTaskTemplate {
    private AsyncTaskJob taskJob;
    /**
     * The no-argument Handler binds to the Looper of the thread that builds this object, so the
     * template must be built on a Looper thread.
     */
    private Handler handler = new Handler();
    private Runnable runnable = new Runnable() {

        public void run() {
            new AsyncTaskAdapter().execute();
        }
    };

    public DefaultAsyncTaskTemplate setTaskJob(AsyncTaskJob taskJob) {
        this.taskJob = taskJob;
        return this;
    }

    public void execute() {
        // Removing any pending post first means several execute calls before the Handler runs
        // collapse into one task run.
        handler.removeCallbacks(runnable);
        handler.post(runnable);
    }

    private class AsyncTaskAdapter extends AsyncTask {

        @Override
        protected Object doInBackground(Object... params) {
            try {
                taskJob.run();
            } catch (Exception e) {
                // The wrapper carries the caught exception's message and that exception's own
                // cause. Because doInBackground then ends abnormally, onPostExecute and onComplete
                // are not reached.
                throw new AsyncTaskTemplateException(e.getMessage(), e.getCause());
            }
            return null;
        }

        @Override
        protected void onPostExecute(Object result) {
            taskJob.onComplete();
        }
    }
}
