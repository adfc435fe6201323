/*
 * Toggles the keep-screen-on window flag for an activity, logging instead of failing when the
 * activity or its window is null.
 */
package com.sec.kidsplat.kidstalk.util;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

import com.sec.kidsplat.kidstalk.util.logging.KidsLog;

public class WindowUtils {
    
    public static void keepScreenOn(Activity activity, boolean enable) {
        if (activity != null) {
            Window window = activity.getWindow();
            
            if (window != null) {
                // The flag stays set on the window until a later call with enable false clears it.
                if (enable) {
                    window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                } else {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                }
            } else {
                KidsLog.e("LogTalk", "Current window is null. Could not enable/disable keepScreenOn, enable=" + enable);
            }
        } else {
            KidsLog.e("LogTalk", "Current activity is null. Could not enable/disable keepScreenOn, enable=" + enable);
        }
    }

}
