/*
 * Log tag strings; the same values of TALK, EXCEPTION and SAMSUNG_ANALYTICS appear as literals in
 * KidsLog and SALogUtil.
 */
package com.sec.kidsplat.kidstalk.util.logging;

public class LogTag {
    public static final String APP_UPGRADE_RECEIVER = "Talk:AppUpgradeReceiver";
    public static final String EXCEPTION = "Talk:exception";
    public static final String IO = "Talk:IOException";
    public static final String SAMSUNG_ANALYTICS = "Talk:SamsungAnalytics";
    public static final String TALK = "LogTalk";
}
