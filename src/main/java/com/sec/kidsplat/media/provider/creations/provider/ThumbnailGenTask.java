/*
 * Fills in missing thumbnails on a background thread. doInBackground drains a shared queue of
 * MissingThumbElement entries and builds each thumbnail through ProviderThumbnailUtils. It copies
 * the source file's EXIF orientation onto the thumbnail and writes the thumbnail path into the
 * "thumbnail" column of the row with the matching _id. The running count of updated rows is
 * published as progress and returned. onPostExecute then sends one change notification if any row
 * changed and the first execute argument did not turn notification off. The Context is held
 * weakly, so if it has been collected the run is cancelled before it starts, or ends at once with
 * a result of 0.
 */
package com.sec.kidsplat.media.provider.creations.provider;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.media.ExifInterface;
import android.os.AsyncTask;
import android.os.Process;

import com.sec.kidsplat.media.provider.contract.CreationsContract;
import com.sec.kidsplat.media.provider.utils.ProviderThumbnailUtils;
import com.sec.kidsplat.parentalcontrol.util.KidsLog;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Queue;

/**
 * Class that generates thumbnails for media files.
 */
class ThumbnailGenTask extends AsyncTask<Boolean, Integer, Integer> {
	
	private static final String TAG = ThumbnailGenTask.class.getSimpleName();

    /**
     * Weak so that a pending task does not keep the Context alive; each use reads it again and has
     * to allow for null.
     */
    private final WeakReference<Context> contextRef;

    /**
     * Shared with the caller; the loop polls until poll returns null, so elements added while the
     * task runs are also processed.
     */
    private final Queue<MissingThumbElement> queue;

    /**
     * Defaults to true; only an explicit false as the first execute argument suppresses the final
     * notifyChange.
     */
    private boolean notify = true;

    public ThumbnailGenTask(Context context, Queue<MissingThumbElement> queue) {
        this.contextRef = new WeakReference<Context>(context);
        this.queue = queue;
    }
    
    private Context getContext() {
    	return contextRef.get();
    }

    @Override
    protected Integer doInBackground(Boolean... params) {

        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);

        if (params != null && params.length > 0) {
            notify = params[0];
        }

        Context context = contextRef.get();
        if (context == null) {
            return 0;
        }

        ContentValues defaultValues = new ContentValues();
        MissingThumbElement element = queue.poll();
        String thumbnail;
        int count = 0;
        while(element != null) {
            long id = element.getId();
            defaultValues.clear();
            String mediaPath = element.getMediaPath();
            thumbnail = ProviderThumbnailUtils.createThumbnail(element.getMediaType(), mediaPath, context);
            if (thumbnail != null) {
                // Copy the orientation of the source file to the thumbnail.
                try {
                    ExifInterface exif = new ExifInterface(mediaPath);
                    ExifInterface exifThumb = new ExifInterface(thumbnail);
                    // If the source file has no orientation tag it is read as 0, and the thumbnail
                    // gets the string "0".
                    exifThumb.setAttribute(ExifInterface.TAG_ORIENTATION, Integer.toString(exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0)));
                    exifThumb.saveAttributes();
                } catch (IOException e) {
                	// When this fails only the orientation copy is lost; the thumbnail path is
                	// still stored below.
                	KidsLog.e(TAG, "Failed to create ExifInterface for file", e);
                }

                defaultValues.put("thumbnail", thumbnail);
                // update returns the number of rows the _id selection matched, so count is the
                // total updated so far; for example, three successful items with one row each give
                // 3.
                count += getContext().getContentResolver().update(CreationsContract.CREATIONS_CONTENT_MEDIA_URI, defaultValues, "_id = " + id, null);
                KidsLog.d(TAG, "Updated entries: " + count);
            } else {
                KidsLog.w(TAG, "Failed to create thumbnail for " + mediaPath);
            }
            // Progress carries the cumulative count, not the count for this item, and is published
            // even when the thumbnail failed.
            publishProgress(count);

            // Sleep for 1 ms
            try {
            	// A 1 ms pause between items; an interruption is only logged and the loop carries
            	// on.
            	Thread.sleep(1);
            } catch (InterruptedException e) {
            	KidsLog.d(TAG, "Thread interruption exception.");
            }
            
            element = queue.poll();
        }
        
        return count;
    }

    @Override
    protected void onPostExecute(Integer result) {
        // Notifies the creations URI, not the media URI that was updated, and only when at least
        // one row changed.
        if (notify && result > 0) {
            Context context = contextRef.get();
            if (context != null) {
                ContentResolver resolver = context.getContentResolver();
                if (resolver != null) {
                    resolver.notifyChange(CreationsContract.CREATIONS_CONTENT_URI, null);
                }
            }

        }
        super.onPostExecute(result);
    }

    @Override
    protected void onPreExecute() {
        Context context = contextRef.get();
        if (context == null) {
            // Cancelling here makes AsyncTask call onCancelled instead of onPostExecute for this
            // run.
            cancel(true);
        }
        super.onPreExecute();
    }

}
