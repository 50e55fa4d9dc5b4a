/*
 * A ListView whose Builder attaches a FoundationListAdapter and a BackgroudJob, after which
 * schedule and runImmediately reload the adapter's cursor in the background. setAdapter must come
 * before setBackgroundJob, because it creates the BackgroundJobSupport that stores the job.
 */
package com.galdador.foundation.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * <p>
 * FoundationListView extends ListView, supports loading data in the background.
 */
public class FoundationListView extends ListView {

    private BackgroundJobSupport backgroundJobSupport;

    public FoundationListView(Context context) {
        super(context);
    }

    public FoundationListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FoundationListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public Builder builder() {
        return new Builder();
    }

    public class Builder {
        /**
         * The builder configures this same view, not a copy, so build just returns it.
         */
        FoundationListView instance = FoundationListView.this;

        public Builder setAdapter(FoundationListAdapter<?, ?> adapter) {
            instance.setAdapter(adapter);
            // Each setAdapter call builds a new support wired to this adapter, so loaded cursors
            // replace the adapter's current one. Any job set earlier is dropped.
            FoundationListView.this.backgroundJobSupport = new BackgroundJobSupport(adapter);
            return this;
        }

        public Builder setBackgroundJob(BackgroudJob backgroundJob) {
            FoundationListView.this.backgroundJobSupport.setBackgroundJob(backgroundJob);
            return this;
        }

        public FoundationListView build() {
            return instance;
        }
    }

    /**
     * Re-query cursor after short delay
     */
    public void schedule() {
        // Before setAdapter there is no support object, and these calls do nothing.
        if (backgroundJobSupport != null) {
            backgroundJobSupport.schedule(600);
        }
    }
    /**
     * Re-query cursor after the given delay
     */
    public void schedule(int delayed) {
        if (backgroundJobSupport != null) {
            backgroundJobSupport.schedule(delayed);
        }
    }

    public void runImmediately() {
        if (backgroundJobSupport != null) {
            backgroundJobSupport.runImmediately();
        }
    }

}
