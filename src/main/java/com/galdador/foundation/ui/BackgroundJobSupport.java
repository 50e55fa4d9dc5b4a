/*
 * Runs a BackgroudJob through an AsyncTask, either now or after a debounced Handler delay. The
 * resulting Cursor goes to the job and then to the CursorAdapter, if one was given. A job must be
 * set before any run.
 */
package com.galdador.foundation.ui;

import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Handler;
import android.widget.CursorAdapter;

public class BackgroundJobSupport {
    protected BackgroudJob backgroundJob;
    protected final Runnable taskRunner = new Runnable() {

        @Override
        public void run() {
            // Run the cursor job
            JobAdapter adapter = new JobAdapter();
            // An AsyncTask instance runs only once, so each run builds a new one.
            adapter.execute();
        }
    };

    /**
     * Bound to the Looper of the thread that constructs this object, and delayed runs are posted
     * there.
     */
    protected Handler handler = new Handler();
    private CursorAdapter adapter;

    public BackgroundJobSupport(){

    }

    public BackgroundJobSupport(CursorAdapter adapter){
        this.adapter = adapter;
    }

    public void setBackgroundJob(BackgroudJob backgroundJob) {
        this.backgroundJob = backgroundJob;
    }

    public void schedule() {
        schedule(600);
    }

    public void schedule(int delayed) {
        // Removing the pending runner first collapses repeated calls within the delay into one
        // run, timed from the last call.
        handler.removeCallbacks(taskRunner);
        handler.postDelayed(taskRunner, delayed);
    }

    public void runImmediately() {
        taskRunner.run();
    }


    protected class JobAdapter extends AsyncTask<Void, Integer, Cursor> {

        @Override
        protected void onPreExecute() {
            backgroundJob.prepare();
        }

        @Override
        protected Cursor doInBackground(Void... filters) {
            return backgroundJob.run();
        }

        @Override
        protected void onPostExecute(Cursor result) {
            backgroundJob.onComplete(result);
            if (adapter != null) {
                adapter.changeCursor(result);
            }
        }
    }
}
