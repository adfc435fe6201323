package com.sec.kidsplat.kidstalk;

/**
 * XML resource ID, type 0x05, read with Resources.getXml.
 */
public final class R$xml {
        public static final int lockscreen_widget_info=0x7f050000;
    }
