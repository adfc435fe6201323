package com.samsung.context.sdk.samsunganalytics;

import android.app.Application;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the analytics SDK, which has no server here: sendLog keeps each log it is given,
 * in order, so that they can be read back, and answers 0 (sent) once configured, -3 (a mandatory
 * field missing) before. Not the real SDK: see README.
 */
public class SamsungAnalytics {
    private static final SamsungAnalytics sInstance = new SamsungAnalytics();
    private static Configuration sConfiguration;
    private final List<Map<String, String>> mSentLogs = new CopyOnWriteArrayList<>();

    public static void setConfiguration(Application application, Configuration configuration) {
        sConfiguration = configuration;
    }

    public static SamsungAnalytics getInstance() {
        return sInstance;
    }

    public int sendLog(Map<String, String> log) {
        if (sConfiguration == null || sConfiguration.getTrackingId() == null) {
            return -3;
        }
        mSentLogs.add(log);
        return 0;
    }

    public List<Map<String, String>> getSentLogs() {
        return mSentLogs;
    }
}
