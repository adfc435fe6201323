package com.sec.kidsplat.kidstalk.util.samsunganalytics;

/**
 * SALogUtil.init passes TRACKING_ID and KIDSMODE_UI_VERSION to the analytics configuration.
 */
public final class SAParameter {
    public static final String KIDSMODE_UI_VERSION = "1.6";
    public static final String SA_KIDS_MAGIC_VOICE_USAGE_TIME_EVENT_ID = "1107";
    public static final String SA_KIDS_MODE_NATIVE_APPS_SCREEN_ID = "101";
    public static final String TRACKING_ID = "000-000-000000";
}
