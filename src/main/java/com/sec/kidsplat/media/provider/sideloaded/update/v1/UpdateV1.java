/*
 * Implements the version 0 to 1 upgrade by handing the work to an UpdateTask, with
 * isProviderAvailable as the gate Update checks before building one. update starts the task
 * asynchronously and returns true at once, so its result means the migration started, not that it
 * finished.
 */
package com.sec.kidsplat.media.provider.sideloaded.update.v1;

import android.content.ContentProviderClient;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.RemoteException;

import com.sec.kidsplat.media.provider.sideloaded.update.Update;
import com.sec.kidsplat.media.provider.sideloaded.update.UpdateConstants;
import com.sec.kidsplat.parentalcontrol.util.KidsLog;

public class UpdateV1 extends Update{
	private final UpdateTask updateTask;

	public UpdateV1(Context context, SQLiteDatabase database) {
		// The application context keeps the task from holding the caller's possibly shorter-lived
		// context.
		this.updateTask = new UpdateTask(context.getApplicationContext(), database);
	}
	
	/**
	 * To check if the Sideloaded Provider is available and has media
	 */
	public static boolean isProviderAvailable(Context context){
		Uri contentUri = SideLoadedContractV0toV1.SIDELOADED_CONTENT_MEDIA_URI;
		
		// A null client, meaning no provider answers this URI, makes the method return false.
		ContentProviderClient provider = context.getContentResolver().acquireContentProviderClient(contentUri);
		if(provider != null){
			Cursor c = null;
			try {
				// Only _ID is queried because only the row count matters; the cursor is closed and
				// the client released in finally even if the query throws.
				c = provider.query(contentUri, new String[]{SideLoadedContractV0toV1.SideLoadedColumnsContract._ID}, null, null, null);
				if(c != null && c.getCount() > 0) return true;
			} catch (RemoteException e) {
				KidsLog.e(Update.TAG, "Error acessing content provider.");
			} finally {
				if(c != null) c.close();
				provider.release();
			}
		}
		
		return false;
	}
	
	@Override
	protected boolean update() {
		KidsLog.i(Update.TAG, "Starting version Update from: V"+UpdateConstants.VERSION_0+" to: V"+UpdateConstants.VERSION_1);
		// An AsyncTask may be executed only once, so each UpdateV1 supports a single update call.
		updateTask.execute();
		return true;
	}
}
