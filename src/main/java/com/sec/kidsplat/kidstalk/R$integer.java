package com.sec.kidsplat.kidstalk;

/**
 * Integer resource IDs, type 0x0c, read with Resources.getInteger. The durations, limits and step
 * counts themselves live in the resource table, so a change to them belongs there; this class
 * holds only the IDs.
 */
public final class R$integer {
        public static final int character_dance_rotate_duration=0x7f0c0000;
        public static final int character_dance_translate_duration=0x7f0c0001;
        public static final int character_down_duration=0x7f0c0002;
        public static final int controls_button_click_duration=0x7f0c0003;
        public static final int eyes_animation_duration=0x7f0c0004;
        public static final int eyes_animation_start_offset=0x7f0c0005;
        public static final int fade_in_animation_duration=0x7f0c0006;
        public static final int fade_in_animation_start_delay=0x7f0c0007;
        public static final int fade_out_animation_duration=0x7f0c0008;
        public static final int left_lights_shown=0x7f0c0009;
        public static final int lights_anim_start_delay=0x7f0c000a;
        public static final int lights_animation_duration=0x7f0c000b;
        public static final int modulator_shown=0x7f0c000c;
        public static final int modulator_slide_animation_duration=0x7f0c000d;
        public static final int modulator_slide_down_start_delay=0x7f0c000e;
        public static final int mouth_balloon_duration=0x7f0c000f;
        public static final int mouth_bear_duration=0x7f0c0010;
        public static final int mouth_bird_duration=0x7f0c0011;
        public static final int mouth_robot_duration=0x7f0c0012;
        public static final int mouth_sloth_duration=0x7f0c0013;
        public static final int recorder_shown=0x7f0c0014;
        public static final int recorder_slide_animation_duration=0x7f0c0015;
        public static final int recording_button_click_duration=0x7f0c0016;
        public static final int recording_button_expand_duration=0x7f0c0017;
        public static final int recording_button_rotate_duration=0x7f0c0018;
        /**
         * recording_sample_rate and recording_time_limit are plain ints like the rest. Their units
         * are fixed only by the code that reads them.
         */
        public static final int recording_sample_rate=0x7f0c0019;
        public static final int recording_time_limit=0x7f0c001a;
        public static final int right_lights_shown=0x7f0c001b;
        public static final int safe_volume_15_steps=0x7f0c001c;
        public static final int safe_volume_30_steps=0x7f0c001d;
        public static final int timer_to_hide_volume_bar=0x7f0c001e;
        public static final int volume_max_30_steps=0x7f0c001f;
        public static final int volume_seek_bar_max=0x7f0c0020;
        public static final int volume_seek_bar_progress=0x7f0c0021;
    }
