/*
 * Wraps the analytics SDK: init sets the SamsungAnalytics configuration for an Application using
 * SAParameter's tracking id and version plus an automatic device id. insertSALog then sends one
 * event built from a screen id, event name and value through the SamsungAnalytics singleton. It
 * returns the SDK's result code, and logSendSAResult turns that code into a KidsLog debug line.
 * All output goes through KidsLog, so it appears only when logging is enabled.
 */
package com.sec.kidsplat.kidstalk.util.samsunganalytics;

import android.app.Application;
import android.text.TextUtils;

import com.samsung.context.sdk.samsunganalytics.Configuration;
import com.samsung.context.sdk.samsunganalytics.LogBuilders;
import com.samsung.context.sdk.samsunganalytics.SamsungAnalytics;
import com.sec.kidsplat.kidstalk.util.logging.KidsLog;

public class SALogUtil {
    /**
     * Returned by insertSALog when its input check fails before the SDK is called; it is distinct
     * from every code logSendSAResult recognises.
     */
    public static final int INTERNAL_ERROR = -99;
    private static final String TAG = "SALogUtil";

    public SALogUtil() {
        super();
    }

    /**
     * Returns false only for a null application; true means the configuration was handed to the
     * SDK, not that the SDK accepted it.
     */
    public static boolean init(final Application application) {
        KidsLog.d("SALogUtil", "init(): SamsungAnalytics");
        boolean initialized;
        if (application != null) {
            SamsungAnalytics.setConfiguration(application, new Configuration().setTrackingId(SAParameter.TRACKING_ID).setVersion(SAParameter.KIDSMODE_UI_VERSION).enableAutoDeviceId());
            initialized = true;
        }
        else {
            KidsLog.d("SALogUtil", "init(): SamsungAnalytics application is null ");
            initialized = false;
        }
        return initialized;
    }

    public static int insertSALog(final String screenId, final String event, final long value) {
        KidsLog.d("SALogUtil", "insertSALog(): SamsungAnalytics screenID = " + screenId + ", event = " + event + ", value = " + value);
        int result = INTERNAL_ERROR;
        // TextUtils.isEmpty is true for both null and "", so insertSALog("101", "", 5) returns -99
        // without sending anything.
        if (TextUtils.isEmpty(screenId) || TextUtils.isEmpty(event)) {
            KidsLog.d("SALogUtil", "insertSALog(): SamsungAnalytics screenID or event is invalid.");
            return result;
        }
        result = SamsungAnalytics.getInstance().sendLog(((LogBuilders.EventBuilder) new LogBuilders.EventBuilder().setScreenView(screenId)).setEventName(event).setEventValue(value).build());
        logSendSAResult(result);
        return result;
    }

    /**
     * Only -1, -2, -3, -4, -100 and 0 produce a message; any other code, such as -5 or a positive
     * value, is logged by nothing here.
     */
    private static void logSendSAResult(final int result) {
        if (result == -1) {
            KidsLog.d("Talk:SamsungAnalytics", "Error to send data to Samsung Analytics. Application goes over quota. Result value: " + result);
        }
        else if (result == -2) {
            KidsLog.d("Talk:SamsungAnalytics", "Error to send data to Samsung Analytics. User does not agree with diagnostic info. Result value: " + result);
        }
        else if (result == -3) {
            KidsLog.d("Talk:SamsungAnalytics", "Error to send data to Samsung Analytics. Some mandatory data/field is invalid. Result value: " + result);
        }
        else if (result == -4) {
            KidsLog.d("Talk:SamsungAnalytics", "Error to send data to Samsung Analytics. There is no internet connection. Result value: " + result);
        }
        else if (result == -100) {
            KidsLog.d("Talk:SamsungAnalytics", "Error to send data to Samsung Analytics. Unknown reason. Result value: " + result);
        }
        else if (result == 0) {
            KidsLog.d("Talk:SamsungAnalytics", "No error occurred sending data to Samsung Analytics. Result value: " + result);
        }
    }
}
