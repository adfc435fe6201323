package com.sec.kidsplat.media.provider.creations.provider;

import android.database.Cursor;
import android.net.Uri;

import com.sec.kidsplat.parentalcontrol.provider.ParentalControlProvider;

/**
 * Stand-in for the kids platform's creations provider (authority
 * com.sec.kidsplat.media.provider.creations.v3), which belongs to the host: an in-memory table of
 * each application's storage_path ("talk=folder" for kidstalk_app), chosen by the
 * application_name query parameter, and a media table. The start and the tests register it; see
 * README.
 */
public class CreationsProvider extends ParentalControlProvider {
    @Override
    public boolean onCreate() {
        super.onCreate();
        mDatabase.execSQL("CREATE TABLE creations (_id INTEGER PRIMARY KEY, application_name TEXT, storage_path TEXT)");
        mDatabase.execSQL("CREATE TABLE media (_id INTEGER PRIMARY KEY, _data TEXT, media_type TEXT, thumbnail TEXT)");
        return true;
    }

    @Override
    protected String table(Uri uri) {
        return uri.getPathSegments().isEmpty() ? "creations" : uri.getLastPathSegment();
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String application = uri.getQueryParameter("application_name");
        if (application != null && selection == null) {
            return super.query(uri, projection, "application_name = ?", new String[]{application}, sortOrder);
        }
        return super.query(uri, projection, selection, selectionArgs, sortOrder);
    }
}
