/*
 * Holds the names of the app's own custom permissions as string constants, grouped in a nested
 * permission class, for use from Java code.
 */
package com.sec.kidsplat.kidstalk;

public final class Manifest {
    public static final class permission {
        public static final String INTENT_PERMISSION = "com.sec.kidsplat.kidstalk.INTENT_PERMISSION";
        public static final String MEDIA_MARKED_FOR_DESTRUCTION_PERMISSION = "com.sec.kidsplat.kidstalk.broadcast.MEDIA_MARKED_FOR_DESTRUCTION_PERMISSION";
        public static final String WIDGET_UPDATE_PERMISSION = "com.sec.kidsplat.kidstalk.appwidget.WIDGET_UPDATE_PERMISSION";
    }
}
