/*
 * Resolves per-profile storage information from content providers through a weakly held Context.
 * The active profile id is read from the setup wizard provider and used to look up the profile's
 * name and creation time. Only when that lookup succeeds is the creations provider queried for the
 * "talk" directory, which is given a .nomedia file. hasEnoughSpaceFor measures free space in that
 * directory, so one call runs three queries. When the context is gone or a query yields no row,
 * the methods log and return null, 0 or false.
 */
package com.sec.kidsplat.kidstalk.audio;

import android.content.Context;
import android.database.Cursor;
import android.os.StatFs;

import com.sec.kidsplat.kidstalk.util.logging.KidsLog;
import com.sec.kidsplat.media.provider.contract.CreationsContract;
import com.sec.kidsplat.parentalcontrol.provider.ProviderContract;
import com.sec.kidsplat.sfx.StorageControllerInterface;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.nio.charset.Charset;
import java.util.Properties;

/**
 * A class used to get the storage paths for recordings and information
 * regarding the current active profile.
 */
public class StorageController implements StorageControllerInterface {

	private static final String UNDERLINE = "_";
	private static final String LOG_TAG = "KidsTalk";

	/**
	 * A WeakReference does not keep the context from being collected, so every method fetches it
	 * again and handles null.
	 */
	private final WeakReference<Context> mWeakContext;

	public StorageController(Context context) {
		mWeakContext = new WeakReference<>(context);
	}

	/**
	 * Returns true only when .nomedia already exists or is created. If mkdirs fails it returns
	 * false. If the directory is missing and createDir is false, createNewFile throws and the
	 * result is also false. A .nomedia file tells the Android media scanner to skip the folder.
	 */
	private static boolean createNoMediaFile(String path, boolean createDir) {
		boolean success = false;

		File dirFile = new File(path);
		if (dirFile.exists() || !createDir || dirFile.mkdirs()) {
			String noMediaFilePath = path + File.separator + ".nomedia";
			File noMediaFile = new File(noMediaFilePath);
			try {
				success = noMediaFile.exists() || noMediaFile.createNewFile();
			} catch(IOException ignored) {
			}
		}

		return success;
	}

	/**
	 * Both factors are long, so the product is computed in long. For example, 1000 blocks of 4096
	 * bytes give 4,096,000 bytes. Without a storage path there is no space, so 0 is returned.
	 */
	private long getAvailableSpace() {
		String storagePath = getStoragePath();
		if (storagePath == null) {
			return 0;
		}
		StatFs statFs = new StatFs(storagePath);
		long blocks = statFs.getAvailableBlocks();
		long blockSize = statFs.getBlockSize();
		return blocks * blockSize;
	}
	/**
	 * Gets the current active profile folder name
	 *
	 * @return The current active profile folder name.
	 */
	@Override
	public String getCurrentActiveProfileFolderName() {
		Context context = mWeakContext.get();

		String profileFolderName = null;

		if (context == null) {
			KidsLog.e(LOG_TAG, "Context value is NULL.");
		} else {
			String[] projection = {"name", "user_creation_time"};
			// The id is concatenated into the selection, for example "_id = 3". When no active
			// profile is found the id is 0, giving "_id = 0".
			String selection = "_id = " + getCurrentActiveProfileId();

			try (Cursor cursor = context.getContentResolver().query(ProviderContract.UserInfoContract.CONTENT_URI, projection, selection, null, null)) {
				if (cursor != null && cursor.moveToFirst()) {
					// A profile named "kid" created at "42" gives the folder name "kid_42". Only
					// the first row is used.
					profileFolderName = cursor.getString(cursor.getColumnIndexOrThrow("name")) + UNDERLINE + cursor.getString(cursor.getColumnIndexOrThrow("user_creation_time"));
				}
			} catch (IllegalArgumentException e) {
				KidsLog.e(LOG_TAG, "Could not find one of the column names.", e);
			}
		}
		return profileFolderName;
	}

	/**
	 * Retrieves the current active profile id.
	 *
	 * @return The current active profile ID.
	 */
	@Override
	public int getCurrentActiveProfileId() {
		Context context = mWeakContext.get();
		// Stays 0 when there is no context, no resolver, no row or no such column.
		int profileId = 0;

		if (context != null && context.getContentResolver() != null) {
			String[] projection = { "curr_active_profile_id" };

			try (Cursor cursor = context.getContentResolver().query(ProviderContract.SetupWizardContract.CONTENT_URI, projection, null, null, null)) {
				if (cursor != null && cursor.moveToFirst()) {
					profileId = cursor.getInt(cursor.getColumnIndexOrThrow("curr_active_profile_id"));
				}
			} catch (IllegalArgumentException e) {
				KidsLog.e(LOG_TAG, "Could not find column named curr_active_profile_id", e);
			}
		}

		return profileId;
	}

	// Get the latest recording information
	@Override
	public Properties getLatestRecordingInformation() {
		return null;
	}

	// Get the storage path
	@Override
	public String getStoragePath() {
		Context context = mWeakContext.get();

		String storagePath = null;
		if (context == null) {
			KidsLog.e(LOG_TAG, "Context value is NULL.");
		} else if (context.getContentResolver() != null && getCurrentActiveProfileFolderName() != null) {
			try (Cursor cursor = context.getContentResolver().query(
					CreationsContract.CREATIONS_CONTENT_URI
							.buildUpon()
							.appendQueryParameter("application_name", "kidstalk_app")
							.build(),
					null,	// Get all columns
					null,	// no filtering
					null,	// no selection arguments
					null)) { 		// no sorting
				if (cursor != null && cursor.moveToFirst()) {
					// The column holds properties-format text, for example "talk=/data/talk",
					// which Properties.load parses so that the "talk" key yields "/data/talk".
					String storage_path = cursor.getString(cursor.getColumnIndex("storage_path"));

					Properties prop = new Properties();
					prop.load(new BufferedInputStream(new ByteArrayInputStream(storage_path.getBytes(Charset.defaultCharset()))));

					storagePath = prop.getProperty("talk");

					// Passing true creates missing directories. A failure here is only logged, and
					// the path is still returned.
					if(!createNoMediaFile(storagePath, true))
						KidsLog.e(LOG_TAG,"Unable to create file.");

				} else {
					KidsLog.e(LOG_TAG, "No row returned by the query.");
				}
			} catch (IOException ioe) {
				// A read failure leaves storagePath null.
				KidsLog.e(LOG_TAG, "Failed to read from input stream.", ioe);
			}
		}

		return storagePath;
	}

	// Get the temporary storage path
	@Override
	public String getTemporaryStoragePath() {
		Context context = mWeakContext.get();

		if (context == null) {
			KidsLog.e(LOG_TAG, "Context value is NULL.");
			return null;
		}

		// getFilesDir is the application's private files directory, used here instead of the
		// profile storage path.
		File path = context.getFilesDir();

		if (path != null) {
			if (!path.exists()) {
				KidsLog.e(LOG_TAG, "Temporary storage path not found.");
				return null;
			}
			return path.getAbsolutePath();
		}

		KidsLog.e(LOG_TAG, "Context value is NULL.");
		return null;
	}

	@Override
	public boolean hasEnoughSpaceFor(long requestedSpace) {
		Context context = mWeakContext.get();

		// The comparison is strict: with 4,096,000 bytes available, a request for 4,096,000
		// returns false. With no storage path the available space is 0, so any non-negative
		// request returns false.
		return context != null && getAvailableSpace() > requestedSpace;
	}
}
