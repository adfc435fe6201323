/*
 * A static gate over android.util.Log: each d, e, i, v and w method forwards to the matching Log
 * call only while the shared enabled flag is true, and drops the message otherwise. The flag
 * starts false, and setLogEnabled is the only method here that can raise it, by reading
 * config.properties from the app's assets. Anything logged before that call succeeds is lost, and
 * getLogEnabled reports the current flag.
 */
package com.sec.kidsplat.kidstalk.util.logging;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class KidsLog {
    private static boolean enabled;

    static {
        KidsLog.enabled = false;
    }

    /**
     * All members are static, so the private constructor keeps callers from creating instances.
     */
    private KidsLog() {
        super();
    }

    public static void d(final String tag, final String message) {
        if (KidsLog.enabled) {
            Log.d(tag, message);
        }
    }

    public static void e(final String tag, final String message) {
        if (KidsLog.enabled) {
            Log.e(tag, message);
        }
    }

    public static void e(final String tag, final String message, final Exception ex) {
        if (KidsLog.enabled) {
            Log.e(tag, message, ex);
        }
    }

    /**
     * A call that passes an Exception picks the more specific overload above, which behaves the
     * same way.
     */
    public static void e(final String tag, final String message, final Throwable t) {
        if (KidsLog.enabled) {
            Log.e(tag, message, t);
        }
    }

    public static boolean getLogEnabled() {
        return KidsLog.enabled;
    }

    public static void i(final String tag, final String message) {
        if (KidsLog.enabled) {
            Log.i(tag, message);
        }
    }

    // Turns logging on when the bundled config.properties sets logEnabled to "1".
    public static void setLogEnabled(final Context context) {
        final Properties properties = new Properties();
        if (properties != null && context != null) {
            final AssetManager assets = context.getAssets();
            if (assets != null) {
                // try-with-resources closes the asset stream whether or not loading succeeds.
                try (final InputStream open = assets.open("config.properties")) {
                    if (open != null) {
                        properties.load(open);
                        // Only the exact string "1" turns logging on. Any other value, or no entry,
                        // leaves the flag unchanged, and nothing in this class ever sets it back to
                        // false.
                        if (!properties.getProperty("logEnabled", "").isEmpty() && properties.getProperty("logEnabled").equals("1")) {
                            KidsLog.enabled = true;
                            Log.d("LogTalk", "The log for kidsTalk has been enabled");
                        }
                    }
                } catch (IOException ex) {
                    // Both branches call Log.e directly rather than through the flag, so a missing
                    // or unreadable config file is reported even while logging is off; the first
                    // branch is reached only if an earlier call already enabled logging.
                    if (KidsLog.enabled) {
                        Log.e("Talk:exception", "exception - enable log", ex);
                    } else {
                        Log.e("Talk:exception", "Failed to read input stream. ", ex);
                    }
                }
            }
        }
    }

    public static void v(final String tag, final String message) {
        if (KidsLog.enabled) {
            Log.v(tag, message);
        }
    }

    public static void w(final String tag, final String message) {
        if (KidsLog.enabled) {
            Log.w(tag, message);
        }
    }

    public static void w(final String tag, final String message, final Exception ex) {
        if (KidsLog.enabled) {
            Log.w(tag, message, ex);
        }
    }
}
