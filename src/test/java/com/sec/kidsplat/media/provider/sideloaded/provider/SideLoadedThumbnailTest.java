/*
 * Checks, under Robolectric, that ThumbnailGenTask fills the thumbnail column of media rows and of
 * their album. The test resets and initializes the DatabaseManager singleton and adds three media
 * through TableProvider.mediaStore(). It then inserts one album and two media rows that point at
 * it, and runs the task on a queue of two MissingThumbElements, the second flagged as the album's
 * thumbnail. After idling the main looper it reads both tables and the content resolver's notified
 * URIs. tearDown destroys the singleton so the next test starts without it.
 */
package com.sec.kidsplat.media.provider.sideloaded.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.database.Cursor;
import android.os.Looper;

import com.sec.kidsplat.media.provider.TableProvider;
import com.sec.kidsplat.media.provider.sideloaded.contract.SideLoadedContract;
import com.sec.kidsplat.media.provider.sideloaded.database.DatabaseManager;
import com.sec.kidsplat.media.provider.sideloaded.utils.ProviderThumbnailUtils;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.Queue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The sideloaded provider: thumbnails written into media rows and their album. */
@RunWith(RobolectricTestRunner.class)
public class SideLoadedThumbnailTest {
    @After
    public void tearDown() {
        DatabaseManager.destroyInstance();
    }

    @Test
    public void theTaskWritesTheThumbnailsIntoMediaAndAlbum() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // mApplicationContext is static, so Field.set takes null as its target object; it is
        // cleared before init is called with this test's application.
        Field context = DatabaseManager.class.getDeclaredField("mApplicationContext");
        context.setAccessible(true);
        context.set(null, null);
        DatabaseManager.init(app);
        DatabaseManager db = DatabaseManager.getInstance();
        TableProvider store = TableProvider.mediaStore();
        // Each returned path's thumbnail is expected at the files dir plus type, number and
        // ".thumb.jpg": "images", 4 gives images4.thumb.jpg.
        String image = store.addMedia(app, "images", 4, true);
        String video = store.addMedia(app, "video", 6, true);
        // The thumbnail MediaStore names for this one is gone and cannot be made again here.
        String lost = store.addMedia(app, "video", 8, true);
        // With video8's thumbnail file deleted, createThumbnail has nothing to return for it, and
        // the test expects null.
        new File(app.getFilesDir(), "video8.thumb.jpg").delete();
        assertNull(ProviderThumbnailUtils.createThumbnail("video", lost, app));
        // createThumbnail is called with "image", while addMedia was given "images"; the expected
        // file name keeps "images4".
        assertEquals(app.getFilesDir() + "/images4.thumb.jpg", ProviderThumbnailUtils.createThumbnail("image", image, app));

        ContentValues row = new ContentValues();
        row.put("kid_id", 1);
        row.put("File_Path", "/album");
        row.put("label", "album");
        // The album's row id becomes album_id of both media rows and of both queue elements.
        long album = db.insert("albums", null, row);
        for (String path : new String[]{image, video}) {
            row = new ContentValues();
            row.put("File_Path", path);
            row.put("Media_Type", path.equals(image) ? "image" : "video");
            row.put("kid_id", 1);
            row.put("Creation_Date", "1");
            row.put("album_id", album);
            db.insert("media", null, row);
        }

        Queue<MissingThumbElement> queue = new ArrayDeque<>();
        queue.add(new MissingThumbElement(1, album, image, "image"));
        MissingThumbElement albumThumb = new MissingThumbElement(2, album, video, "video");
        albumThumb.setAlbumThumb(true);
        queue.add(albumThumb);
        ThumbnailGenTask task = new ThumbnailGenTask(app, queue);
        // get() waits for the task's result, and 2 matches the two queued elements.
        task.execute(true);
        assertEquals(2, (int) task.get());
        // Runs whatever the task posted to the main looper before the tables and notifications are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();

        // Ordering by _id puts the image row, inserted first, before the video row.
        try (Cursor c = db.query("media", new String[]{"thumbnail"}, null, null, null, null, "_id")) {
            c.moveToNext();
            assertEquals(app.getFilesDir() + "/images4.thumb.jpg", c.getString(0));
            c.moveToNext();
            assertEquals(app.getFilesDir() + "/video6.thumb.jpg", c.getString(0));
        }
        // Only one album row exists, so the first row is the one the flagged element targets.
        try (Cursor c = db.query("albums", new String[]{"thumbnail"}, null, null, null, null, null)) {
            c.moveToNext();
            assertEquals(app.getFilesDir() + "/video6.thumb.jpg", c.getString(0));
        }
        // Robolectric's ShadowContentResolver records every notifyChange URI, so this passes if
        // any notification went to SIDELOADED_CONTENT_URI.
        assertTrue(shadowOf(app.getContentResolver()).getNotifiedUris().stream()
                .anyMatch(n -> n.uri.equals(SideLoadedContract.SIDELOADED_CONTENT_URI)));
    }
}
