/*
 * Moves data from the old sideloaded content provider into a local SQLiteDatabase inside an
 * AsyncTask. Albums are read first so that each old album id can be mapped to its new row id in
 * albumMap. migrateMedias then uses that map to rewrite each media row's album id. totalItems adds
 * up the row counts of both old cursors and is compared with the number of rows removeMedias
 * deletes. Each copy reads a fixed projection whose column order must match the index constants
 * declared at the top.
 */
package com.sec.kidsplat.media.provider.sideloaded.update.v1;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.SparseArray;

import com.sec.kidsplat.media.provider.sideloaded.update.Update;
import com.sec.kidsplat.parentalcontrol.util.KidsLog;

import java.lang.ref.WeakReference;

/**
 * Copies albums and then media from the old provider into the new database, then, once both
 * copied every row, asks the old provider to clear its extra entries. Runs once, off the main
 * thread, and returns null.
 */
final class UpdateTask extends AsyncTask<Object, Integer, String> {	
	/**
	 * Cursor indexes for migrateMedias; each equals its column's position in projectionVideo, so
	 * reordering that array means renumbering these.
	 */
	private static final int SIDE_LOADED_COLUMN_FILEPATH = 0;
	private static final int SIDE_LOADED_COLUMN_TYPE = 1;
	private static final int SIDE_LOADED_COLUMN_THUMBNAIL = 2;
	private static final int SIDE_LOADED_COLUMN_AVAILABLE = 3;
	private static final int SIDE_LOADED_COLUMN_KID_ID = 4;
	private static final int SIDE_LOADED_COLUMN_DATE = 5;
	private static final int SIDE_LOADED_COLUMN_IS_OPEN = 6;
	private static final int SIDE_LOADED_COLUMN_SEEK_TO = 7;
	private static final int SIDE_LOADED_COLUMN_ALBUM_ID = 8;
	private static final int SIDE_LOADED_COLUMN_MEDIA_ID = 9;
	private static final int SIDE_LOADED_COLUMN_LAST_MODIFICATION = 10;
	private static final int SIDE_LOADED_COLUMN_MIME_TYPE = 11;
	private static final int SIDE_LOADED_COLUMN_TITLE = 12;
	private static final int SIDE_LOADED_COLUMN_DISPLAY_NAME = 13;
	private static final int SIDE_LOADED_COLUMN_ALBUM = 14;
	private static final int SIDE_LOADED_COLUMN_ARTIST = 15;
	private static final int SIDE_LOADED_COLUMN_DURATION = 16;
	private static final int SIDE_LOADED_COLUMN_ID = 17;
	
	/**
	 * Album cursor indexes matching projectionAlbum; index 0 is _ID, which is read directly when
	 * albumMap is filled.
	 */
	private static final int ALBUM_COLUMN_KID_ID = 1;
	private static final int ALBUM_COLUMN_PATH = 2;
	private static final int ALBUM_COLUMN_LABEL = 3;
	private static final int ALBUM_COLUMN_MEDIA_ID = 4;
	
	/**
	 * Held weakly so the task does not keep a context alive; UpdateV1 passes the application
	 * context.
	 */
	private final WeakReference<Context> contextRef;
	/**
	 * Maps old album id to new albums row id; it stays null when the old provider returns no
	 * albums, and then every media row is inserted without an album id.
	 */
	private SparseArray<Long> albumMap;
	/**
	 * Running count of old rows read; for example, 3 albums and 10 media give 13, which
	 * removeMedias compares with its delete count.
	 */
	private int totalItems;
	private SQLiteDatabase database;
	
	public UpdateTask(Context context, SQLiteDatabase database) {
		super();
		this.contextRef = new WeakReference<Context>(context);
		this.database = database;
	}
	
	/**
	 * Copies every old album row into albums inside one transaction. It returns false when an
	 * exception aborts the loop, and then none of the inserts are kept. A row whose insert returns
	 * -1 is logged and left out of albumMap, and the method returns false.
	 */
	private boolean migrateAlbums() {
		Uri albumToRead = SideLoadedContractV0toV1.SIDELOADED_CONTENT_ALBUM_URI;
		String[] projectionAlbum = {SideLoadedContractV0toV1.AlbumColumnsContract._ID, SideLoadedContractV0toV1.AlbumColumnsContract.KID_ID, SideLoadedContractV0toV1.AlbumColumnsContract.PATH, SideLoadedContractV0toV1.AlbumColumnsContract.LABEL, SideLoadedContractV0toV1.AlbumColumnsContract.MEDIA_ID};

		Context context = contextRef.get();
		
		boolean success = true;
		ContentResolver contentResolver = context.getContentResolver();
		if (contentResolver != null) {
			// Sorted by old _ID ascending, so albumMap.append receives keys in rising order.
			Cursor cursorAlbum = contentResolver.query(albumToRead, projectionAlbum, null, null, SideLoadedContractV0toV1.AlbumColumnsContract._ID + " ASC");
			if (cursorAlbum != null && cursorAlbum.getCount() > 0) {
				ContentValues values = new ContentValues();
				// Counted before inserting, so rows whose insert fails still add to totalItems.
				totalItems += cursorAlbum.getCount();
				albumMap = new SparseArray<Long>();
				try {
					database.beginTransaction();
					while (cursorAlbum.moveToNext()) {
						values.clear();
						values.put(SideLoadedContractV0toV1.AlbumColumnsContract.KID_ID, cursorAlbum.getInt(ALBUM_COLUMN_KID_ID));
						values.put(SideLoadedContractV0toV1.AlbumColumnsContract.PATH, cursorAlbum.getString(ALBUM_COLUMN_PATH));
						values.put(SideLoadedContractV0toV1.AlbumColumnsContract.LABEL, cursorAlbum.getString(ALBUM_COLUMN_LABEL));
						
						// The thumbnail media id is copied only when present, so a null in the old
						// row stays absent in the new one.
						if (!cursorAlbum.isNull(ALBUM_COLUMN_MEDIA_ID)) {
							values.put(SideLoadedContractV0toV1.AlbumColumnsContract.MEDIA_ID, cursorAlbum.getLong(ALBUM_COLUMN_MEDIA_ID));
						}
						
						long recordedId = database.insert("albums", null, values);
						if (recordedId != -1) {
							// map the old album id (column 0) to the new one
							albumMap.append(cursorAlbum.getInt(0), recordedId);
						} else {
							success = false;
							KidsLog.d(Update.TAG, "Unable to insert the item with id: "+cursorAlbum.getLong(0) + " into the gallery db (new sideloaded provider)");
						}
					}
					// Reached only without an exception, so rows that inserted are committed even
					// when some other insert returned -1.
					database.setTransactionSuccessful();
				} catch (Exception e) {
					success = false;
					KidsLog.e(Update.TAG, "Unable to migrate albums during database upgrade.", e);
				} finally {
					database.endTransaction();
					cursorAlbum.close();
				}
			} else if (cursorAlbum != null) {
				cursorAlbum.close();
			}
		}		
		return success;
	}
	
	/**
	 * Copies every old media row into the media table inside one transaction, with each album id
	 * passed through albumMap. It returns false if any insert returns -1 or an exception rolls the
	 * whole batch back.
	 */
	private boolean migrateMedias() {
		Uri mediaToRead = SideLoadedContractV0toV1.SIDELOADED_CONTENT_MEDIA_URI;
		String[] projectionVideo = { 
				SideLoadedContractV0toV1.SideLoadedColumnsContract.FILEPATH, 
				SideLoadedContractV0toV1.SideLoadedColumnsContract.TYPE, 
				SideLoadedContractV0toV1.SideLoadedColumnsContract.THUMBNAIL,
				SideLoadedContractV0toV1.SideLoadedColumnsContract.AVAILABLE,
				SideLoadedContractV0toV1.SideLoadedColumnsContract.KID_ID,
				SideLoadedContractV0toV1.SideLoadedColumnsContract.DATE,
				SideLoadedContractV0toV1.SideLoadedColumnsContract.IS_OPEN,
				SideLoadedContractV0toV1.SideLoadedColumnsContract.SEEK_TO,
				SideLoadedContractV0toV1.SideLoadedColumnsContract.ALBUM_ID,
				SideLoadedContractV0toV1.SideLoadedColumnsContract.MEDIA_ID,
				SideLoadedContractV0toV1.SideLoadedColumnsContract.LAST_MODIFICATION,
				SideLoadedContractV0toV1.SideLoadedVideoColumnsContract.MIME_TYPE,
				SideLoadedContractV0toV1.SideLoadedVideoColumnsContract.TITLE,
				SideLoadedContractV0toV1.SideLoadedVideoColumnsContract.DISPLAY_NAME,
				SideLoadedContractV0toV1.SideLoadedVideoColumnsContract.ALBUM,
				SideLoadedContractV0toV1.SideLoadedVideoColumnsContract.ARTIST,
				SideLoadedContractV0toV1.SideLoadedVideoColumnsContract.DURATION,
				SideLoadedContractV0toV1.SideLoadedVideoColumnsContract._ID };
		
		Context context = contextRef.get();
		
		boolean success = true;
		
		ContentResolver contentResolver = context.getContentResolver();
		if (contentResolver != null) {
			Cursor cursorMedia = contentResolver.query(mediaToRead, projectionVideo, null, null, SideLoadedContractV0toV1.SideLoadedColumnsContract._ID + " ASC");
			if (cursorMedia != null && cursorMedia.getCount() > 0) {
				ContentValues values = new ContentValues();
				totalItems += cursorMedia.getCount();
				try {
					database.beginTransaction();
					while (cursorMedia.moveToNext()) {
						values.clear();
						values.put(SideLoadedContractV0toV1.SideLoadedColumnsContract.FILEPATH, cursorMedia.getString(SIDE_LOADED_COLUMN_FILEPATH));
						values.put(SideLoadedContractV0toV1.SideLoadedColumnsContract.TYPE, cursorMedia.getString(SIDE_LOADED_COLUMN_TYPE));
						values.put(SideLoadedContractV0toV1.SideLoadedColumnsContract.THUMBNAIL, cursorMedia.getString(SIDE_LOADED_COLUMN_THUMBNAIL));
						values.put(SideLoadedContractV0toV1.SideLoadedColumnsContract.AVAILABLE, cursorMedia.getInt(SIDE_LOADED_COLUMN_AVAILABLE));
						values.put(SideLoadedContractV0toV1.SideLoadedColumnsContract.KID_ID, cursorMedia.getInt(SIDE_LOADED_COLUMN_KID_ID));
						values.put(SideLoadedContractV0toV1.SideLoadedColumnsContract.DATE, cursorMedia.getString(SIDE_LOADED_COLUMN_DATE));
						values.put(SideLoadedContractV0toV1.SideLoadedColumnsContract.IS_OPEN, cursorMedia.getInt(SIDE_LOADED_COLUMN_IS_OPEN));
						values.put(SideLoadedContractV0toV1.SideLoadedColumnsContract.SEEK_TO, cursorMedia.getInt(SIDE_LOADED_COLUMN_SEEK_TO));
						
						// Example: an old row with album 4, where album 4 became row 12, is stored
						// with album_id 12. If album 4 was never mapped or albumMap is null, the
						// row gets no album id and a warning is logged.
						Long remapAlbumId = albumMap != null ? albumMap.get(cursorMedia.getInt(SIDE_LOADED_COLUMN_ALBUM_ID)) : null;
						if (remapAlbumId != null) {
							values.put(SideLoadedContractV0toV1.SideLoadedColumnsContract.ALBUM_ID, remapAlbumId);
						} else {
							KidsLog.w(Update.TAG, "Invalid albumId.");
						}
						
						if (!cursorMedia.isNull(SIDE_LOADED_COLUMN_MEDIA_ID)) {
							values.put(SideLoadedContractV0toV1.SideLoadedColumnsContract.MEDIA_ID, cursorMedia.getLong(SIDE_LOADED_COLUMN_MEDIA_ID));
						}
						
						values.put(SideLoadedContractV0toV1.SideLoadedColumnsContract.LAST_MODIFICATION, cursorMedia.getInt(SIDE_LOADED_COLUMN_LAST_MODIFICATION));
						values.put(SideLoadedContractV0toV1.SideLoadedVideoColumnsContract.MIME_TYPE, cursorMedia.getString(SIDE_LOADED_COLUMN_MIME_TYPE));
						values.put(SideLoadedContractV0toV1.SideLoadedVideoColumnsContract.TITLE, cursorMedia.getString(SIDE_LOADED_COLUMN_TITLE));
						values.put(SideLoadedContractV0toV1.SideLoadedVideoColumnsContract.DISPLAY_NAME, cursorMedia.getString(SIDE_LOADED_COLUMN_DISPLAY_NAME));
						values.put(SideLoadedContractV0toV1.SideLoadedVideoColumnsContract.ALBUM, cursorMedia.getString(SIDE_LOADED_COLUMN_ALBUM));
						values.put(SideLoadedContractV0toV1.SideLoadedVideoColumnsContract.ARTIST, cursorMedia.getString(SIDE_LOADED_COLUMN_ARTIST));
						values.put(SideLoadedContractV0toV1.SideLoadedVideoColumnsContract.DURATION, cursorMedia.getInt(SIDE_LOADED_COLUMN_DURATION));
							
						// A failed row marks the result false, but the loop continues and the
						// remaining rows are still inserted.
						long recordedId = database.insert("media", null, values);
						if (recordedId == -1) {
							success = false;
							// The old _ID is read only to name the failed row in this log.
							KidsLog.d(Update.TAG,"Unable to insert the item with id: "+cursorMedia.getLong(SIDE_LOADED_COLUMN_ID) + " into the gallery db (new sideloaded provider)");
						}
					}
					database.setTransactionSuccessful();
				} catch (Exception e) {
					success = false;
					KidsLog.e(Update.TAG, "Unable to migrate medias during database upgrade.", e);
				} finally {
					database.endTransaction();
					cursorMedia.close();
				}
			} else if (cursorMedia != null) {
				cursorMedia.close();
			}
		}		
		return success;
	}

	/**
	 * Asks the old provider to delete through its video extra URI with a NULL_KEY=NULL query
	 * parameter and no selection. A count that differs from totalItems is only logged, and
	 * doInBackground ignores the return value.
	 */
	private boolean removeMedias() {
		Context context = contextRef.get();
		Uri extraCleanup = InternalContractV0toV1.SIDELOADED_CONTENT_VIDEO_EXTRA_URI.buildUpon().appendQueryParameter("NULL_KEY", "NULL").build();
		int deleted=context.getContentResolver().delete(extraCleanup, null, null);
		if(deleted != totalItems){
			KidsLog.d(Update.TAG, "Unable to properly clear the sideloaded provider, removed: "+deleted+" totalItems: "+totalItems);
		}
		return false;
	}
	
	@Override
	protected String doInBackground(Object... params) {
		final Context context = contextRef.get();
		if (context == null)
			return null;
		
		// Order matters: migrateMedias needs albumMap, and removal comes after both copies. A
		// failed copy does not stop the other, but the old entries are removed only when both
		// copied every row.
		boolean albumsMigrated = migrateAlbums();
		if (migrateMedias() && albumsMigrated) {
			removeMedias();
		}
		
		return null;
	}
	
	@Override
	protected void onProgressUpdate(Integer... values) {
		// publishProgress is never called by this task, so this only defers to AsyncTask.
		super.onProgressUpdate(values);
	}
	
	@Override
	protected void onPostExecute(String result) {
		// result is null on every path out of doInBackground, and nothing is done with it.
		super.onPostExecute(result);
	}
}
