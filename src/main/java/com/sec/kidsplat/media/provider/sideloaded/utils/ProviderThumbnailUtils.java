package com.sec.kidsplat.media.provider.sideloaded.utils;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;

import com.sec.kidsplat.parentalcontrol.util.KidsLog;

import java.io.File;
import java.io.IOException;

/**
 * Holds only static helpers and no instance state; the one shared object is the class monitor
 * taken by sendBroadcastToAndroidScanFile.
 */
public class ProviderThumbnailUtils {
    private static final String FILE = "file://";
    private static final float ORIENTATION_ROTATE_180 = 180.0f;
    private static final float ORIENTATION_ROTATE_270 = 270.0f;
    private static final float ORIENTATION_ROTATE_90 = 90.0f;
    private static final String TAG = "SideLoadedProvider";

    /**
     * Handles mediaType values equal to "video" or "image" exactly, case-sensitive, and returns
     * null for a null context, any other type, no thumbnail row, or a recorded thumbnail file that
     * is missing. A null mediaType throws NullPointerException because equals is called on it.
     */
    public static String createThumbnail(String mediaType, String path, Context context) {
        String ret = null;
        if (context == null) {
            KidsLog.e(TAG, "Context is null. Unable to create thumbnails.");
        } else {
            String thumbPath;
            if (mediaType.equals("video")) {
                String[] idProjection = {"_id"};
                String[] selectionArgs = {path};
                // _data holds the file path the media store recorded, and path is compared to it
                // verbatim, so it must be given in that same form.
                Cursor cursor = context.getContentResolver()
                        .query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, idProjection, "_data = ?", selectionArgs, null);
                String id;
                if (cursor != null && cursor.moveToFirst()) {
                    // Only the first matching row is used if several rows share the path.
                    id = cursor.getString(cursor.getColumnIndex("_id"));
                } else {
                    id = null;
                }
                if (cursor != null) {
                    cursor.close();
                }
                // Unknown to the media store yet: request a scan and look again
                if (id == null && fileExists(path)) {
                    // Context.sendBroadcast returns without waiting for the scan, so the immediate
                    // requery may still find no row; id then stays null and no thumbnail is
                    // generated.
                    sendBroadcastToAndroidScanFile(new File(path), context);
                    Cursor rescanCursor = context.getContentResolver()
                            .query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, idProjection, "_data = ?", selectionArgs, null);
                    if (rescanCursor != null && rescanCursor.moveToFirst()) {
                        id = rescanCursor.getString(rescanCursor.getColumnIndex("_id"));
                    }
                    if (rescanCursor != null) {
                        rescanCursor.close();
                    }
                }
                String[] dataProjection = {"_data"};
                // Reused unchanged for the query after generation, so both queries read the
                // thumbnail row of this same id.
                String thumbSelection = "video_id = " + id;
                Cursor thumbCursor = context.getContentResolver()
                        .query(MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI, dataProjection, thumbSelection, null, null);
                if (thumbCursor != null && thumbCursor.moveToFirst()) {
                    thumbPath = thumbCursor.getString(thumbCursor.getColumnIndex("_data"));
                } else {
                    thumbPath = null;
                }
                if (thumbCursor != null) {
                    thumbCursor.close();
                }
                try {
                    // A thumbnail row can exist after its file is gone, and fileExists(null) is
                    // false, so a missing row also reaches here. getThumbnail creates and records
                    // the thumbnail, and then the same selection is queried again.
                    if (!fileExists(thumbPath) && id != null && !id.isEmpty()) {
                        // A non-numeric id makes parseInt throw NumberFormatException, a
                        // RuntimeException, which the catch below logs while thumbPath keeps its
                        // prior value.
                        int videoId = Integer.parseInt(id);
                        // The returned Bitmap is ignored; the path comes from requerying the
                        // thumbnails table once generation has recorded a row.
                        MediaStore.Video.Thumbnails.getThumbnail(context.getContentResolver(), videoId,
                                MediaStore.Video.Thumbnails.MINI_KIND, null);
                        thumbCursor = context.getContentResolver()
                                .query(MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI, dataProjection, thumbSelection, null, null);
                        if (thumbCursor != null && thumbCursor.moveToFirst()) {
                            // If the requery finds no row, thumbPath keeps its earlier value,
                            // possibly a path to a missing file, which the final existence check
                            // turns into null.
                            thumbPath = thumbCursor.getString(thumbCursor.getColumnIndex("_data"));
                        }
                    }
                } catch (RuntimeException e) {
                    KidsLog.e(TAG, "Unable to generate new thumbnail", e);
                }
                // Closes whatever cursor thumbCursor last refers to; when no requery ran, that is
                // the cursor already closed above.
                if (thumbCursor != null) {
                    thumbCursor.close();
                }
                KidsLog.e(TAG, "bitmap path is  " + thumbPath);
            } else if (mediaType.equals("image")) {
                // Follows the same steps as the video branch against the images tables, with the
                // thumbnail row keyed by image_id instead of video_id.
                String[] selectionArgs = {path};
                String[] idProjection = {"_id"};
                Cursor cursor = context.getContentResolver()
                        .query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, idProjection, "_data =?", selectionArgs, null);
                String id;
                if (cursor != null && cursor.moveToFirst()) {
                    id = cursor.getString(cursor.getColumnIndex("_id"));
                } else {
                    id = null;
                }
                if (cursor != null) {
                    cursor.close();
                }
                // Unknown to the media store yet: request a scan and look again
                if (id == null && fileExists(path)) {
                    sendBroadcastToAndroidScanFile(new File(path), context);
                    Cursor rescanCursor = context.getContentResolver()
                            .query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, idProjection, "_data =?", selectionArgs, null);
                    if (rescanCursor != null && rescanCursor.moveToFirst()) {
                        id = rescanCursor.getString(rescanCursor.getColumnIndex("_id"));
                    }
                    if (rescanCursor != null) {
                        rescanCursor.close();
                    }
                }
                String[] dataProjection = {"_data"};
                String thumbSelection = "image_id = " + id;
                Cursor thumbCursor = context.getContentResolver()
                        .query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, dataProjection, thumbSelection, null, null);
                if (thumbCursor != null && thumbCursor.moveToFirst()) {
                    thumbPath = thumbCursor.getString(thumbCursor.getColumnIndex("_data"));
                } else {
                    thumbPath = null;
                }
                if (thumbCursor != null) {
                    thumbCursor.close();
                }
                try {
                    if (!fileExists(thumbPath) && id != null && !id.isEmpty()) {
                        int imageId = Integer.parseInt(id);
                        MediaStore.Images.Thumbnails.getThumbnail(context.getContentResolver(), imageId,
                                MediaStore.Images.Thumbnails.MINI_KIND, null);
                        thumbCursor = context.getContentResolver()
                                .query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, dataProjection, thumbSelection, null, null);
                        if (thumbCursor != null && thumbCursor.moveToFirst()) {
                            thumbPath = thumbCursor.getString(thumbCursor.getColumnIndex("_data"));
                        }
                    }
                } catch (RuntimeException e) {
                    KidsLog.e(TAG, "Unable to generate new thumbnail", e);
                }
                if (thumbCursor != null) {
                    thumbCursor.close();
                }
                KidsLog.e(TAG, "bitmap path is  " + thumbPath);
            } else {
                // Any other media type skips every query and ends with a null result.
                thumbPath = null;
            }
            // A non-null path is returned only when its file exists, and a null thumbPath goes
            // through the else branch as null. Example: a row that still points at a deleted file
            // and could not be regenerated logs this warning and returns null.
            if (thumbPath != null && !fileExists(thumbPath)) {
                KidsLog.w(TAG, "bitmap path doesn't exist: " + thumbPath);
            } else {
                ret = thumbPath;
            }
        }
        return ret;
    }

    public static boolean fileExists(String path) {
        boolean ret = true;
        if (path != null) {
            File testFile;
            if (path.startsWith(FILE)) {
                testFile = new File(path.substring(FILE.length()));
            } else {
                testFile = new File(path);
            }
            if (!testFile.exists()) {
                ret = false;
            }
        } else {
            ret = false;
        }
        return ret;
    }

    /**
     * Maps EXIF orientation values to clockwise degrees: 3 gives 180, 6 gives 90 and 8 gives 270.
     * Any other value, a missing tag (read as 1, normal) or an unreadable file gives 0.
     */
    public static float getRotateAngle(String path) {
        float rotateAngle = 0.0f;
        try {
            // The constructor reads the file's metadata at once, so a read failure surfaces here
            // as the IOException caught below.
            switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotateAngle = ORIENTATION_ROTATE_180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotateAngle = ORIENTATION_ROTATE_90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotateAngle = ORIENTATION_ROTATE_270;
                    break;
            }
        } catch (IOException e) {
            KidsLog.e(TAG, "Unable to determine image orientation");
        }
        return rotateAngle;
    }

    /**
     * Asks the media scanner to index f by broadcasting MEDIA_SCANNER_SCAN_FILE with a file URI.
     * It returns once the broadcast is sent, not when scanning finishes, and concurrent calls are
     * serialized on the class monitor.
     */
    public static synchronized void sendBroadcastToAndroidScanFile(File f, Context c) {
        synchronized (ProviderThumbnailUtils.class) {
            Intent scanFileIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
            scanFileIntent.setData(Uri.fromFile(f));
            c.sendBroadcast(scanFileIntent);
        }
    }
}
