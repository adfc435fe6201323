package com.sec.kidsplat.kidstalk;

/**
 * Color resource IDs, type byte 0x0a, entries 0x00 through 0x09, read with Resources.getColor.
 */
public final class R$color {
        public static final int background_shade_to=0x7f0a0000;
        public static final int balloon_background_color=0x7f0a0001;
        public static final int bg_runtime_permission=0x7f0a0002;
        public static final int bird_background_color=0x7f0a0003;
        public static final int robot_background_color=0x7f0a0004;
        public static final int timer_text_view_color=0x7f0a0005;
        public static final int touch_shade_to=0x7f0a0006;
        public static final int volume_bar_text_color=0x7f0a0007;
        public static final int widget_timer_text_shadow_color=0x7f0a0008;
        public static final int yellow_background_color=0x7f0a0009;
    }
