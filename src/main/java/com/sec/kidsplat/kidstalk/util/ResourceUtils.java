/*
 * Wraps Android resource lookups so callers get a default value and a log entry instead of an
 * exception. Dimension, integer, string and value lookups share one lazily cached Resources taken
 * from the application context by initResources. Animation and color lookups fetch the context on
 * each call, and drawable lookups use the caller's context. When the context is missing or the id
 * is not found, each getter returns 0, 0f, an empty string or null, and clearInstance drops the
 * cache so the next lookup reads it again.
 */
package com.sec.kidsplat.kidstalk.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.sec.kidsplat.kidstalk.KidsTalkApp;
import com.sec.kidsplat.kidstalk.util.logging.KidsLog;

public final class ResourceUtils {
    
    /**
     * Filled by initResources on first use; it stays null while the application context is
     * unavailable, so each later call retries.
     */
    private static Resources sResources;
    
    /**
     * Nothing is reloaded here; the cache is refilled only when the next Resources-based getter
     * runs.
     */
    public static void clearInstance() {
        sResources = null;
    }
    
    public static Animation getAnimation(int resourceId) {
        Animation anim = null;
        Context context = KidsTalkApp.getContext();
        if (context != null) {
            try {
                anim = AnimationUtils.loadAnimation(context, resourceId);
            } catch (Resources.NotFoundException exception) {
                KidsLog.e("Talk:exception", "Error getting animation from resources. Animation Id: " + resourceId, exception);
            } 
        } else {
            KidsLog.e("LogTalk", "Error getting animation from resources. Context instance is null. Animation Id: " + resourceId);
        }
        
        return anim;
    }
    
    public static int getColor(final int colorId) {
        // The same 0 is returned for a missing color and for a fully transparent black color, so
        // callers cannot tell them apart.
        int returnValue = 0;
        
        final Context context = KidsTalkApp.getContext();
        if (context != null) {
            try {
                returnValue = ContextCompat.getColor(context, colorId);
            } catch (Resources.NotFoundException exception) {
                KidsLog.e("Talk:exception", "Error getting color. Color Id: " + colorId, exception);
            } 
        } else {
            KidsLog.e("LogTalk", "Error getting color from resources. Context instance is null. Color Id: " + colorId);
        }
        
        return returnValue;
    }

    public static float getDimension(int id) {
        float dimen = 0f;
        // Must run before the null check, because it fills the cache on first use and leaves it
        // null when there is no context.
        initResources();
        if (sResources != null) {
            try {
                dimen = sResources.getDimension(id);
            } catch (Resources.NotFoundException exception) {
                KidsLog.e("Talk:exception", "Error getting dimension from resources. Dimension Id: " + id, exception);
            } 
        } else {
            KidsLog.e("LogTalk", "Error getting dimension from resources. Resources instance is null. Dimension Id: " + id);
        }
        
        return dimen;
    }

    public static int getDimensionAsInt(int id) {
        // The cast truncates toward zero, so 12.7 pixels becomes 12, and a failed lookup yields 0.
        return (int)getDimension(id);
    }

    public static Drawable getDrawable(Context context, int iconId) {
        Drawable result = null;
        
        if (context != null) {
            try {
                result = ContextCompat.getDrawable(context, iconId);
            } catch (Resources.NotFoundException exception) {
                KidsLog.e("Talk:exception", "Error getting drawable. Drawable Id: " + iconId, exception);
            }
        } else {
            KidsLog.e("LogTalk", "Error getting drawable from resources. Context instance is null. Drawable Id: " + iconId);
        }
        
        return result;
    }
    
    public static int getInteger(int id) {
        int integer = 0;
        initResources();
        if (sResources != null) {
            try {
                integer = sResources.getInteger(id);
            } catch (Resources.NotFoundException exception) {
                KidsLog.e("Talk:exception", "Error getting integer from resources. Integer Id: " + id, exception);
            } 
        } else {
            KidsLog.e("LogTalk", "Error getting integer from resources. Resources instance is null. Integer Id: " + id);
        }
        
        return integer;
    }
    
    public static String getString(int id) {
        // The default is an empty string rather than null, so callers can use the result directly
        // but must test isEmpty to detect a failure.
        String str = "";
        initResources();
        if (sResources != null) {
            try {
                str = sResources.getString(id);
            } catch (Resources.NotFoundException exception) {
                KidsLog.e("Talk:exception", "Error getting string from resources. Integer Id: " + id, exception);
            } 
        } else {
            KidsLog.e("LogTalk", "Error getting string from resources. Resources instance is null. Integer Id: " + id);
        }
        
        return str;
    }
    
    public static void getValue(int resourceId, TypedValue outValue, boolean resolveRefs) {
        initResources();
        // When either is null nothing is written, and outValue keeps whatever it held before the
        // call.
        if (sResources != null && outValue != null) {
            try {
                sResources.getValue(resourceId, outValue, resolveRefs);
            }  catch (Resources.NotFoundException exception) {
                KidsLog.e("Talk:exception", "Error getting value from resources. resourceId: " + resourceId, exception);
            } 
        } else {
            KidsLog.e("LogTalk", "Error getting value from resources. Resources instance or typedValue is null. resourceId: " + resourceId + " typedValue is: " + outValue);
        }
    }


    private static void initResources() {
        // Only the first successful call stores Resources; later calls reuse it until
        // clearInstance.
        if (sResources == null) {
            Context context = KidsTalkApp.getContext();
            if (context != null) {
                sResources = context.getResources();
            } else {
                KidsLog.e("LogTalk", "Error initializing resources instance. Context instance is null.");
            }
        }
    } 
}
