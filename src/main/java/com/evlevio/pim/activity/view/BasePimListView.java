/*
 * A ListView that reloads its cursor in the background on request. scheduleTask posts a message;
 * the handler debounces it and later runs a CursorAsyncTask that calls the supplied PimAsyncTask
 * off the UI thread and swaps the resulting cursor into the adapter. setAsyncTask must be called
 * before the first refresh.
 */
package com.evlevio.pim.activity.view;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ResourceCursorAdapter;

public class BasePimListView extends ListView {

    private static final String LOG_TAG = BasePimListView.class.getName();
    private Context context;
    private PimAsyncTask asyncTask;

    public BasePimListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public void setAsyncTask(PimAsyncTask asyncTask) {
        this.asyncTask = asyncTask;
    }

    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            // Dropping the pending run before reposting means a burst of calls yields one reload,
            // 500 ms after the last call.
            removeCallbacks(taskRunner);
            postDelayed(taskRunner, 500);
        }
    };

    private final Runnable taskRunner = new Runnable() {
        public void run() {
            new CursorAsyncTask().execute();
        }
    };

    /**
     * 构建异步任务。对当前列表进行更新。
     */
    private class CursorAsyncTask extends AsyncTask<Void, Integer, Cursor> {
        @Override
        protected Cursor doInBackground(Void... filters) {
            return asyncTask.runInBackground();
        }

        @Override
        protected void onPostExecute(Cursor result) {
            // The task's callback sees the new cursor before the adapter does.
            asyncTask.onBackgroundTaskComplete(result);
            changeCursor(result);
        }

        private void changeCursor(Cursor cursor) {
            // A null result leaves the current cursor in place.
            if (cursor != null) {
                ListAdapter adapter = getAdapter();
                if (adapter instanceof ResourceCursorAdapter) {
                    ResourceCursorAdapter cursorAdapter = (ResourceCursorAdapter) adapter;
                    if (cursorAdapter.getCursor() != null) {
                        // The old cursor is deactivated before the swap; a BasePimListAdapter then
                        // also moves activity management to the new cursor.
                        cursorAdapter.getCursor().deactivate();
                    }
                    cursorAdapter.changeCursor(cursor);
                }
                invalidate();
            }
        }
    }

    /**
     * 重新刷新该列表. 实际刷新过程是在背景中进行
     */
    public void scheduleTask() {
        handler.sendMessage(new Message());
    }
}
