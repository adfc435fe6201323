/*
 * Finds or generates the mini thumbnail for a video or image and returns its path, like the class
 * of the same name in the sideloaded package but without a scan request and with an option to
 * force regeneration. createThumbnail matches the file's _data path to a media store id and reads
 * the thumbnail path for that id with a bound argument. When forced, or when the recorded file is
 * absent, it calls the MediaStore getThumbnail method and queries again, using fileExists for that
 * decision.
 */
package com.sec.kidsplat.media.provider.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.sec.kidsplat.parentalcontrol.util.KidsLog;

import java.io.File;

public class ProviderThumbnailUtils {
    private static final String FILE_URI_PREFIX = "file://";
    private static final String TAG = ProviderThumbnailUtils.class.getSimpleName();

    /**
     * Regenerates only when the recorded thumbnail file is missing.
     */
    public static String createThumbnail(String mediaType, String data, Context context) {
        return createThumbnail(mediaType, data, context, false);
    }

    /**
     * Any mediaType other than "video", null included, is treated as an image, and context must be
     * non-null. Returns null when the file has no media store row; the path returned is not
     * checked again for existence.
     */
    public static String createThumbnail(String mediaType, String data, Context context, boolean forceRecreate) {
        String thumbPath = null;
        String[] selectionArgs = new String[]{data};
        boolean isVideo = "video".equals(mediaType);
        Uri queryUri = isVideo ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] projection = new String[]{"_id"};
        String selection = "_data = ?";
        Cursor cr = context.getContentResolver().query(queryUri, projection, selection, selectionArgs, null);
        // Null when the cursor is null or empty; only the first matching row is used.
        String id = cr != null ? cr.moveToFirst() ? cr.getString(cr.getColumnIndex("_id")) : null : null;
        if (cr != null) {
            cr.close();
        }
        Uri thumbUri;
        String idColumn;
        if (isVideo) {
            thumbUri = MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI;
            idColumn = "video_id";
        } else {
            thumbUri = MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI;
            idColumn = "image_id";
        }
        projection = new String[]{"_data"};
        // A file the media store does not know has no thumbnail of its own, so it is looked up only
        // by a known id.
        if (id != null) {
            selection = idColumn + " = ?";
            selectionArgs = new String[]{id};
            cr = context.getContentResolver().query(thumbUri, projection, selection, selectionArgs, null);
            if (cr != null) {
                thumbPath = cr.moveToFirst() ? cr.getString(cr.getColumnIndex("_data")) : null;
                cr.close();
            }
        }
        // forceRecreate regenerates even when the file exists. The requery reuses the selection
        // bound to id.
        if ((forceRecreate || !fileExists(thumbPath)) && id != null) {
            if (isVideo) {
                // A non-numeric id makes parseInt throw NumberFormatException; nothing here
                // catches it, so it reaches the caller.
                MediaStore.Video.Thumbnails.getThumbnail(context.getContentResolver(), Integer.parseInt(id), MediaStore.Video.Thumbnails.MINI_KIND, null);
            } else {
                MediaStore.Images.Thumbnails.getThumbnail(context.getContentResolver(), Integer.parseInt(id), MediaStore.Images.Thumbnails.MINI_KIND, null);
            }
            cr = context.getContentResolver().query(thumbUri, projection, selection, selectionArgs, null);
            if (cr != null) {
                // An empty requery leaves thumbPath at its earlier value, which may name a missing
                // file or be null.
                if (cr.moveToFirst()) {
                    thumbPath = cr.getString(cr.getColumnIndex("_data"));
                }
                cr.close();
            }
        }
        KidsLog.e(TAG, "thumbnail path is " + thumbPath);
        return thumbPath;
    }

    public static boolean fileExists(String filePath) {
        if (filePath == null) {
            return false;
        }
        return new File(filePath.startsWith(FILE_URI_PREFIX) ? filePath.substring(FILE_URI_PREFIX.length()) : filePath).exists();
    }
}
