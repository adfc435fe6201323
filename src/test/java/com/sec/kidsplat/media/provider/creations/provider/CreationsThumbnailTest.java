/*
 * Builds a MediaStore holding an image and a video that have thumbnail files, and inserts their
 * paths plus one path MediaStore lacks into CreationsProvider. ThumbnailGenTask then runs over a
 * queue of all three. The task returns the number of thumbnails it filled. The media rows end up
 * holding the MediaStore thumbnail paths or null, and the creations URI is notified once for the
 * whole batch.
 */
package com.sec.kidsplat.media.provider.creations.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.database.Cursor;
import android.os.Looper;

import com.sec.kidsplat.media.provider.TableProvider;
import com.sec.kidsplat.media.provider.contract.CreationsContract;
import com.sec.kidsplat.media.provider.utils.ProviderThumbnailUtils;

import java.util.ArrayDeque;
import java.util.Queue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The creations provider: thumbnails found in MediaStore and written into its media rows. */
@RunWith(RobolectricTestRunner.class)
public class CreationsThumbnailTest {
    @Test
    public void theTaskFillsTheThumbnailsItCanAndNotifiesOnce() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TableProvider store = TableProvider.mediaStore();
        // addMedia names files type plus id, so these make images4 and video6 with thumbnails
        // images4.thumb.jpg and video6.thumb.jpg in the files directory.
        String image = store.addMedia(app, "images", 4, true);
        String video = store.addMedia(app, "video", 6, true);
        // A file MediaStore does not know: no thumbnail can be made for it.
        String unknown = app.getFilesDir() + "/unknown.jpg";
        CreationsProvider creations =
                Robolectric.setupContentProvider(CreationsProvider.class, CreationsContract.AUTHORITY);
        for (String path : new String[]{image, video, unknown}) {
            ContentValues row = new ContentValues();
            row.put("_data", path);
            creations.insert(CreationsContract.CREATIONS_CONTENT_MEDIA_URI, row);
        }
        // These direct calls check the lookup itself: video 6 resolves to its thumbnail row's
        // path, and the unknown path resolves to null.
        assertEquals(app.getFilesDir() + "/video6.thumb.jpg",
                ProviderThumbnailUtils.createThumbnail("video", video, app));
        assertNull(ProviderThumbnailUtils.createThumbnail("image", unknown, app));

        Queue<MissingThumbElement> queue = new ArrayDeque<>();
        // Ids 1, 2 and 3 pair each element with the row inserted above in the same order. The
        // unknown path is queued as an image.
        queue.add(new MissingThumbElement(1, image, "image"));
        queue.add(new MissingThumbElement(2, video, "video"));
        queue.add(new MissingThumbElement(3, unknown, "image"));
        ThumbnailGenTask task = new ThumbnailGenTask(app, queue);
        task.execute(true);
        // get() blocks for the background result, which is 2 because only the unknown path fails.
        assertEquals(2, (int) task.get());
        // Idling the main looper lets the task's main-thread completion work, such as
        // onPostExecute, run before the rows and notifications are read.
        shadowOf(Looper.getMainLooper()).idle();

        try (Cursor c = app.getContentResolver().query(CreationsContract.CREATIONS_CONTENT_MEDIA_URI,
                new String[]{"thumbnail"}, null, null, "_id")) {
            c.moveToNext();
            assertEquals(app.getFilesDir() + "/images4.thumb.jpg", c.getString(0));
            c.moveToNext();
            assertEquals(app.getFilesDir() + "/video6.thumb.jpg", c.getString(0));
            c.moveToNext();
            assertNull(c.getString(0));
        }
        // Exactly one notification on CREATIONS_CONTENT_URI shows the batch is announced once, not
        // once per filled row.
        assertEquals(1, shadowOf(app.getContentResolver()).getNotifiedUris().stream()
                .filter(n -> n.uri.equals(CreationsContract.CREATIONS_CONTENT_URI)).count());
    }
}
