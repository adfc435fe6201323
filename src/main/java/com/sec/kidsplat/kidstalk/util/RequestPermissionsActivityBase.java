package com.sec.kidsplat.kidstalk.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Trace;
import android.widget.Toast;

import com.sec.kidsplat.kidstalk.R;
import com.sec.kidsplat.kidstalk.util.logging.KidsLog;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Subclasses are started through startPermissionActivity(). They request the missing permissions,
 * then relaunch the caller's intent only if every required permission was granted.
 */
public abstract class RequestPermissionsActivityBase extends Activity {

    public static final String PREVIOUS_ACTIVITY_INTENT = "previous_intent";

    private static final int PERMISSIONS_REQUEST_ALL_PERMISSIONS = 1;

    private static final String TAG = "RuntimePermissions - RequestPermissionsActivityBase";

    @TargetApi(Build.VERSION_CODES.M)
    protected static boolean hasPermissions(Context context, String[] permissionsList) {
        boolean result = true;

        Trace.beginSection("hasPermission");

        KidsLog.d(TAG, "hasPermissions()");
        try {
            final Context appContext = context;

            // Stops at the first missing permission.
            for (int i = 0; i < permissionsList.length && result; i++) {
                if (appContext.checkSelfPermission(permissionsList[i]) != PackageManager.PERMISSION_GRANTED) {
                    KidsLog.d(TAG, "Permission " + permissionsList[i] + " has not been granted.");
                    result = false;
                }
            }

            KidsLog.d(TAG, "hasPermissions true");
        } finally {
            Trace.endSection();
        }

        return result;
    }

    /**
     * Asserts if all required permissions are granted
     * @param permissions List with all permissions
     * @param grantResults - Resulting array
     * @return true if all are granted, false if any of them was denied
     */
    private boolean isAllGranted(String[] permissions, int[] grantResults) {
        boolean allGranted = true;

        // A denied permission blocks only if it is also in getRequiredPermissions(). A desired
        // permission the user refuses is tolerated. grantResults must be at least as long as
        // permissions.
        for (int i = 0; i < permissions.length && allGranted; i++) {
            if ((grantResults[i] != PackageManager.PERMISSION_GRANTED) && isPermissionRequired(permissions[i])) {
                allGranted = false;
            }
        }

        KidsLog.d(TAG, "isAllGranted(): " + allGranted);

        return allGranted;
    }

    /**
     * Checks if some permission is in the required permissions array.
     *
     * @param permission Permission to check
     * @return true if the permission is required permission, false otherwise
     */
    private boolean isPermissionRequired(String permission) {
        KidsLog.d(TAG, "isPermissionRequired : " + permission);

        // getRequiredPermissions() is called again for every permission checked.
        return Arrays.asList(getRequiredPermissions()).contains(permission);
    }

    protected abstract String[] getDesiredPermissions();

    protected abstract String[] getRequiredPermissions();

    private void showRequestPermissionToast() {
        Toast.makeText(getApplicationContext(), R.string.permission_deny_message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Starts and activity to request required and desired permissions if user agrees. If all of them are granted already, it DOES NOT start
     * the permission activity and also does not finish() the current activity
     *
     * @param activity
     * @param desiredPermissions Permissions, which will be requested but the user is allowed to disagree
     * @param target             Target activity which extends this one class
     * @return true if the permission activity has been launched
     */
    protected static boolean startPermissionActivity(Activity activity, String[] desiredPermissions, Class<?> target) {
        boolean started = false;
        KidsLog.d(TAG, "startPermissionActivity");

        // Does nothing when all desired permissions are already held, and the caller is not
        // finished.
        if (!hasPermissions(activity, desiredPermissions)) {
            Intent intent = new Intent(activity, target);
            // Carries the caller's intent so it can be restarted after the grant.
            intent.putExtra(PREVIOUS_ACTIVITY_INTENT, activity.getIntent());
            activity.startActivity(intent);
            activity.finish();
            started = true;
        }

        return started;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.empty_layout);

        // Only requests on a fresh start, so a recreated activity does not ask again while the
        // system dialog is still showing.
        if (savedInstanceState == null) {
            requestPermissions();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // A new intent to an existing instance triggers a fresh request.
        requestPermissions();
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void requestPermissions() {
        Trace.beginSection("requestPermissions");
        KidsLog.d(TAG, "requestPermissions");

        try {
            String[] desiredPermissions = getDesiredPermissions();
            ArrayList<String> permissions = new ArrayList<String>();
            for (String permission : desiredPermissions) {
                if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    permissions.add(permission);
                }
            }
            // This activity must only be started when at least one desired permission is missing.
            // Otherwise it throws.
            if (permissions.size() == 0) {
                throw new RuntimeException("Request permission activity was called even though all permissions are satisfied.");
            }
            String[] permissionArray = new String[permissions.size()];
            permissions.toArray(permissionArray);
            requestPermissions(permissionArray, PERMISSIONS_REQUEST_ALL_PERMISSIONS);
        } finally {
            Trace.endSection();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        KidsLog.d(TAG, "onRequestPermissionsResult()");

        // Empty result arrays mean the request was interrupted. The activity returns early without
        // finishing.
        if (permissions == null || permissions.length <= 0
                || grantResults == null || grantResults.length <= 0) {
            // The request was interrupted and no results are available
            KidsLog.d(TAG, "Permissions request operation has been cancelled.");
            return;
        }

        if (isAllGranted(permissions, grantResults)) {
            Intent intent;
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                Object object = extras.get(PREVIOUS_ACTIVITY_INTENT);
                if (object instanceof Intent) {
                    intent = (Intent) object;
                    try {
                        // setFlags replaces any flags the saved intent already had.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        KidsLog.e(TAG, "Failed to launch activity with intent " + intent.getAction(), e);
                    }
                }
            }

            finish();
            // Suppresses the close animation so the relaunch looks like a single transition.
            overridePendingTransition(0, 0);
        } else {
            // On denial the previous intent is not restarted, and the user only sees the toast.
            showRequestPermissionToast();
            finish();
        }
    }
}
