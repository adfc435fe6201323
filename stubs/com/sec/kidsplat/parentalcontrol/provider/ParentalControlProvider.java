package com.sec.kidsplat.parentalcontrol.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

/**
 * Stand-in for the kids platform's parental-control provider (authority
 * com.sec.kidsplat.parentalcontrol.provider.v2), which belongs to the host, not to this app: an
 * in-memory table per path (setup_wizzard, user_info) that answers query, insert, update and
 * delete. The start and the tests register it; see README.
 */
public class ParentalControlProvider extends ContentProvider {
    protected SQLiteDatabase mDatabase;

    @Override
    public boolean onCreate() {
        mDatabase = SQLiteDatabase.create(null);
        mDatabase.execSQL("CREATE TABLE setup_wizzard (_id INTEGER PRIMARY KEY, curr_active_profile_id INTEGER)");
        mDatabase.execSQL("CREATE TABLE user_info (_id INTEGER PRIMARY KEY, name TEXT, user_creation_time TEXT)");
        return true;
    }

    protected String table(Uri uri) {
        return uri.getLastPathSegment();
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return mDatabase.query(table(uri), projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return Uri.withAppendedPath(uri, String.valueOf(mDatabase.insert(table(uri), null, values)));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return mDatabase.delete(table(uri), selection, selectionArgs);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return mDatabase.update(table(uri), values, selection, selectionArgs);
    }
}
