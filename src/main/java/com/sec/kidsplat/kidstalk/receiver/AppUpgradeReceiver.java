/*
 * On receipt of any broadcast, copies three fixed preference files into new files named after the
 * active profile, then deletes each old XML file. The profile ID is read once before the loop, so
 * all three copies get the same suffix. If no profile row is found, the suffix is -1, as in
 * "encodings_in_progress_id-1".
 */
package com.sec.kidsplat.kidstalk.receiver;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;

import com.sec.kidsplat.kidstalk.util.logging.KidsLog;
import com.sec.kidsplat.parentalcontrol.provider.ProviderContract;

import java.io.File;
import java.util.Map;

public class AppUpgradeReceiver extends BroadcastReceiver {

    /**
     * Base names of the preference files to migrate. Each maps to shared_prefs/<name>.xml beside
     * the app's files directory.
     */
    private static final String[] preferencesArr = {
            "AlbumArtColor Preferences",
            "AudioFileID Preferences",
            "encodings_in_progress",
    };



    /**
     * Returns curr_active_profile_id from the first row of the setup wizard provider, or -1 when
     * the cursor is null or has no rows. The cursor is closed whenever it is non-null.
     */
    public static int getCurrentActiveProfileID(Context context) {
        int profileID = -1;
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = resolver.query(ProviderContract.SetupWizardContract.CONTENT_URI, null, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                int idx = cursor.getColumnIndex("curr_active_profile_id");
                profileID = cursor.getInt(idx);
            }
            cursor.close();
        }
        return profileID;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onReceive(Context context, Intent intent) {
        KidsLog.d("Talk:AppUpgradeReceiver", " onReceive");
        File preferences = null;
        SharedPreferences.Editor e = null;

        int currentProfileID = getCurrentActiveProfileID(context);
        for(String prefName : preferencesArr) {
            boolean deleted = false;
            if (context.getFilesDir() != null) {
                preferences = new File(context.getFilesDir().getParent() + "/shared_prefs/" + prefName + ".xml");
            }
            // A null file, which happens when there is no files directory, still migrates because
            // its existence cannot be checked; the deletion below is then skipped.
            if(preferences == null || preferences.exists() == true) {
                KidsLog.d("Talk:AppUpgradeReceiver", " " + prefName + " exists ");
                // For example, profile 3 turns "AudioFileID Preferences" into "AudioFileID
                // Preferences_id3".
                String newPrefsName = prefName + "_id" + (currentProfileID);
                SharedPreferences prefsold = context.getSharedPreferences(prefName,  Context.MODE_PRIVATE);
                SharedPreferences prefsnew = context.getSharedPreferences(newPrefsName, Context.MODE_PRIVATE);
                e = prefsnew.edit();
                Map<String,?> keys = prefsold.getAll();
                // Only Boolean, Float, Integer, Long and String values are copied; values of any
                // other type are left out of the new file.
                for(Map.Entry<String,?> entry : keys.entrySet()){
                    Object ot = entry.getValue();
                    String key = entry.getKey();
                    if (ot instanceof Boolean) {
                        e.putBoolean(key, (Boolean) ot);
                    } else if (ot instanceof Float) {
                        e.putFloat(key, (Float) ot);
                    } else if (ot instanceof Integer) {
                        e.putInt(key, (Integer) ot);
                    } else if (ot instanceof Long) {
                        e.putLong(key, (Long) ot);
                    } else if (ot instanceof String) {
                        e.putString(key, (String) ot);
                    }
                }

                // apply() updates the new preferences in memory at once and writes them to disk in
                // the background.
                e.apply();
                if(preferences != null) {
                    // The result of the delete is only logged; a failed delete leaves the old file
                    // in place.
                    deleted = preferences.delete();
                    KidsLog.d("Talk:AppUpgradeReceiver", "deleting " + preferences.getName() + " is successfull ? " + deleted);
                }
            }
        }
    }

}
