/*
 * Chooses the schema upgrade for an old and new version pair and runs it. Only the 0 to 1 step
 * exists, and it applies only when the old provider has media rows; otherwise the result is false.
 */
package com.sec.kidsplat.media.provider.sideloaded.update;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.sec.kidsplat.media.provider.sideloaded.update.v1.UpdateV1;

public abstract class Update {
	public static final String TAG = "Sideloaded Provider Update";
	
	protected Update() {}

	public static boolean checkUpdateAvailable(Context context, SQLiteDatabase database, int oldVersion, int newVersion) {
		
		Update update = null;
		
		if (oldVersion == UpdateConstants.VERSION_0 && newVersion == UpdateConstants.VERSION_1 && UpdateV1.isProviderAvailable(context)) {
			update = new UpdateV1(context, database);
		}
		
		return (update != null ? update.update() : false);
	}
	
	protected abstract boolean update();
}
