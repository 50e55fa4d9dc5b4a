/*
 * Implements SqliteChoiceFactory by sending each query, insert, delete or update to the content
 * provider behind the given Uri when one is registered. If no provider is registered, or the
 * provider call throws, the same operation runs on the local database through a lazily created
 * SqliteTemplate. The Uri drives the provider path and tableName drives the local path, so both
 * must name the same data. Only provider calls produce a return value, and the local write paths
 * leave the result null.
 */
package com.britero.synclib.share;

import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.britero.foundation.sqlite.DefaultSqliteTemplateFactory;
import com.britero.foundation.sqlite.SqliteCallback;
import com.britero.foundation.sqlite.SqliteTemplate;
import com.britero.synclib.manager.SyncManagerFactory;
import com.britero.synclib.sqlite.PimSqliteOpenHelper;

public class PimSqliteChoiceFactofy implements SqliteChoiceFactory {

    private SqliteTemplate sqliteTemplate;
    /**
     * The resolver and context are taken from the SyncManagerFactory singleton once, when this
     * object is constructed.
     */
    protected ContentResolver contentResolver = SyncManagerFactory.getInstance().getContentResolver();
    private Context context = SyncManagerFactory.getInstance().getContext();

    /**
     * Both transaction calls do nothing, so each operation stands alone.
     */
    public void beginTransaction() {}

    public void endTransaction() {}

    public Cursor query(final String tableName, Uri uri, final String[] projection, final String selection,
            final String[] selectionArgs, final String order) {
        // Creating the template first means the local fallback is ready even when the provider
        // path fails.
        Cursor result = null;
        createSqliteTemplate();
        // A non-null client only proves the provider exists; it is not used for the call and is
        // released at once.
        ContentProviderClient contentProviderClient = contentResolver.acquireContentProviderClient(uri);
        // 证明内容提供者在系统中存在的, 直接使用, 否则使用自己的
        if (contentProviderClient != null) {
            contentProviderClient.release();
            try {
                result = contentResolver.query(uri, projection, selection, selectionArgs, order);
            } catch (Exception e) {
                // A provider that exists but throws is treated like a missing one. The query is
                // retried on the local table with the same projection, selection and order, and
                // with no grouping.
                e.printStackTrace();
                result = sqliteTemplate.execute(new SqliteCallback<Cursor>() {

                    public Cursor doInSqlite(SQLiteDatabase database) {
                        return database.query(tableName, projection, selection, selectionArgs, null, null, order);
                    }
                });
            }
        } else {
            // With no provider for this Uri, the cursor comes straight from the local database.
            result = sqliteTemplate.execute(new SqliteCallback<Cursor>() {

                public Cursor doInSqlite(SQLiteDatabase database) {
                    return database.query(tableName, projection, selection, selectionArgs, null, null, order);
                }
            });
        }
        return result;
    }

    public Uri insert(final String tableName, Uri uri, final ContentValues contentValues) {
        Uri result = null;
        createSqliteTemplate();
        ContentProviderClient contentProviderClient = contentResolver.acquireContentProviderClient(uri);
        // 证明内容提供者在系统中存在的, 直接使用, 否则使用自己的
        if (contentProviderClient != null) {
            contentProviderClient.release();
            try {
                result = contentResolver.insert(uri, contentValues);
            } catch (Exception e) {
                // A failed provider insert is repeated on the local table, but the row id it
                // returns is discarded, so the caller still receives null.
                e.printStackTrace();
                sqliteTemplate.execute(new SqliteCallback<Object>() {

                    public Object doInSqlite(SQLiteDatabase database) {
                        database.insert(tableName, null, contentValues);
                        return null;
                    }
                });
            }
        } else {
            // The local insert result is likewise ignored, so a null Uri does not by itself mean
            // the insert failed.
            sqliteTemplate.execute(new SqliteCallback<Object>() {

                public Object doInSqlite(SQLiteDatabase database) {
                    database.insert(tableName, null, contentValues);
                    return null;
                }
            });
        }
        return result;
    }

    public Integer delete(final String tableName, Uri uri, final String selection, final String[] selectionArgs) {
        Integer result = null;
        createSqliteTemplate();
        ContentProviderClient contentProviderClient = contentResolver.acquireContentProviderClient(uri);
        // 证明内容提供者在系统中存在的, 直接使用, 否则使用自己的
        if (contentProviderClient != null) {
            contentProviderClient.release();
            try {
                result = contentResolver.delete(uri, selection, selectionArgs);
            } catch (Exception e) {
                // A failed provider delete is repeated locally, but the rows-affected count is not
                // returned, so result stays null.
                e.printStackTrace();
                sqliteTemplate.execute(new SqliteCallback<Object>() {

                    public Object doInSqlite(SQLiteDatabase database) {
                        database.delete(tableName, selection, selectionArgs);
                        return null;
                    }
                });
            }
        } else {
            sqliteTemplate.execute(new SqliteCallback<Object>() {

                public Object doInSqlite(SQLiteDatabase database) {
                    database.delete(tableName, selection, selectionArgs);
                    return null;
                }
            });
        }
        return result;
    }

    public Integer update(final String tableName, Uri uri, final ContentValues contentValues, final String selection,
            final String[] selectionArgs) {
        Integer result = null;
        createSqliteTemplate();
        ContentProviderClient contentProviderClient = contentResolver.acquireContentProviderClient(uri);
        // 证明内容提供者在系统中存在的, 直接使用, 否则使用自己的
        if (contentProviderClient != null) {
            contentProviderClient.release();
            try {
                result = contentResolver.update(uri, contentValues, selection, selectionArgs);
            } catch (Exception e) {
                // This uses the same fallback as delete: the local update runs, but its count is
                // dropped and null is returned.
                e.printStackTrace();
                sqliteTemplate.execute(new SqliteCallback<Object>() {

                    public Object doInSqlite(SQLiteDatabase database) {
                        database.update(tableName, contentValues, selection, selectionArgs);
                        return null;
                    }
                });
            }
        } else {
            sqliteTemplate.execute(new SqliteCallback<Object>() {

                public Object doInSqlite(SQLiteDatabase database) {
                    database.update(tableName, contentValues, selection, selectionArgs);
                    return null;
                }
            });
        }
        return result;
    }

    /**
     * Builds the template once and keeps it for later calls. If opening the database through
     * PimSqliteOpenHelper throws, the database file named below is deleted and opening is tried
     * once more. A second failure propagates to the caller.
     */
    private void createSqliteTemplate() {
        if (sqliteTemplate == null) {
            try {
                sqliteTemplate = new DefaultSqliteTemplateFactory(new PimSqliteOpenHelper(context)).getSqliteTemplate();
            } catch (Exception e) {
                e.printStackTrace();
                context.deleteDatabase("ctpim.db");
                sqliteTemplate = new DefaultSqliteTemplateFactory(new PimSqliteOpenHelper(context)).getSqliteTemplate();
            }
        }
    }

}
