/*
 * Supplies the runtime permissions the app needs to the shared permission-request base activity.
 * Audio recording is always requested, and reading phone state is added only on devices with a
 * telephony phone type. The static entry point builds that list and hands it to the base class,
 * with this class as the activity to launch. The two overrides rebuild the same list, so every
 * desired permission is also a required one.
 */
package com.sec.kidsplat.kidstalk;

import android.app.Activity;
import android.content.Context;
import android.telephony.TelephonyManager;

import com.sec.kidsplat.kidstalk.util.RequestPermissionsActivityBase;
import com.sec.kidsplat.kidstalk.util.logging.KidsLog;

import java.util.ArrayList;
import java.util.List;

public class RequestPermissionsActivity extends RequestPermissionsActivityBase {

    private static final String TAG = "RuntimePermissions - RequestPermissionsActivity";

    private static final String PHONE_REQUIRED_PERMISSIONS = "android.permission.READ_PHONE_STATE";

    private static final String REQUIRED_PERMISSIONS = "android.permission.RECORD_AUDIO";

    /**
     * Returns false when there is no telephony service or its phone type is PHONE_TYPE_NONE. For
     * example, a Wi-Fi-only tablet yields a list with RECORD_AUDIO alone.
     */
    private static boolean isVoiceCapable(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        return telephonyManager != null
                && telephonyManager.getPhoneType() != TelephonyManager.PHONE_TYPE_NONE;
    }

    public static boolean startPermissionActivity(Activity activity) {
        KidsLog.d(TAG, "startPermissionActivity : " + activity);
        List<String> allRequiredPermissions = new ArrayList<String>();
        allRequiredPermissions.add(REQUIRED_PERMISSIONS);

        if (isVoiceCapable(activity)) {
            allRequiredPermissions.add(PHONE_REQUIRED_PERMISSIONS);
        }

        // Returns whatever the base class overload reports for launching this activity with the
        // built list.
        return RequestPermissionsActivity.startPermissionActivity(activity, allRequiredPermissions
                        .toArray(new String[allRequiredPermissions.size()]),
                RequestPermissionsActivity.class);
    }

    // Override For BaseClass
    @Override
    protected String[] getDesiredPermissions() {

        List<String> allRequiredPermissions = new ArrayList<String>();
        allRequiredPermissions.add(REQUIRED_PERMISSIONS);

        if (isVoiceCapable(this)) {
            allRequiredPermissions.add(PHONE_REQUIRED_PERMISSIONS);
        }

        return allRequiredPermissions.toArray(new String[allRequiredPermissions.size()]);

    }

    @Override
    protected String[] getRequiredPermissions() {

        List<String> allRequiredPermissions = new ArrayList<String>();
        allRequiredPermissions.add(REQUIRED_PERMISSIONS);

        if (isVoiceCapable(this)) {
            allRequiredPermissions.add(PHONE_REQUIRED_PERMISSIONS);
        }

        return allRequiredPermissions.toArray(new String[allRequiredPermissions.size()]);
    }
}
