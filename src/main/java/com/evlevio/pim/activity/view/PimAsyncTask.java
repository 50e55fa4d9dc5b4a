package com.evlevio.pim.activity.view;

import android.database.Cursor;

/**
 * A background query that returns a Cursor, followed by a callback that receives that cursor.
 */
public interface PimAsyncTask {

    /**
     * <p>
     * Runs on the background thread. Should perform long-running operations.
     */
    public Cursor runInBackground();

    /**
     * <p>
     * Called with the cursor returned by {@link #runInBackground}.
     * 
     * @param c  The cursor produced in the background
     */
    public void onBackgroundTaskComplete(Cursor c);
}
