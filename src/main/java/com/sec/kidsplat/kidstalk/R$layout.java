package com.sec.kidsplat.kidstalk;

/**
 * Layout IDs, type 0x03, entries 0x00 to 0x0c in alphabetical order, passed to setContentView or
 * LayoutInflater.inflate.
 */
public final class R$layout {
        public static final int balloon_background_layout=0x7f030000;
        public static final int bear_background_layout=0x7f030001;
        public static final int bird_background_layout=0x7f030002;
        public static final int lockscreen_widget=0x7f030003;
        public static final int main_layout=0x7f030004;
        public static final int memory_full_layout=0x7f030005;
        public static final int modulator_characters_bar_layout=0x7f030006;
        public static final int modulator_layout=0x7f030007;
        public static final int record_layout=0x7f030008;
        public static final int robot_background_layout=0x7f030009;
        public static final int runtime_permissions_bg=0x7f03000a;
        public static final int sloth_background_layout=0x7f03000b;
        public static final int top_recorder_layout=0x7f03000c;
    }
