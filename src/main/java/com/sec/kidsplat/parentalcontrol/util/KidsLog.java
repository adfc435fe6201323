package com.sec.kidsplat.parentalcontrol.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * 로그 관리하는 클래스.
 * 
 */
public class KidsLog {

	/**
	 * Off until setLogEnabled finds the setting, and every wrapper below checks it, so nothing
	 * reaches Log before then.
	 */
	private static boolean		enabled		= false;

	/**
	 * Private constructor. Prevents instantiation.
	 */
	private KidsLog() {
	}

	/**
	 * Logs message for debugging
	 */
	public static void d(String tag, String message) {
		if (enabled) {
			Log.d(tag, message);
		}
	}

	/**
	 * Logs message for errors
	 */
	public static void e(String tag, String message) {
		if (enabled) {
			Log.e(tag, message);
		}
	}

	/**
	 * Logs message for errors
	 */
	public static void e(String tag, String message, Exception ex) {
		if (enabled) {
			Log.e(tag, message, ex);
		}
	}

	/**
	 * Logs message for errors
	 */
	public static void e(String tag, String message, Throwable throwable) {
		if (enabled) {
			Log.e(tag, message, throwable);
		}
	}

	/**
	 * Logs message for informative
	 */
	public static void i(String tag, String message) {
		if (enabled) {
			Log.i(tag, message);
		}
	}

	/**
	 * Enables logging when "logEnabled" is set to "1" in the config.properties asset.
	 * 
	 * @param context
	 */
	public static void setLogEnabled(Context context) {
		// Only the exact value "1" turns logging on. A missing key, any other value or an
		// unreadable asset leaves the flag as it was. Nothing here ever sets it back to false.
		Properties properties = new Properties();
		InputStream is = null;

		if ((properties == null) || (context == null)) {
			return;
		}

		AssetManager assetMgr = context.getAssets();

		if (assetMgr == null) {
			return;
		}

		try {
			is = assetMgr.open("config.properties");

			if (is != null) {
				properties.load(is);
				String logEnabled = properties.getProperty("logEnabled");

				if (logEnabled != null && !logEnabled.isEmpty()) {
					if (logEnabled.equals("1")) {
						enabled = true;
						Log.d(LogTag.TAG, "The log for ParentalControl has been enabled");
					}
				}
				is.close();
			}
		} catch (IOException e) {
			// On success the stream is closed above; this branch closes it when open or load
			// failed.
			try {
				if (is != null) {
					is.close();
				}
			} catch (IOException ex) {
				ex.printStackTrace();
			} finally {
				// The failure is logged only if logging was already on.
				if (enabled) {
					KidsLog.e(LogTag.EXCEPTION, "exception - enable log", e);
				}
			}
		}
	}

	public static boolean getLogEnabled() {
		return enabled;
	}

	/**
	 * Logs message for verbose
	 */
	public static void v(String tag, String message) {
		if (enabled) {
			Log.v(tag, message);
		}
	}

	/**
	 * Logs message for warning
	 */
	public static void w(String tag, String message) {
		if (enabled) {
			Log.w(tag, message);
		}
	}

	/**
	 * Logs message for warning
	 */
	public static void w(String tag, String message, Exception ex) {
		if (enabled) {
			Log.w(tag, message, ex);
		}
	}

}
