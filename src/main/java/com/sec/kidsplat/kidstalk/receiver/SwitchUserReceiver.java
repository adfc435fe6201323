/*
 * Finishes the held activity when the launcher's kids profile switch broadcast arrives. It only
 * logs when the intent is null, the action differs, or the activity has already been collected.
 */
package com.sec.kidsplat.kidstalk.receiver;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sec.kidsplat.kidstalk.util.logging.KidsLog;

import java.lang.ref.WeakReference;

public class SwitchUserReceiver extends BroadcastReceiver {
    private static final String KIDS_PROFILE_CHANGE = "com.android.launcher.action.KIDS_PROFILE_SWITCH";
    private static final String LOG_TAG = "KidsTalk SwitchUserReceiver";
    /**
     * Held weakly so a receiver that is still registered does not keep the activity in memory.
     */
    private final WeakReference<Activity> mActivity;

    public SwitchUserReceiver(Activity activity) {
        super();

        mActivity = new WeakReference<>(activity);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        KidsLog.d(LOG_TAG, " onReceive");
        // A null intent and any other action both fall through to the logging branch.
        if(intent != null && KIDS_PROFILE_CHANGE.equals(intent.getAction())){
            Activity activity = mActivity.get();
            if (activity != null) {
                activity.finish();
            } else {
                KidsLog.d(LOG_TAG, "unable to finish activity");
            }
        } else {
            KidsLog.d(LOG_TAG, "wrong action received from intent");
        }
    }
}
