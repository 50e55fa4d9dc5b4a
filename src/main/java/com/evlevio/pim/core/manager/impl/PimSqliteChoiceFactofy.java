/*
 * Routes query, insert, delete and update for a table either to a content provider or to the local
 * SQLite database reached through SqliteSupport. Each call first checks whether a provider answers
 * for the given uri. If one does, the ContentResolver is used, and if that call throws, the same
 * operation runs directly on the local table. With no provider, the local table is used from the
 * start. Only the provider path passes a result back: the local paths of insert, delete and update
 * return null.
 */
package com.evlevio.pim.core.manager.impl;

import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.SqliteChoiceFactory;
import com.evlevio.pim.core.sqlite.SqliteSupport;
import com.evlevio.pim.foundation.lang.sqlite.SqliteCallback;

public class PimSqliteChoiceFactofy extends SqliteSupport implements SqliteChoiceFactory {

    /**
     * Taken from the CoreManagerFactory singleton when the object is built, so that factory must
     * be ready first.
     */
    protected ContentResolver contentResolver = CoreManagerFactory.getInstance().getContentResolver();

    @Override
    public Cursor query(final String tableName, Uri uri, final String[] projection, final String selection,
            final String[] selectionArgs, final String order) {
        Cursor cursor = null;
        // The acquired client is used only as a test that a provider exists for the uri, and is
        // released at once.
        ContentProviderClient contentProviderClient = contentResolver.acquireContentProviderClient(uri);
        if (contentProviderClient != null) {
            contentProviderClient.release();
            try {
                // The resolver path uses uri and ignores tableName; the local paths do the
                // opposite.
                cursor = contentResolver.query(uri, projection, selection, selectionArgs, order);
            } catch (Exception e) {
                e.printStackTrace();
                cursor = this.getSqliteTemplate().execute(new SqliteCallback<Cursor>() {
                    @Override
                    public Cursor doInSqlite(SQLiteDatabase database) {
                        // Local fallback after the provider query threw, with no grouping; the
                        // caller receives this cursor instead.
                        return database.query(tableName, projection, selection, selectionArgs, null, null, order);
                    }
                });
            }
        } else {
            cursor = this.getSqliteTemplate().execute(new SqliteCallback<Cursor>() {
                @Override
                public Cursor doInSqlite(SQLiteDatabase database) {
                    // Same local query as the fallback, used when no provider exists for the uri.
                    return database.query(tableName, projection, selection, selectionArgs, null, null, order); 
                }
            });
        }
        return cursor;
    }

    @Override
    public Uri insert(final String tableName, Uri uri, final ContentValues contentValues) {
        ContentProviderClient contentProviderClient = contentResolver.acquireContentProviderClient(uri);
        if (contentProviderClient != null) {
            contentProviderClient.release();
            try {
                // Returns the provider's Uri for the new row; the local paths below discard the
                // result of database.insert and end with null.
                return contentResolver.insert(uri, contentValues);
            } catch (Exception e) {
                e.printStackTrace();
                this.getSqliteTemplate().execute(new SqliteCallback<Object>() {
                    @Override
                    public Object doInSqlite(SQLiteDatabase database) {
                        // Fallback insert after the provider threw; its result is not passed back.
                        database.insert(tableName, null, contentValues);
                        return null;
                    }
                });
            }
        } else {
            this.getSqliteTemplate().execute(new SqliteCallback<Object>() {
                @Override
                public Object doInSqlite(SQLiteDatabase database) {
                    database.insert(tableName, null, contentValues);
                    return null;
                }
            });
        }
        return null;
    }

    @Override
    public Integer delete(final String tableName, Uri uri, final String selection, final String[] selectionArgs) {
        ContentProviderClient contentProviderClient = contentResolver.acquireContentProviderClient(uri);
        if (contentProviderClient != null) {
            contentProviderClient.release();
            try {
                // Returns the provider's count of deleted rows; both local paths return null, so
                // callers cannot count on a number.
                return contentResolver.delete(uri, selection, selectionArgs);
            } catch (Exception e) {
                e.printStackTrace();
                this.getSqliteTemplate().execute(new SqliteCallback<Object>() {
                    @Override
                    public Object doInSqlite(SQLiteDatabase database) {
                        database.delete(tableName, selection, selectionArgs);
                        return null;
                    }
                });
            }
        } else {
            this.getSqliteTemplate().execute(new SqliteCallback<Object>() {
                @Override
                public Object doInSqlite(SQLiteDatabase database) {
                    database.delete(tableName, selection, selectionArgs);
                    return null;
                }
            });
        }
        return null;
    }

    @Override
    public Integer update(final String tableName, Uri uri, final ContentValues contentValues, final String selection,
            final String[] selectionArgs) {
        ContentProviderClient contentProviderClient = contentResolver.acquireContentProviderClient(uri);
        if (contentProviderClient != null) {
            contentProviderClient.release();
            try {
                // As with delete, a row count comes only from the provider; after a local update
                // the result is null.
                return contentResolver.update(uri, contentValues, selection, selectionArgs);
            } catch (Exception e) {
                e.printStackTrace();
                this.getSqliteTemplate().execute(new SqliteCallback<Object>() {
                    @Override
                    public Object doInSqlite(SQLiteDatabase database) {
                        database.update(tableName, contentValues, selection, selectionArgs);
                        return null;
                    }
                });
            }
        } else {
            this.getSqliteTemplate().execute(new SqliteCallback<Object>() {
                @Override
                public Object doInSqlite(SQLiteDatabase database) {
                    database.update(tableName, contentValues, selection, selectionArgs);
                    return null;
                }
            });
        }
        return null;
    }

    @Override
    public void beginTransaction() {

    }

    @Override
    public void endTransaction() {

    }

}
