/*
 * Drains a queue passed in by the caller on a background thread, creating a thumbnail file for
 * each media row through ProviderThumbnailUtils and writing its path into the media row. When the
 * element is flagged as album thumb, the same path also goes into the album row. Each element is
 * written in its own transaction under DatabaseManager.LOCK_DATABASE, so the lock is held per row,
 * not for the whole run. The queue is read with poll until it returns null, so elements offered
 * before it empties are processed too. onPreExecute sets running, and onPostExecute clears it and
 * notifies observers of the sideloaded content URI unless told not to.
 */
package com.sec.kidsplat.media.provider.sideloaded.provider;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.os.AsyncTask;

import com.sec.kidsplat.media.provider.sideloaded.contract.SideLoadedContract;
import com.sec.kidsplat.media.provider.sideloaded.database.DatabaseManager;
import com.sec.kidsplat.media.provider.sideloaded.utils.ProviderThumbnailUtils;
import com.sec.kidsplat.parentalcontrol.util.KidsLog;

import java.lang.ref.WeakReference;
import java.util.Queue;

class ThumbnailGenTask extends AsyncTask<Boolean, Integer, Integer>{
	private static final String TAG = "ThumbnailGenTask";
	
	private final WeakReference<Context> contextRef;
	private final Queue<MissingThumbElement> queue;
	private boolean notify=true;
	private boolean running=false;
			
	public ThumbnailGenTask(Context context, Queue<MissingThumbElement> queue) {
		super();
		this.contextRef = new WeakReference<Context>(context);
		this.queue = queue;
	}
	
	@Override
	protected Integer doInBackground(Boolean... params) {
		try {
			// Delays the start by five seconds; an interrupt is ignored and work begins at once.
			Thread.sleep(5000);
		} catch (InterruptedException e) {
		}
		
		Integer totalUpdate=0;
		
		if (params != null && params.length > 0) {
			// Only the first parameter is read; with none, notify stays true.
			this.notify = params[0];
		}
		
		Context context = contextRef.get();
		if (context == null) {
			return totalUpdate;
		}

		// reuse the object
		ContentValues values = new ContentValues();
		
		int qtdProcessada=0;
		MissingThumbElement missing = queue.poll();

		while (missing != null) {
			
			long id = missing.getId();
			values.clear();

			String thumbPath = ProviderThumbnailUtils.createThumbnail(missing.getMediaType(), missing.getMediaPath(), context);

			values.put("thumbnail", thumbPath);
			
			synchronized (DatabaseManager.LOCK_DATABASE) {
				DatabaseManager.getInstance().beginTransaction();
				try {
					// Only media row updates are counted; album updates do not add to the returned
					// total.
					totalUpdate += DatabaseManager.getInstance().update("media", values, "_id = " + id, null);
					if (missing.isAlbumThumb()) {
						values.clear();
						values.put("thumbnail", thumbPath);
						long albumId = missing.getAlbumId();
						DatabaseManager.getInstance().update("albums", values, "_id=?" , new String[]{Long.toString(albumId)});
					}
					DatabaseManager.getInstance().setTransactionSuccessful();
					qtdProcessada++;
					publishProgress(qtdProcessada);
				} finally {
					DatabaseManager.getInstance().endTransaction();
				}
			}
			
			try {
				// A one millisecond pause between rows; an interrupt is logged and the loop goes
				// on.
				Thread.sleep(1); // sleep for a millisecond to yelt the thread for other things to run
			} catch (InterruptedException e) {
				KidsLog.d(TAG, "Interrupted thread while yelding thread.");
			}
			
			missing = queue.poll(); //get next
		}
		return totalUpdate;
	}
	
	public boolean isRunning() {
		return running;
	}

	@Override
	protected void onPostExecute(Integer result) {
		running=false;
		if(notify){
			Context context = contextRef.get();
			if(context != null){
				ContentResolver contentResolver = context.getContentResolver();
				if(contentResolver != null)
					contentResolver.notifyChange(SideLoadedContract.SIDELOADED_CONTENT_URI, null);
			}
		}
		super.onPostExecute(result);
	}

	@Override
	protected void onPreExecute() {
		running=true;
		Context context = contextRef.get();
		if(context == null){
			// A context that is already gone cancels the task before doInBackground runs.
			cancel(true);
		}
		super.onPreExecute();
	}
	
}
