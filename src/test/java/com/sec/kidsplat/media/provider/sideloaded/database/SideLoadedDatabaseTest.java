/*
 * Exercises DatabaseManager the way a library caller does. Before each test it clears the static
 * context and calls init, and after each test it destroys the singleton, so every test opens the
 * database anew. The tests cover three cases. The first is a new database's unique key,
 * transactions and cascading album delete. The second is the upgrade of a hand-built version 2
 * file that fills each album's summary columns. The third is the copy out of an old sideloaded
 * provider, played by a TableProvider, which is cleared only when every row copies.
 */
package com.sec.kidsplat.media.provider.sideloaded.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Looper;

import com.sec.kidsplat.media.provider.TableProvider;
import com.sec.kidsplat.media.provider.sideloaded.update.v1.InternalContractV0toV1;
import com.sec.kidsplat.media.provider.sideloaded.update.v1.SideLoadedContractV0toV1;

import java.io.File;
import java.lang.reflect.Field;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ContentProviderController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** The sideloaded media database, as a caller of the library opens and uses it. */
@RunWith(RobolectricTestRunner.class)
public class SideLoadedDatabaseTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // As in a new process, no context is set yet.
        Field context = DatabaseManager.class.getDeclaredField("mApplicationContext");
        context.setAccessible(true);
        context.set(null, null);
        DatabaseManager.init(app);
    }

    @After
    public void tearDown() {
        // Destroying the singleton closes its database, and the next getInstance reopens the file.
        // The first test checks both effects.
        DatabaseManager.destroyInstance();
    }

    /**
     * Takes keys and values in turns. Null becomes putNull, an Integer is stored as an integer,
     * and anything else as text. For example, values("kid_id", 1, "label", "A") gives kid_id 1 and
     * label "A".
     */
    private static ContentValues values(Object... pairs) {
        ContentValues values = new ContentValues();
        for (int i = 0; i < pairs.length; i += 2) {
            if (pairs[i + 1] == null) {
                values.putNull((String) pairs[i]);
            } else if (pairs[i + 1] instanceof Integer) {
                values.put((String) pairs[i], (Integer) pairs[i + 1]);
            } else {
                // Longs, such as an album id returned by insert, take this branch as text, so 7L
                // is stored as "7".
                values.put((String) pairs[i], String.valueOf(pairs[i + 1]));
            }
        }
        return values;
    }

    private static ContentValues media(String path, String type, String date, Object albumId) {
        // Each row belongs to kid 1 and gets the thumbnail path plus ".jpg". For example,
        // "/v/new.mp4" gets "/v/new.mp4.jpg", which the upgrade test expects as its album's
        // thumbnail.
        return values("File_Path", path, "Media_Type", type, "thumbnail", path + ".jpg", "kid_id", 1,
                "Creation_Date", date, "album_id", albumId);
    }

    private static long count(DatabaseManager db, String table) {
        try (Cursor c = db.rawQuery("SELECT COUNT(*) FROM " + table, null)) {
            c.moveToFirst();
            return c.getLong(0);
        }
    }

    @Test
    public void aNewDatabaseServesTheCallsOfSchemaV3() {
        DatabaseManager db = DatabaseManager.getInstance();
        assertFalse(db.isDBClosed());
        long album = db.insert("albums", null, values("kid_id", 1, "File_Path", "/a", "label", "A"));
        assertTrue(db.insert("media", null, media("/a/1.mp4", "video", "2", album)) > 0);
        // kid_id and File_Path together are unique.
        assertEquals(-1, db.insert("media", null, media("/a/1.mp4", "image", "3", album)));

        db.beginTransaction();
        db.insert("media", null, media("/a/2.jpg", "image", "3", album));
        // Without setTransactionSuccessful, endTransaction rolls the insert back, so the count
        // stays 1. The second block commits and the count becomes 2.
        db.endTransaction();
        assertEquals(1, count(db, "media"));
        db.beginTransaction();
        db.insert("media", null, media("/a/2.jpg", "image", "3", album));
        db.setTransactionSuccessful();
        db.endTransaction();
        assertEquals(2, count(db, "media"));

        assertEquals(1, db.update("media", values("isopen", 1), "File_Path = ?", new String[]{"/a/2.jpg"}));
        try (Cursor c = db.query("media", new String[]{"isopen"}, "File_Path = ?", new String[]{"/a/2.jpg"},
                null, null, null)) {
            c.moveToFirst();
            assertEquals(1, c.getInt(0));
        }
        // Deleting an album deletes its media.
        assertEquals(1, db.delete("albums", "_id = ?", new String[]{String.valueOf(album)}));
        assertEquals(0, count(db, "media"));

        // After destroyInstance, the old reference is closed and getInstance returns an open
        // instance over the same file. Albums count 0 because of the delete above.
        DatabaseManager.destroyInstance();
        assertTrue(db.isDBClosed());
        assertFalse(DatabaseManager.getInstance().isDBClosed());
        assertEquals(0, count(DatabaseManager.getInstance(), "albums"));
    }

    @Test
    public void aVersion2DatabaseGetsEachAlbumsThumbnailCountAndKinds() {
        // Builds the file a version 2 install would hold: the current media table, the older
        // five-column albums table, and version 2. Opening it through getInstance then upgrades
        // it.
        File file = app.getDatabasePath(SideLoadedConstants.DATABASE_NAME);
        file.getParentFile().mkdirs();
        SQLiteDatabase v2 = SQLiteDatabase.openOrCreateDatabase(file, null);
        v2.execSQL(SideLoadedConstants.DATABASE_SIDELOADED_MEDIA_CREATE);
        v2.execSQL("create table albums(_id integer primary key autoincrement, kid_id integer, "
                + "File_Path text not null, label text not null, media_id integer);");
        // Album 1 gets two videos, album 2 gets an audio file and an image, and album 3 stays
        // empty.
        v2.insert("albums", null, values("_id", 1, "kid_id", 1, "File_Path", "/v", "label", "videos"));
        v2.insert("albums", null, values("_id", 2, "kid_id", 1, "File_Path", "/m", "label", "mixed"));
        v2.insert("albums", null, values("_id", 3, "kid_id", 1, "File_Path", "/e", "label", "empty"));
        v2.insert("media", null, media("/v/old.mp4", "video", "2020-01-01", 1));
        v2.insert("media", null, media("/v/new.mp4", "video", "2021-01-01", 1));
        v2.insert("media", null, media("/m/song.mp3", "audio", "2020-01-01", 2));
        v2.insert("media", null, media("/m/photo.jpg", "image", "2022-01-01", 2));
        v2.setVersion(2);
        v2.close();

        DatabaseManager db = DatabaseManager.getInstance();
        String[] columns = {"thumbnail", "thumbnail_media_path", "thumbnail_media_type", "media_count",
            "only_video", "only_music"};
        try (Cursor c = db.query("albums", columns, null, null, null, null, "_id")) {
            c.moveToNext();
            // Album 1's thumbnail comes from its newest media by Creation_Date, so new.mp4 from
            // 2021 wins over old.mp4 from 2020. It counts 2, and only_video is 1 because both of
            // its media are videos.
            assertEquals("/v/new.mp4.jpg", c.getString(0));
            assertEquals("/v/new.mp4", c.getString(1));
            assertEquals("video", c.getString(2));
            assertEquals(2, c.getInt(3));
            assertEquals(1, c.getInt(4));
            assertEquals(0, c.getInt(5));
            c.moveToNext();
            // Album 2 picks photo.jpg from 2022 over the 2020 song. Its mix of image and audio
            // leaves both flags at 0.
            assertEquals("/m/photo.jpg", c.getString(1));
            assertEquals(2, c.getInt(3));
            assertEquals(0, c.getInt(4));
            assertEquals(0, c.getInt(5));
            c.moveToNext();
            // The empty album has no thumbnail and a count of 0, yet both flags are 1 because no
            // media contradicts either one.
            assertNull(c.getString(0));
            assertEquals(0, c.getInt(3));
            assertEquals(1, c.getInt(4));
            assertEquals(1, c.getInt(5));
        }
    }

    /** The old sideloaded provider, as the host keeps it before the upgrade. */
    private static TableProvider oldProvider() {
        // The old schema names its table album, in the singular. TableProvider maps a URI path
        // "album" onto it by joining path segments.
        TableProvider old = new TableProvider(
                "CREATE TABLE album (_id INTEGER PRIMARY KEY, kid_id INTEGER, File_Path TEXT, label TEXT, media_id INTEGER)",
                "CREATE TABLE media (_id INTEGER PRIMARY KEY, File_Path TEXT, Media_Type TEXT, thumbnail TEXT, "
                        + "available INTEGER, kid_id INTEGER, Creation_Date TEXT, isopen INTEGER, seekto INTEGER, "
                        + "album_id INTEGER, media_id INTEGER, last_modification INTEGER, mime_type TEXT, title TEXT, "
                        + "_display_name TEXT, album TEXT, artist TEXT, duration INTEGER)",
                "CREATE TABLE video_extra (_id INTEGER PRIMARY KEY)");
        // Registering under the old authority lets the upgrade reach these rows through the
        // ContentResolver.
        ContentProviderController.of(old).create(SideLoadedContractV0toV1.AUTHORITY);
        return old;
    }

    @Test
    public void theOldProvidersAlbumsAndMediaAreCopiedAndItIsCleared() throws Exception {
        TableProvider old = oldProvider();
        SQLiteDatabase v0 = old.database();
        // Album 5 has a null media_id and album 9 points to media 3. Both values must come through
        // the copy unchanged.
        v0.insert("album", null, values("_id", 5, "kid_id", 1, "File_Path", "/a", "label", "A", "media_id", null));
        v0.insert("album", null, values("_id", 9, "kid_id", 1, "File_Path", "/b", "label", "B", "media_id", 3));
        v0.insert("media", null, values("_id", 1, "File_Path", "/b/1.jpg", "Media_Type", "image", "available", 1,
                "kid_id", 1, "Creation_Date", "1", "isopen", 0, "seekto", 0, "album_id", 9, "last_modification", 0,
                "duration", 0));
        // An album that the old provider does not know.
        v0.insert("media", null, values("_id", 2, "File_Path", "/c/2.mp4", "Media_Type", "video", "available", 1,
                "kid_id", 1, "Creation_Date", "2", "isopen", 0, "seekto", 0, "album_id", 77, "last_modification", 0,
                "duration", 5));

        DatabaseManager db = DatabaseManager.getInstance();
        // Polls up to 500 times at 10 ms, about five seconds, until the first delete arrives. Each
        // round idles the main looper so the copy's main-thread steps can run.
        for (int i = 0; i < 500 && old.deletes.isEmpty(); i++) {
            Thread.sleep(10);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        // The first delete the old provider sees is the video_extra URI, carrying the query
        // parameter NULL_KEY=NULL.
        assertEquals(InternalContractV0toV1.SIDELOADED_CONTENT_VIDEO_EXTRA_URI.buildUpon()
                .appendQueryParameter("NULL_KEY", "NULL").build(), old.deletes.get(0));

        // B's new id is read back because the copy may assign a different id than 9, and the media
        // row must point to that new id.
        long albumB;
        try (Cursor c = db.query("albums", new String[]{"_id", "label", "media_id"}, null, null, null, null, "_id")) {
            assertEquals(2, c.getCount());
            c.moveToFirst();
            assertTrue(c.isNull(2));
            c.moveToNext();
            assertEquals("B", c.getString(1));
            assertEquals(3, c.getInt(2));
            albumB = c.getLong(0);
        }
        try (Cursor c = db.query("media", new String[]{"File_Path", "album_id", "duration"}, null, null, null,
                null, "File_Path")) {
            assertEquals(2, c.getCount());
            c.moveToFirst();
            assertEquals("/b/1.jpg", c.getString(0));
            // /b/1.jpg's album_id is remapped from 9 to B's new id. /c/2.mp4 was in unknown album
            // 77, so its album becomes null, and its duration of 5 is still copied.
            assertEquals(albumB, c.getLong(1));
            c.moveToNext();
            assertEquals("/c/2.mp4", c.getString(0));
            assertTrue(c.isNull(1));
            assertEquals(5, c.getInt(2));
        }
    }

    @Test
    public void theOldProviderKeepsItsRowsWhenOneCannotBeCopied() throws Exception {
        TableProvider old = oldProvider();
        SQLiteDatabase v0 = old.database();
        v0.insert("media", null, values("_id", 1, "File_Path", "/b/1.jpg", "Media_Type", "image", "available", 1,
                "kid_id", 1, "Creation_Date", "1", "isopen", 0, "seekto", 0, "last_modification", 0, "duration", 0));
        // The new database requires a creation date, which this old row lacks.
        v0.insert("media", null, values("_id", 2, "File_Path", "/c/2.mp4", "Media_Type", "video", "available", 1,
                "kid_id", 1, "Creation_Date", null, "isopen", 0, "seekto", 0, "last_modification", 0, "duration", 5));

        DatabaseManager db = DatabaseManager.getInstance();
        // The update task runs on AsyncTask's serial executor, so this runs once it has ended.
        CountDownLatch ended = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(ended::countDown);
        // The await fails the test if the queued runnable has not run within five seconds.
        assertTrue(ended.await(5, TimeUnit.SECONDS));

        // Only the row with a creation date is in the new database, and no delete reached the old
        // provider.
        assertEquals(1, count(db, "media"));
        assertTrue(old.deletes.isEmpty());
    }
}
