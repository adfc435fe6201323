/*
 * On any broadcast, asks the ActivityManager to erase all of this app's user data; a false return
 * is only logged as a warning.
 */
package com.sec.kidsplat.kidstalk.resetdata;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sec.kidsplat.kidstalk.util.logging.KidsLog;

public class ResetDataReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        final ActivityManager am = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        boolean cleared = am.clearApplicationUserData();
        if(!cleared) {
            KidsLog.w("Talk:IOException", "Failed to erase user data");
        }
    }
}
