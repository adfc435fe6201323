/*
 * Provides display-density correction, an external-storage space check and drawable size helpers.
 * setCorrectDensity reads the boot-time density through getDensityFromSystemProperties, which
 * tries a newer system property, then an older one, then the stable device density, and parses the
 * value with parseDensity. It then caps the runtime density scale against that boot value and
 * writes the result into the context's display metrics and configuration. isStorageFullEnough uses
 * getRootPath and isExternalStorageReadable to find a mounted volume, then compares its free space
 * against a 5 MB threshold.
 */
package com.sec.kidsplat.kidstalk.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Environment;
import android.os.SemSystemProperties;
import android.os.StatFs;
import android.util.DisplayMetrics;

import com.sec.kidsplat.kidstalk.util.logging.KidsLog;

import java.io.File;

public final class Utils {

    private static final String DEFAULT_DENSITY_PROPERTY_KEY = "ro.sf.init.lcd_density";

    private static final String OLD_DEFAULT_DENSITY_PROPERTY_KEY = "ro.sf.lcd_density";

    private static final int MDPI_DENSITY = 160;

    public static final int MEMORY_FULL_ENOUGH_BYTES_CHECK = 5 * 1024 * 1024;

    private static final String EMPTY_STRING = "";

    /**
     * Sentinel default passed to the property lookup; getting it back means the property is
     * absent.
     */
    private static final String INVALID_DENSITY_DEFINITION = "INVALID_DENSITY_DEF";

    @TargetApi(Build.VERSION_CODES.N)
    private static int getDensityFromSystemProperties() {
        String densityDefinition = SemSystemProperties.get(DEFAULT_DENSITY_PROPERTY_KEY, INVALID_DENSITY_DEFINITION);
        // Fallback used when neither property is set; parseDensity applies the same fallback to
        // non-numeric values.
        int density = DisplayMetrics.DENSITY_DEVICE_STABLE;
        if (INVALID_DENSITY_DEFINITION.equals(densityDefinition)) {
            KidsLog.d("LogTalk", "Default density property not found. Trying to use the old one.");
            densityDefinition = SemSystemProperties.get(OLD_DEFAULT_DENSITY_PROPERTY_KEY, INVALID_DENSITY_DEFINITION);
            if (INVALID_DENSITY_DEFINITION.equals(densityDefinition)) {
                KidsLog.d("LogTalk", "Old density property not found. Using DisplayMetrics.DENSITY_DEVICE_STABLE.");
            } else {
                density = parseDensity(densityDefinition);
            }
        } else {
            density = parseDensity(densityDefinition);
        }

        return density;
    }

    public static float getDrawableHeight(Drawable drawable) {
        float drawableHeight = 0;

        if (drawable != null) {
            // getIntrinsicHeight returns -1 for drawables without an intrinsic size, and that is
            // passed through as -1f.
            drawableHeight = drawable.getIntrinsicHeight();
        } else {
            KidsLog.e("LogTalk", "Error getting drawable width. Drawable instance is null.");
        }

        return drawableHeight;
    }

    public static float getDrawableWidth(Drawable drawable) {
        float drawableWidth = 0;

        if (drawable != null) {
            drawableWidth = drawable.getIntrinsicWidth();
        } else {
            KidsLog.e("LogTalk", "Error getting drawable width. Drawable instance is null.");
        }

        return drawableWidth;
    }

    /*
     * This method will return a EMPTY_STRING if the externalStorage is not available
     */
    private static String getRootPath() {
        // Stays empty when storage is not mounted or the directory is missing; isStorageFullEnough
        // treats an empty path as not full.
        String path = EMPTY_STRING;
        if (isExternalStorageReadable()) {
            File mainDirectory = Environment.getExternalStorageDirectory();
            if (mainDirectory != null && mainDirectory.exists()) {
                path = mainDirectory.getPath();
            }
        }

        return path;
    }

    /* Checks if external storage is available for read */
    private static boolean isExternalStorageReadable() {
        String state = Environment.getExternalStorageState();
        return Environment.MEDIA_MOUNTED.equals(state) || Environment.MEDIA_MOUNTED_READ_ONLY.equals(state);
    }

    public static boolean isSmartphoneFlavor() {
        return false;
    }

    /**
     * 
     * @return
     * true when the storage does not have enough space left(Limit is 5 MB) , false otherwise.
     * Without external storage there is nothing to measure, and false is returned.
     */
    public static boolean isStorageFullEnough() {
        String path = getRootPath();
        if (path.isEmpty()) {
            return false;
        }
        StatFs stat = new StatFs(path);
        // The block count is cast to double before multiplying, so block count times block size
        // cannot overflow.
        double sdAvailSize = (double) stat.getAvailableBlocksLong() * stat.getBlockSizeLong();
        
        //Convert the size from Byte to kiloByte(kB), and make sure  the left-size is bigger than 5MB
        double maxSize = sdAvailSize / 1024;
        
        // The threshold is 5242880 / 1024 = 5120 kB; with 4 MB free, 4096 < 5120 and the method
        // returns true.
        return maxSize < MEMORY_FULL_ENOUGH_BYTES_CHECK / 1024;
    }

    @TargetApi(Build.VERSION_CODES.N)
    private static int parseDensity(String densityDefinition) {
        int density = DisplayMetrics.DENSITY_DEVICE_STABLE;
        try {
            density = Integer.parseInt(densityDefinition);
        } catch (NumberFormatException e) {
            KidsLog.e("Talk:exception", "An error happened when trying to parse the density.", e);
        }
        
        return density;
    }

    public static void setCorrectDensity(Context context) {
        if (context != null) {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                double densityBoot = getDensityFromSystemProperties();
                Resources res = context.getResources();
                DisplayMetrics currDisplayMetrics = res.getDisplayMetrics();
                Configuration config = res.getConfiguration();
                // Whole-number scale of the boot density, for example 480 / 160 = 3.
                int densityTemp = (int) Math.round(densityBoot / MDPI_DENSITY);

                float dpiTemp;
                // For a boot density of 240 the fractional scale 1.5 is kept as is; rounding it
                // would give 2, and 320 dpi before the final cap.
                if (densityBoot == DisplayMetrics.DENSITY_HIGH) {
                    dpiTemp = currDisplayMetrics.density;
                } else {
                    dpiTemp = Math.round(currDisplayMetrics.density);
                }

                // For example, a boot density of 480 gives a cap of 3; a current density of 3.5
                // rounds to 4, is capped to 3, and yields 3 * 160 = 480 dpi.
                if (dpiTemp > densityTemp) {
                    dpiTemp = densityTemp;
                }
                int correctDpi = (int) (dpiTemp * MDPI_DENSITY);
                // isSmartphoneFlavor always returns false, so the result is never allowed above
                // the boot density.
                if (!isSmartphoneFlavor() && correctDpi > densityBoot) {
                    correctDpi = (int) densityBoot;
                }

                currDisplayMetrics.densityDpi = correctDpi;
                config.densityDpi = correctDpi;

                // Applies the corrected densityDpi, set on both the metrics and the configuration,
                // to this context's Resources.
                res.updateConfiguration(config, currDisplayMetrics);
            }
        } else {
            KidsLog.d("LogTalk", "context is null, could not set the density to the default");
        }
    }
}
