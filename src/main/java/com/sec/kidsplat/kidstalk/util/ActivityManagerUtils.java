package com.sec.kidsplat.kidstalk.util;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;

import com.sec.kidsplat.kidstalk.util.logging.KidsLog;

import java.util.List;

/**
 * Foreground checks based on the top running task.
 */
public class ActivityManagerUtils {

    private static final String TAG = "SecKidsTalk " + ActivityManagerUtils.class.getSimpleName();

    private static final String KIDS_HOME = "com.sec.android.app.kidshome";

    /**
     * Checks if application is running in background
     *
     * @param context
     * @param checkSelf If set as true, it checks if active window is the own application, otherwise if it is the kids home
     * @return true on error or in case of running in background
     */
    private static boolean isAppRunninginBackground(Context context, boolean checkSelf) {
        // Every failure path falls through to true, so callers treat an unknown state as being in
        // the background.
        if (context != null) {
            ActivityManager activityManager = (ActivityManager) context
                    .getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
            if (activityManager != null) {
                // Only the top task is needed to know which package is in front.
                List<ActivityManager.RunningTaskInfo> tasksInfo = activityManager.getRunningTasks(1);
                if (tasksInfo != null && !tasksInfo.isEmpty()) {
                    ComponentName topActivity = tasksInfo.get(0).topActivity;
                    if (topActivity != null && topActivity.getPackageName() != null) {
                    	 if (checkSelf) {
                             if (topActivity.getPackageName().equals(context.getPackageName())) {
                                 return false;
                             }
                         } else {
                        	 if (topActivity.getPackageName().equals(KIDS_HOME)) {
                                 return false;
                             }
                         }
                    }
                } else {
                    KidsLog.e(TAG, "Error checking if application is running in background. Running tasks list is null or empty.");
                }
            } else {
                KidsLog.e(TAG, "Error checking if application is running in background. ActivityManager is null.");
            }
        } else {
            KidsLog.e(TAG, "Error checking if application is running in background. Context is null.");
        }

        return true;
    }

    /**
     * Checks if application is running in background
     *
     * @param context
     * @return true on error or in case of running in background
     */
    public static boolean isRunningBackground(Context context) {
        // Compares the top activity with this app's own package, not the kids home package.
        return isAppRunninginBackground(context, true);
    }
}
