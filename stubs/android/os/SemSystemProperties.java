package android.os;

/**
 * Stand-in for the vendor's system-properties class, which the platform jar lacks: it reads the
 * platform's own system properties. Not the vendor's class: see README.
 */
public class SemSystemProperties {
    public static String get(String key, String def) {
        return SystemProperties.get(key, def);
    }
}
