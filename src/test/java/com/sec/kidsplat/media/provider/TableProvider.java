package com.sec.kidsplat.media.provider;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.sec.kidsplat.parentalcontrol.provider.ParentalControlProvider;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.robolectric.android.controller.ContentProviderController;

/**
 * A provider the host owns, played in the tests: one in-memory table per path ("images/media" is
 * table images_media), answering query, insert, update and delete, and remembering each delete.
 */
public class TableProvider extends ParentalControlProvider {
    public final List<Uri> deletes = new CopyOnWriteArrayList<>();
    private final String[] mCreates;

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

    @Override
    protected String table(Uri uri) {
        return TextUtils.join("_", uri.getPathSegments());
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        deletes.add(uri);
        return super.delete(uri, selection, args);
    }

    /** MediaStore's image and video rows and their thumbnails, as the system keeps them. */
    public static TableProvider mediaStore() {
        TableProvider store = new TableProvider(
                "CREATE TABLE external_images_media (_id INTEGER PRIMARY KEY, _data TEXT)",
                "CREATE TABLE external_images_thumbnails (_id INTEGER PRIMARY KEY, _data TEXT, image_id INTEGER)",
                "CREATE TABLE external_video_media (_id INTEGER PRIMARY KEY, _data TEXT)",
                "CREATE TABLE external_video_thumbnails (_id INTEGER PRIMARY KEY, _data TEXT, video_id INTEGER)");
        ContentProviderController.of(store).create(MediaStore.AUTHORITY);
        return store;
    }

    /** Adds a media row with id, and a thumbnail file for it when thumb is true; returns the media path. */
    public String addMedia(Context context, String type, int id, boolean thumb) throws java.io.IOException {
        String media = new File(context.getFilesDir(), type + id).getPath();
        new File(media).createNewFile();
        ContentValues row = new ContentValues();
        row.put("_id", id);
        row.put("_data", media);
        mDatabase.insert("external_" + type + "_media", null, row);
        if (thumb) {
            File thumbnail = new File(context.getFilesDir(), type + id + ".thumb.jpg");
            thumbnail.createNewFile();
            row = new ContentValues();
            row.put("_data", thumbnail.getPath());
            row.put(type.equals("images") ? "image_id" : "video_id", id);
            mDatabase.insert("external_" + type + "_thumbnails", null, row);
        }
        return media;
    }
}
