/*
 * Runs a BackgroudJobContactList through an AsyncTask, either now or after a debounced Handler
 * delay. A job must be set before any run.
 */
package com.galdador.foundation.ui;

import android.os.AsyncTask;
import android.os.Handler;
import android.widget.BaseAdapter;

import com.evlevio.pim.ndk.model.ContactCache;

import java.util.List;

public class BackgroundJobSupportContactList {
    protected BackgroudJobContactList backgroundJob;
    protected final Runnable taskRunner = new Runnable() {

        @Override
        public void run() {
            // Run the contact list job
            JobAdapter adapter = new JobAdapter();
            adapter.execute();
        }
    };

    protected Handler handler = new Handler();
    private BaseAdapter adapter;

    public BackgroundJobSupportContactList(){

    }

    public BackgroundJobSupportContactList(BaseAdapter adapter){
        this.adapter = adapter;
    }

    public void setBackgroundJob(BackgroudJobContactList backgroundJob) {
        this.backgroundJob = backgroundJob;
    }

    public void schedule() {
        schedule(600);
    }

    public void schedule(int delayed) {
        // Cancelling the pending runner before posting collapses repeated calls into one run. For
        // example, three calls 200 ms apart with the default 600 ms delay run once, 600 ms after
        // the last call.
        handler.removeCallbacks(taskRunner);
        handler.postDelayed(taskRunner, delayed);
    }

    public void runImmediately() {
        // Runs on the caller's thread and does not cancel a pending delayed run, so both may
        // execute.
        taskRunner.run();
    }


    protected class JobAdapter extends AsyncTask<Void, Integer, List<ContactCache>> {

        @Override
        protected void onPreExecute() {
            backgroundJob.prepare();
        }

        @Override
        protected List<ContactCache> doInBackground(Void... filters) {
            return backgroundJob.run();
        }

        @Override
        protected void onPostExecute(List<ContactCache> result) {
            // The contact list goes only to the job's onComplete. Updating any list view is left
            // to the job.
            backgroundJob.onComplete(result);
        }
    }
}
