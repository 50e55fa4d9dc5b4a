/*
 * Lets implementers supply only the background work, because the completion callback does nothing.
 */
package com.evlevio.pim.activity.view;

import android.database.Cursor;

public abstract class PimAsyncTaskAdapter implements PimAsyncTask {

    @Override
    public void onBackgroundTaskComplete(Cursor c) {
    }

    @Override
    public abstract Cursor runInBackground();

}
