/*
 * Provides the shared synchronous and asynchronous CRUD layer for one table type, delegating
 * storage to a DatabaseDAOProxy built around the subclass's controller. Each async method wraps
 * its operation in a Runnable and hands it to the shared DBThreadController. When the work
 * finishes, the result is posted to the main looper and delivered to a copy of the registered
 * listener list. Subclasses supply the keyed query, delete, update and insert logic and the
 * cursor-to-bean mapping. parseResult turns any cursor into a bean list and closes it.
 */
package com.velroto.superyellowpage.db.T9.handler;

import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.velroto.superyellowpage.db.T9.DBResultListener;
import com.velroto.superyellowpage.db.T9.DBThreadController;
import com.velroto.superyellowpage.db.T9.DatabaseDAOProxy;
import com.velroto.superyellowpage.db.T9.controller.AbsDBController;

import java.util.ArrayList;
import java.util.List;

public abstract class AbsDBHandler<T>
{

    public static final String QUERY_ALL = "QUERYALL";
    protected Context mContext;

    protected DatabaseDAOProxy<T> mDatabaseDAOProxy;

    protected DBThreadController mDBThreadController;

    /**
     * Listeners are kept in registration order. The callbacks iterate over a clone, so a listener
     * may add or remove listeners from inside its own callback.
     */
    protected ArrayList<DBResultListener> mListener = new ArrayList<DBResultListener>();

    private Handler handler;

    public AbsDBHandler(Context mContext, DBResultListener mDBResultInterface)
    {

        this.mContext = mContext;
        if (mDBResultInterface != null)
            mListener.add(mDBResultInterface);
        // getController() runs here, inside the superclass constructor, before the subclass's
        // field initializers and constructor body. Implementations must build their controller
        // without relying on those, for example through a lazily created field that has no
        // initializer.
        mDatabaseDAOProxy = new DatabaseDAOProxy<T>(mContext, getController());
        mDBThreadController = DBThreadController.getInstrance();
        // Bound to the main looper, so every listener callback runs on the main thread whichever
        // thread the task ran on.
        handler = new Handler(Looper.getMainLooper());
    }

    public long deleteAllExec()
    {
        return deleteExec(null, new String[] {});
    }

    public long deleteExec(String whereClause, String[] whereArgs)
    {
        return mDatabaseDAOProxy.delete(whereClause, whereArgs);
    }

    /**
     * Always returns a non-null list and always closes the cursor. A null or empty cursor yields
     * an empty list, and an exception while reading is printed while the rows read before it are
     * kept.
     */
    protected List<T> parseResult(Cursor cursor)
    {
        List<T> list = new ArrayList<T>();
        try
        {
            if (cursor != null && cursor.getCount() > 0)
            {
                cursor.move(-1);
                while (cursor.moveToNext())
                {
                    // Each row goes through cursorToBean with a null bean, so every row gets a
                    // fresh object.
                    list.add(cursorToBean(cursor, null));
                }
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        } finally
        {
            if (cursor != null)
                cursor.close();
        }
        return list;
    }

    /**
     * Runs the subclass's queryExec for one key off the calling thread and hands the parsed list,
     * which may be empty, to every listener through queryResult.
     */
    class QueryTask implements Runnable
    {
        private String mField;

        public QueryTask(String mTableName)
        {
            this.mField = mTableName;
        }

        @Override
        public void run()
        {
            final List<T> result = parseResult(queryExec(mField));
            handler.post(new Runnable()
            {

                @Override
                public void run()
                {
                    // The clone is taken on the main thread at delivery time, so listeners
                    // registered after the task started still receive this result.
                    ArrayList<DBResultListener> list = (ArrayList<DBResultListener>) getResultListener().clone();
                    for (DBResultListener dbResultListener : list)
                    {
                        if (dbResultListener != null)
                            dbResultListener.queryResult(result);
                    }
                }
            });
        }
    }

    /**
     * Delivers results the same way as QueryTask, but builds the query from a caller-supplied
     * selection through querySync instead of the subclass's keyed queryExec.
     */
    class QueryFromSelectionTask implements Runnable
    {

        private String selection;
        private String[] selectionArgs;

        public QueryFromSelectionTask(String selection, String[] selectionArgs)
        {
            this.selection = selection;
            this.selectionArgs = selectionArgs;
        }

        @Override
        public void run()
        {
            final List<T> result = querySync(selection, selectionArgs);
            handler.post(new Runnable()
            {

                @Override
                public void run()
                {
                    ArrayList<DBResultListener> list = (ArrayList<DBResultListener>) getResultListener().clone();
                    for (DBResultListener dbResultListener : list)
                    {
                        if (dbResultListener != null)
                            dbResultListener.queryResult(result);
                    }
                }
            });
        }

    }

    /**
     * Runs one keyed query per entry and concatenates the rows, in list order, into a single
     * queryResult call. A key that matches nothing adds no rows, and a repeated key adds its rows
     * again.
     */
    class BatchQueryTask implements Runnable
    {

        List<String> mFileds;

        public BatchQueryTask(List<String> mFileds)
        {
            this.mFileds = mFileds;
        }

        @Override
        public void run()
        {
            final List<T> results = new ArrayList<T>();
            List<T> fieldResults;
            for (String mFiled : mFileds)
            {
                fieldResults = parseResult(queryExec(mFiled));
                if (fieldResults != null && fieldResults.size() > 0)
                {
                    results.addAll(fieldResults);
                }
            }
            handler.post(new Runnable()
            {

                @Override
                public void run()
                {
                    ArrayList<DBResultListener> list = (ArrayList<DBResultListener>) getResultListener().clone();
                    for (DBResultListener dbReuslutListener : list)
                    {
                        if (dbReuslutListener != null)
                            dbReuslutListener.queryResult(results);
                    }
                }
            });
        }

    }

    public List<T> querySync(String Field)
    {
        return parseResult(queryExec(Field));
    }

    /**
     * Goes straight to the proxy with the given selection and arguments, bypassing the subclass's
     * queryExec.
     */
    public List<T> querySync(String selection, String[] selectionArgs)
    {
        return parseResult(mDatabaseDAOProxy.query(null, selection, selectionArgs));
    }

    /**
     * Returns at once; the result arrives later on the main thread through each listener's
     * queryResult.
     */
    public void queryAsync(String Field, int tag)
    {
        mDBThreadController.executor(new QueryTask(Field));
    }

    public void queryAsync(String selection, String[] selectionArgs)
    {
        mDBThreadController.executor(new QueryFromSelectionTask(selection, selectionArgs));
    }

    public void batchQueryAsync(final List<String> fields, final int tag)
    {
        mDBThreadController.executor(new BatchQueryTask(fields));
    }

    /**
     * Inserts through the subclass's insertExec and reports the returned value through
     * operateResponse, with 2 as the first argument.
     */
    class InsertTask implements Runnable
    {

        private T t;

        public InsertTask(T t)
        {
            this.t = t;
        }

        @Override
        public void run()
        {
            final long responseRow = insertSync(t);
            handler.post(new Runnable()
            {
                @Override
                public void run()
                {

                    ArrayList<DBResultListener> list = (ArrayList<DBResultListener>) getResultListener().clone();
                    for (DBResultListener dbResultListener : list)
                    {

                        if (dbResultListener != null)
                        {
                            dbResultListener.operateResponse(2L, responseRow);

                        }
                    }
                }
            });

        }
    }

    /**
     * Runs on the calling thread, so the caller waits for the database write to finish.
     */
    public long insertSync(T t)
    {
        return insertExec(t);
    }

    public void insertAsync(T t)
    {
        mDBThreadController.executor(new InsertTask(t));
    }

    /**
     * Reports the proxy's batchInsert result through operateResponse, with 4 as the first
     * argument.
     */
    class BatchInsertTask implements Runnable
    {

        private List<T> mList;

        public BatchInsertTask(List<T> mList)
        {
            this.mList = mList;
        }

        @Override
        public void run()
        {

            final long responseRows = batchInsertSync(mList);
            handler.post(new Runnable()
            {
                @Override
                public void run()
                {
                    ArrayList<DBResultListener> list = (ArrayList<DBResultListener>) getResultListener().clone();
                    for (DBResultListener dbResultListener : list)
                    {
                        if (dbResultListener != null)
                            dbResultListener.operateResponse(4L, responseRows);
                    }
                }
            });
        }
    }

    public void batchInsertAsync(List<T> list)
    {
        mDBThreadController.executor(new BatchInsertTask(list));
    }

    /**
     * Unlike insertSync, this bypasses insertExec, so subclass insert logic such as an
     * update-if-present check does not apply to batch inserts.
     */
    public long batchInsertSync(List<T> list)
    {
        return mDatabaseDAOProxy.batchInsert(list);

    }

    /**
     * Deletes through the subclass's keyed deleteExec and reports the row count, with 5 as the
     * first argument.
     */
    class DeleteTask implements Runnable
    {

        private T t;

        public DeleteTask(T t)
        {
            this.t = t;
        }

        @Override
        public void run()
        {
            final long resonseRows = deleteExec(t);
            handler.post(new Runnable()
            {

                @Override
                public void run()
                {
                    ArrayList<DBResultListener> list = (ArrayList<DBResultListener>) getResultListener().clone();
                    for (DBResultListener dbResultListener : list)
                    {

                        if (dbResultListener != null)
                            dbResultListener.operateResponse(5L, resonseRows);
                    }
                }
            });

        }
    }

    public void deleteAsync(T t)
    {
        mDBThreadController.executor(new DeleteTask(t));
    }

    protected abstract long deleteExec(T t);

    public long deletcSync(T t)
    {
        return deleteExec(t);
    }

    /**
     * Unlike the other tasks, it posts nothing back, so listeners get no callback when the table
     * has been cleared.
     */
    class DeleteAllTask implements Runnable
    {

        @Override
        public void run()
        {
            deleteAllExec();
        }
    }

    public void deleteAllSync()
    {
        deleteAllExec();
    }

    public void deleteAllAsync()
    {
        mDBThreadController.executor(new DeleteAllTask());
    }

    /**
     * Reports updateExec's result through operateResponse, with 1 as the first argument.
     */
    class UpdateTask implements Runnable
    {

        private T t;

        public UpdateTask(T t)
        {
            this.t = t;
        }

        @Override
        public void run()
        {

            final long responseRow = updateExec(t);
            handler.post(new Runnable()
            {

                @Override
                public void run()
                {
                    ArrayList<DBResultListener> list = (ArrayList<DBResultListener>) getResultListener().clone();
                    for (DBResultListener dbResultListener : list)
                    {

                        if (dbResultListener != null)
                            dbResultListener.operateResponse(1L, responseRow);
                    }
                }
            });

        }
    }

    public void updateAsync(T t)
    {
        mDBThreadController.executor(new UpdateTask(t));
    }

    /**
     * Removing first keeps the list free of duplicates. Registering a listener that is already
     * present moves it to the end instead of adding a second entry that would receive each result
     * twice.
     */
    public void setResultListener(DBResultListener<T> mDBResultInterface)
    {
        mListener.remove(mDBResultInterface);
        mListener.add(mDBResultInterface);
    }

    public void removeResultListener(DBResultListener<T> mDBResultInterface)
    {
        mListener.remove(mDBResultInterface);
    }

    public ArrayList<DBResultListener> getResultListener()
    {
        return mListener; // 返回引用不好
    }

    /**
     * Returns true for null, empty or whitespace-only text. For example, "  " trims to "" and
     * counts as empty, while " a " does not.
     */
    public boolean isEmtry(String field)
    {
        if (TextUtils.isEmpty(field) || TextUtils.isEmpty(field.trim()))
        {
            return true;
        }
        return false;
    }

    /**
     * field is whatever key the subclass queries by. The returned cursor is consumed and closed by
     * parseResult.
     */
    protected abstract Cursor queryExec(String field);

    protected abstract long insertExec(T t);

    protected abstract long updateExec(T t);

    protected abstract AbsDBController<T> getController();

    /**
     * parseResult always passes null for t, so implementations must create the bean themselves in
     * that case.
     */
    public abstract T cursorToBean(Cursor cursor, T t);
}
