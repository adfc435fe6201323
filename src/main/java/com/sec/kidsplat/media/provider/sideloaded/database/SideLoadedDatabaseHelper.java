/*
 * Opens the sideloaded database through SQLiteOpenHelper. It turns on foreign keys each time a
 * connection is configured, creates both tables and the unique index on a new install, and
 * migrates a version 2 database to version 3. A new install also passes the database to
 * Update.checkUpdateAvailable while the context is still reachable. The version 2 migration adds
 * six album columns and then fills them for each album from that album's media rows, all in one
 * transaction.
 */
package com.sec.kidsplat.media.provider.sideloaded.database;

import static com.sec.kidsplat.media.provider.sideloaded.database.SideLoadedConstants.ALTER_TABLE_ALBUMS_V3_STATENT_1;
import static com.sec.kidsplat.media.provider.sideloaded.database.SideLoadedConstants.ALTER_TABLE_ALBUMS_V3_STATENT_2;
import static com.sec.kidsplat.media.provider.sideloaded.database.SideLoadedConstants.ALTER_TABLE_ALBUMS_V3_STATENT_3;
import static com.sec.kidsplat.media.provider.sideloaded.database.SideLoadedConstants.ALTER_TABLE_ALBUMS_V3_STATENT_4;
import static com.sec.kidsplat.media.provider.sideloaded.database.SideLoadedConstants.ALTER_TABLE_ALBUMS_V3_STATENT_5;
import static com.sec.kidsplat.media.provider.sideloaded.database.SideLoadedConstants.ALTER_TABLE_ALBUMS_V3_STATENT_6;
import static com.sec.kidsplat.media.provider.sideloaded.database.SideLoadedConstants.CREATE_UNIQUE_INDEX;
import static com.sec.kidsplat.media.provider.sideloaded.database.SideLoadedConstants.DATABASE_NAME;
import static com.sec.kidsplat.media.provider.sideloaded.database.SideLoadedConstants.DATABASE_SIDELOADED_ALBUM_CREATE;
import static com.sec.kidsplat.media.provider.sideloaded.database.SideLoadedConstants.DATABASE_SIDELOADED_MEDIA_CREATE;
import static com.sec.kidsplat.media.provider.sideloaded.database.SideLoadedConstants.DATABASE_VERSION;
import static com.sec.kidsplat.media.provider.sideloaded.database.SideLoadedConstants.DROP_TABLE_ALBUMS;
import static com.sec.kidsplat.media.provider.sideloaded.database.SideLoadedConstants.DROP_TABLE_MEDIA;
import static com.sec.kidsplat.media.provider.sideloaded.database.SideLoadedConstants.DROP_UNIQUE_INDEX;
import static com.sec.kidsplat.media.provider.sideloaded.database.SideLoadedConstants.TABLE_ALBUMS;
import static com.sec.kidsplat.media.provider.sideloaded.database.SideLoadedConstants.TABLE_MEDIA;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.sec.kidsplat.media.provider.sideloaded.contract.internal.InternalContract;
import com.sec.kidsplat.media.provider.sideloaded.update.Update;
import com.sec.kidsplat.media.provider.sideloaded.update.UpdateConstants;
import com.sec.kidsplat.parentalcontrol.util.KidsLog;

import java.lang.ref.WeakReference;

/**
 * DB Helper manager
 * 
 *
 */

class SideLoadedDatabaseHelper extends SQLiteOpenHelper {
    private static final String TAG = "DATABASE_HELPER";
    /**
     * Weak so the helper does not keep the Context alive; onCreate skips the Update call once the
     * context has been collected.
     */
    private final WeakReference<Context> contextReference;

    /**
     *
     * Constructor
     * 
     * @param context
     */
    public SideLoadedDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        contextReference = new WeakReference<>(context);
    }

    /**
     *
     * Delete all tables
     * 
     * @param database
     */
    public static void dropTables(SQLiteDatabase database) {
        // Drops the index first, then media, whose foreign key points at albums, and albums last.
        database.execSQL(DROP_UNIQUE_INDEX);
        database.execSQL(DROP_TABLE_MEDIA);
        database.execSQL(DROP_TABLE_ALBUMS);
    }

    @Override
    public void close() {
        // Logs and swallows any failure, so callers of close never see an exception.
        try {
            KidsLog.d(TAG, "Sideloaded DB connection closed.");
            super.close();
        } catch (Exception e) {
            KidsLog.e(TAG, "Error on closing database connection.", e);
        }
    }

    @Override
    public void onConfigure(SQLiteDatabase db) {
        // SQLite leaves foreign keys off on each connection by default; without this call, the ON
        // DELETE CASCADE from albums to media would not run.
        db.setForeignKeyConstraintsEnabled(true);
        super.onConfigure(db);
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        database.execSQL(DATABASE_SIDELOADED_MEDIA_CREATE);
        database.execSQL(DATABASE_SIDELOADED_ALBUM_CREATE);
        // The index is created after the media table it covers.
        database.execSQL(CREATE_UNIQUE_INDEX);

        Context context = contextReference.get();
        if( context != null ) {
            // Runs only on a new install, inside the transaction SQLiteOpenHelper opens for
            // onCreate, and moves from VERSION_0 to VERSION_1.
            Update.checkUpdateAvailable( context, database, UpdateConstants.VERSION_0, UpdateConstants.VERSION_1 );
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Cursor albumCursor = null;
        Cursor mediaCursor = null;

        // Only old version 2 is handled; any other old version falls through with no schema
        // change.
        switch (oldVersion) {
            case 2:
                try {
                    // This transaction is nested in the one SQLiteOpenHelper opens for onUpgrade.
                    // A failure caught below skips setTransactionSuccessful, so the alters and
                    // album updates roll back together.
                    db.beginTransaction();
                    db.execSQL(ALTER_TABLE_ALBUMS_V3_STATENT_1);
                    db.execSQL(ALTER_TABLE_ALBUMS_V3_STATENT_2);
                    db.execSQL(ALTER_TABLE_ALBUMS_V3_STATENT_3);
                    db.execSQL(ALTER_TABLE_ALBUMS_V3_STATENT_4);
                    db.execSQL(ALTER_TABLE_ALBUMS_V3_STATENT_5);
                    db.execSQL(ALTER_TABLE_ALBUMS_V3_STATENT_6);

                    String[] albumColumns = {"_id"};
                    // A single pass over every album id; each album then gets its own media query.
                    albumCursor =
                            db.query(TABLE_ALBUMS, albumColumns, null, null, null, null, null);

                    String[] mediaColumns = {"File_Path", "thumbnail", "Media_Type"};
                    String[] whereArgs = new String[1];
                    long albumId;
                    ContentValues values = new ContentValues();

                    while (albumCursor.moveToNext()) {
                        albumId = albumCursor.getLong(0);
                        whereArgs[0] = Long.toString(albumId);

                        // Newest media come first, so the first row is the album's latest item and
                        // supplies the thumbnail columns.
                        mediaCursor =
                                db.query(TABLE_MEDIA, mediaColumns, "album_id=?", whereArgs, null,
                                        null, "Creation_Date DESC");
                        if (mediaCursor != null) {
                            int rowNumber;
                            String filePath;
                            String thumbnail;
                            String mediaType;
                            boolean onlyVideo = true;
                            boolean onlyMusic = true;

                            // The loop stops once both flags are false, because later rows can no
                            // longer change them; rowNumber only picks out the first row. For
                            // example, with types video then audio, row 0 leaves onlyVideo true
                            // and onlyMusic false, and row 1 makes both false, which ends the
                            // loop. An album with no media keeps both flags true and gets no
                            // thumbnail values.
                            for (rowNumber = 0; mediaCursor.moveToNext() && (onlyVideo || onlyMusic); rowNumber++) {
                                mediaType = mediaCursor.getString(2);
                                if (rowNumber == 0) {
                                    filePath = mediaCursor.getString(0);
                                    thumbnail = mediaCursor.getString(1);
                                    values.put("thumbnail_media_path", filePath);
                                    values.put("thumbnail", thumbnail);
                                    values.put("thumbnail_media_type", mediaType);
                                }
                                onlyVideo &= mediaType.equals(InternalContract.MEDIATYPE_VIDEO);
                                onlyMusic &= mediaType.equals("audio");

                                // nothing else to do when only_video and only_music are both false
                            }

                            values.put("only_video", onlyVideo ? 1 : 0);
                            values.put("only_music", onlyMusic ? 1 : 0);
                            // getCount counts all of the album's rows, not only those the loop
                            // read, so stopping the loop early does not change media_count.
                            values.put("media_count", mediaCursor.getCount());

                            // whereArgs still holds this album's id.
                            if (db.update(TABLE_ALBUMS, values, "_id=?", whereArgs) == -1) {
                                KidsLog.e(TAG, "Unable to update album " + albumId
                                        + " while upgrading database.");
                            }
                            // Cleared so this album's thumbnail values do not carry into the next
                            // album's update, which matters for an album with no media.
                            values.clear();
                            // Closed on each pass, so at most one media cursor is open at a time.
                            mediaCursor.close();
                        }
                    }
                    db.setTransactionSuccessful();
                } catch (Exception e) {
                    KidsLog.e(TAG, "Unable to upgrade database.", e);
                } finally {
                    if (mediaCursor != null) {
                        mediaCursor.close();
                    }
                    if (albumCursor != null) {
                        albumCursor.close();
                    }
                    // Runs on success and on failure alike, ending the beginTransaction above.
                    db.endTransaction();
                }
                break;
        }
    }
}
