/*
 * Finishes the held activity when the home mode change broadcast reports the mode "end"; any other
 * value or action leaves the activity running.
 */
package com.sec.kidsplat.kidstalk.receiver;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sec.kidsplat.kidstalk.util.logging.KidsLog;

import java.lang.ref.WeakReference;

public class KidsHomeModeReceiver extends BroadcastReceiver {
    private static final String KIDS_HOME_MODE_CHANGE_INTENT = "com.sec.android.app.kidshome.action.KIDS_HOME_MODE_CHANGE";
    private static final String KIDS_MODE_EXTRA = "kidsmode";
    private static final String KIDS_MODE_EXTRA_VALUE = "end";
    /**
     * Held weakly so the registered receiver does not keep the activity alive. get() returns null
     * once the activity has been collected.
     */
    private final WeakReference<Activity> mActivity;
    /**
     * Last kidsmode extra received; it is only read within onReceive.
     */
    private String mKidsModeIsOn;
    public KidsHomeModeReceiver(Activity activity) {
        super();

        mActivity = new WeakReference<>(activity);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (KIDS_HOME_MODE_CHANGE_INTENT.equals(intent.getAction())) {
            KidsLog.d("LogTalk","KidsHome has sent intent.");
            mKidsModeIsOn = intent.getStringExtra(KIDS_MODE_EXTRA);
            final Activity activity = mActivity.get();
            // The constant is compared on the left, so a missing extra (null) is simply a
            // mismatch.
            if (KIDS_MODE_EXTRA_VALUE.equals(mKidsModeIsOn) && activity != null) {
                activity.finish();
            }
        }
    }
}
