package com.galdador.foundation.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

/**
 * <p>
 * ExpandableListView that supports loading data in the background.
 */
public class FoundationExpandableListView extends ExpandableListView {

    private BackgroundJobSupport backgroundJobSupport;

    public FoundationExpandableListView(Context context) {
        super(context);
    }

    public FoundationExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FoundationExpandableListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public Builder builder() {
        return new Builder();
    }

    /**
     * setAdapter must be called before setBackgroundJob, because the support object is only
     * created in setAdapter.
     */
    public class Builder {
        FoundationExpandableListView instance = FoundationExpandableListView.this;

        public Builder setAdapter(FoundationExpandableListAdapter<?, ?> adapter) {
            instance.setAdapter(adapter);
            // Each setAdapter call builds a new support object, which drops any job set earlier.
            // The loaded cursor reaches only the job's onComplete, as the adapter holds no cursor.
            FoundationExpandableListView.this.backgroundJobSupport = new BackgroundJobSupport();
            return this;
        }

        public Builder setBackgroundJob(BackgroudJob backgroundJob) {
            FoundationExpandableListView.this.backgroundJobSupport.setBackgroundJob(backgroundJob);
            return this;
        }

        public FoundationExpandableListView build() {
            return instance;
        }
    }

    /**
     * Re-query cursor after short delay
     */
    public void schedule() {
        // Does nothing until the Builder's setAdapter has run.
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

    /**
     * Also skipped when no adapter has been set through the Builder.
     */
    public void runImmediately() {
        if (backgroundJobSupport != null) {
            backgroundJobSupport.runImmediately();
        }
    }

}
