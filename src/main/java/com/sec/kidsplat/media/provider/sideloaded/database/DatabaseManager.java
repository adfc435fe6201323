/*
 * Holds one process-wide SQLite connection to the sideloaded database and forwards query, insert,
 * update, delete and transaction calls to it. init must store a Context before the first
 * getInstance, because the private constructor opens the database only when that weak reference
 * still resolves. Otherwise the instance keeps a null connection, and each call returns null, 0 or
 * -1 or does nothing. destroyInstance closes the connection and clears the singleton, so the next
 * getInstance reopens it. The static LOCK_DATABASE guards the singleton and the query methods.
 */
package com.sec.kidsplat.media.provider.sideloaded.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.CancellationSignal;

import com.sec.kidsplat.parentalcontrol.util.KidsLog;

import java.lang.ref.WeakReference;

/**
 * Singleton class that manages the actual database
 * 
 *
 */
public class DatabaseManager {
    private static final String TAG = "SideloadedProvider";

    /**
     * Read and written only while LOCK_DATABASE is held, in getInstance and destroyInstance.
     */
    private static DatabaseManager mInstance = null;
    /**
     * Weak so the manager does not keep the Context alive, and volatile so the context stored by
     * init is seen by the thread that builds the instance.
     */
    private static volatile WeakReference<Context> mApplicationContext = null;

    /**
     * Public, so outside code can hold the same monitor as getInstance, destroyInstance and the
     * query methods.
     */
    public static final Object LOCK_DATABASE = new Object();

    private SideLoadedDatabaseHelper mOpenHelper = null;
    private SQLiteDatabase mDb = null;

    /**
     *
     * Constructor of the Singleton
     * 
     */
    private DatabaseManager() {
        if (mApplicationContext != null) {
            Context context = mApplicationContext.get();

            if (context != null) {
                mOpenHelper = new SideLoadedDatabaseHelper(context);
                // Opening the writable database here runs the helper's onCreate or onUpgrade
                // inside the constructor, and so inside the LOCK_DATABASE block of getInstance.
                mDb = mOpenHelper.getWritableDatabase();
            }
        }
    }

    /**
     * Closes the database first, then the helper. Each step logs and swallows a RuntimeException
     * and nulls its field in finally, so the helper is still closed if closing the database fails.
     */
    private void destroy() {
        try {
            mDb.close();
        } catch (RuntimeException exception) {
            KidsLog.e(TAG, "Error on closing database", exception);
        } finally {
            mDb = null;
        }

        try {
            mOpenHelper.close();
        } catch (RuntimeException exception) {
            KidsLog.e(TAG, "Error on closing database helper", exception);
        } finally {
            mOpenHelper = null;
        }
    }

    public static void destroyInstance() {
        synchronized (LOCK_DATABASE) {
            if (mInstance != null) {
                mInstance.destroy();
            }

            // Cleared even when destroy failed, so the next getInstance builds a fresh manager.
            mInstance = null;
        }
    }

    public static DatabaseManager getInstance() {
        synchronized (LOCK_DATABASE) {
            if (mInstance == null) {
                mInstance = new DatabaseManager();
            }

            return mInstance;
        }
    }

    public static void init(Context context) {
        // Replaces the stored context only when none is stored or the old one has been collected;
        // a call made while a live context is stored is ignored.
        if (mApplicationContext == null
                || (mApplicationContext != null && mApplicationContext.get() == null)) {
            mApplicationContext = new WeakReference<>(context);
        }
    }

    public void beginTransaction() {
        // With no connection, beginTransaction, setTransactionSuccessful and endTransaction all do
        // nothing. Otherwise they must be paired as SQLiteDatabase requires: begin, mark
        // successful, then end in every case.
        if (mDb != null) {
            mDb.beginTransaction();
        }
    }

    public int delete(String table, String whereClause, String[] whereArgs) {
        // Returns 0 rows when there is no connection; this method does not take LOCK_DATABASE.
        return mDb != null ? mDb.delete(table, whereClause, whereArgs) : 0;
    }

    /**
     * Ends a transaction.
     */
    public void endTransaction() {
        if (mDb != null) {
            mDb.endTransaction();
        }
    }

    public long insert(String table, String nullColumnHack, ContentValues values) {
        // -1 is also what SQLiteDatabase.insert returns on failure, so a missing connection and a
        // failed insert look the same to callers.
        return mDb != null ? mDb.insert(table, nullColumnHack, values) : -1;
    }

    /**
     * Check if the database is closed
     * 
     * @return true if the databse is closed, false otherwise
     */
    public boolean isDBClosed() {
        synchronized (LOCK_DATABASE) {
            // True both when no connection was ever opened and when the connection has been
            // closed.
            return mDb == null || mDb.isOpen() == false;
        }
    }

    /**
     * Returns null when there is no connection, so callers must check the cursor for null. The
     * lock covers only building the cursor, not reading it later.
     */
    public Cursor query(String table, String[] columns, String selection,
            String[] selectionArgs, String groupBy, String having, String orderBy) {
        synchronized (LOCK_DATABASE) {
            Cursor cursor =
                    mDb != null ? mDb.query(table, columns, selection, selectionArgs, groupBy,
                            having, orderBy) : null;

            return cursor;
        }
    }

    public Cursor query(String table, String[] columns, String selection,
            String[] selectionArgs, String groupBy, String having, String orderBy, String limit) {
        Cursor cursor = null;

        synchronized (LOCK_DATABASE) {
            if (mDb != null) {
                cursor =
                        mDb.query(table, columns, selection, selectionArgs, groupBy, having,
                                orderBy, limit);
            }
        }

        return cursor;
    }

    public Cursor query(boolean distinct, String table, String[] columns,
            String selection, String[] selectionArgs, String groupBy, String having,
            String orderBy, String limit) {
        synchronized (LOCK_DATABASE) {
            Cursor cursor =
                    mDb != null ? mDb.query(distinct, table, columns, selection, selectionArgs,
                            groupBy, having, orderBy, limit) : null;

            return cursor;
        }
    }

    /**
     * The signal lets a caller cancel the query while it runs; a cancelled query throws
     * OperationCanceledException out of the database call.
     */
    public Cursor query(boolean distinct, String table, String[] columns,
            String selection, String[] selectionArgs, String groupBy, String having,
            String orderBy, String limit, CancellationSignal cancellationSignal) {
        Cursor cursor = null;

        synchronized (LOCK_DATABASE) {
            if (mDb != null) {
                cursor =
                        mDb.query(distinct, table, columns, selection, selectionArgs, groupBy,
                                having, orderBy, limit, cancellationSignal);
            }
        }

        return cursor;
    }

    /**
     * selectionArgs bind, in order, to the ? placeholders in sql.
     */
    public Cursor rawQuery(String sql, String[] selectionArgs) {
        Cursor cursor = null;

        synchronized (LOCK_DATABASE) {
            if (mDb != null) {
                cursor = mDb.rawQuery(sql, selectionArgs);
            }
        }

        return cursor;
    }

    /**
     * Marks the current transaction as successful.
     */
    public void setTransactionSuccessful() {
        if (mDb != null) {
            mDb.setTransactionSuccessful();
        }
    }

    public int update(String table, ContentValues values, String whereClause, String[] whereArgs) {
        return mDb != null ? mDb.update(table, values, whereClause, whereArgs) : 0;
    }
}
