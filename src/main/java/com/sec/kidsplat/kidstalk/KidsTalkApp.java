/*
 * Publishes the application context through a static getter, which returns null before onCreate
 * and after onTerminate. On creation it enables this app's logging from the context, copies that
 * flag to the sfx library's logger, then initialises analytics.
 */
package com.sec.kidsplat.kidstalk;

import android.app.Application;
import android.content.Context;

import com.sec.kidsplat.kidstalk.util.logging.KidsLog;
import com.sec.kidsplat.kidstalk.util.samsunganalytics.SALogUtil;

public class KidsTalkApp extends Application {

    private static Context sContext;

    public static Context getContext() {
        return sContext;
    }

    private static void setContext(Context context) {
        sContext = context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        setContext(getApplicationContext());

        KidsLog.setLogEnabled(getApplicationContext());
        com.sec.kidsplat.sfx.util.logging.KidsLog.setLogEnabled(KidsLog.getLogEnabled());

        SALogUtil.init(this);
    }

    @Override
    public void onTerminate() {
        setContext(null);
        super.onTerminate();
    }
}
