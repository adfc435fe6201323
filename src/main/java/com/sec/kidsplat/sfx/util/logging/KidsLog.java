/*
 * Static gate in front of android.util.Log: each level method forwards its tag, message and
 * optional throwable only while one process-wide flag is set. The flag starts false, so nothing is
 * logged until setLogEnabled(true) runs; it is a plain static field with no synchronization.
 */
package com.sec.kidsplat.sfx.util.logging;

import android.util.Log;

/*******************************************************************************
 *OBJECTIVE     : Class used to log a particular message at different levels mentioned by the user
 *******************************************************************************/

public class KidsLog {
	private static boolean enabled = false;

	/**
	 * Private so the class is used only through its static methods.
	 */
	private KidsLog() {
	}

	public static void d(String tag, String msg) {
		if (enabled)
			Log.d(tag, msg);
	}

	public static void e(String tag, String msg) {
		if (enabled)
			Log.e(tag, msg);
	}

	public static void e(String tag, String msg, Exception ex) {
		if (enabled)
			Log.e(tag, msg, ex);
	}

	/**
	 * Catches Errors too; calls whose argument's static type is Exception bind to the overload
	 * above.
	 */
	public static void e(String tag, String msg, Throwable ex) {
		if (enabled)
			Log.e(tag, msg, ex);
	}

	public static boolean getLogEnabled() {
		return enabled;
	}

	public static void i(String tag, String msg) {
		if (enabled)
			Log.i(tag, msg);
	}

	public static void setLogEnabled(boolean enabled) {
		KidsLog.enabled = enabled;
	}

	public static void v(String tag, String msg) {
		if (enabled)
			Log.v(tag, msg);
	}

	public static void w(String tag, String msg) {
		if (enabled)
			Log.w(tag, msg);
	}

	public static void w(String tag, String msg, Exception ex) {
		if (enabled)
			Log.w(tag, msg, ex);
	}
}
