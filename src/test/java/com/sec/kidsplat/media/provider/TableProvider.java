package com.sec.kidsplat.media.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.text.TextUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A provider the host owns, played in the tests: one in-memory table per path ("images/media" is
 * table images_media), answering query, insert, update and delete, and remembering each delete.
 */
public class TableProvider extends ContentProvider {
    public final List<Uri> deletes = new CopyOnWriteArrayList<>();
    private final String[] mCreates;
    private SQLiteDatabase mDatabase;

    public TableProvider(String... creates) {
        mCreates = creates;
    }

    @Override
    public boolean onCreate() {
        mDatabase = SQLiteDatabase.create(null);
        for (String create : mCreates) {
            mDatabase.execSQL(create);
        }
        return true;
    }

    public SQLiteDatabase database() {
        return mDatabase;
    }

    private static String table(Uri uri) {
        return TextUtils.join("_", uri.getPathSegments());
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        return mDatabase.query(table(uri), projection, selection, args, null, null, order);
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
    public int delete(Uri uri, String selection, String[] args) {
        deletes.add(uri);
        return mDatabase.delete(table(uri), selection, args);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return mDatabase.update(table(uri), values, selection, args);
    }
}
