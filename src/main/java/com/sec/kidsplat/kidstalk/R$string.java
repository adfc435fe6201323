package com.sec.kidsplat.kidstalk;

/**
 * String IDs, type 0x07, read with getString. timer (0x14) and unable_to_launch_application (0x13)
 * are listed out of numeric order, and only the number counts.
 */
public final class R$string {
        public static final int app_name=0x7f070000;
        public static final int app_name_star=0x7f070001;
        public static final int kidstalk_controller_pause_button=0x7f070002;
        public static final int kidstalk_controller_play_button=0x7f070003;
        public static final int kidstalk_playback_view=0x7f070004;
        public static final int kidstalk_recording_button=0x7f070005;
        public static final int kidstalk_save_button=0x7f070006;
        public static final int kidstalk_stop_button=0x7f070007;
        public static final int out_of_space_title=0x7f070008;
        public static final int permission_denied_description=0x7f070009;
        public static final int recording_error=0x7f07000a;
        public static final int safe_volume_text=0x7f07000b;
        public static final int talkback_button=0x7f07000c;
        public static final int talkback_high_pitched=0x7f07000d;
        public static final int talkback_low_pitched=0x7f07000e;
        public static final int talkback_normal=0x7f07000f;
        public static final int talkback_random=0x7f070010;
        public static final int talkback_robot=0x7f070011;
        public static final int talkback_selected=0x7f070012;
        public static final int timer=0x7f070014;
        public static final int unable_to_launch_application=0x7f070013;
        public static final int timer_format=0x7f070015;
 	}
