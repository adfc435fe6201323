package com.sec.kidsplat.kidstalk;

/**
 * View IDs, type byte 0x0d, passed to findViewById. The listing is not in numeric order;
 * back_stage (0x34) comes first. A view that does not carry the exact ID in its inflated layout is
 * not found, and findViewById returns null.
 */
public final class R$id {
        public static final int back_stage=0x7f0d0034;
        public static final int balloon_background_layout=0x7f0d0000;
        public static final int balloon_bear_animation=0x7f0d0001;
        public static final int balloon_bird_animation=0x7f0d0002;
        public static final int balloon_robot_animation=0x7f0d0003;
        public static final int balloon_sloth_animation=0x7f0d0004;
        public static final int bear_animated_bat=0x7f0d0006;
        public static final int bear_animated_bat_left_wing=0x7f0d0007;
        public static final int bear_animated_bat_right_wing=0x7f0d0008;
        public static final int bear_background_layout=0x7f0d0005;
        public static final int bear_bee_bottom=0x7f0d000c;
        public static final int bear_bee_container=0x7f0d0009;
        public static final int bear_bee_left=0x7f0d000d;
        public static final int bear_bee_mid=0x7f0d000b;
        public static final int bear_bee_top=0x7f0d000a;
        public static final int bear_mole_back=0x7f0d000e;
        public static final int bear_mole_front=0x7f0d000f;
        public static final int birdBody=0x7f0d0048;
        public static final int birdLeftHand=0x7f0d004a;
        public static final int birdLeftLeg=0x7f0d0047;
        public static final int birdRightHand=0x7f0d0049;
        public static final int bird_background_layout=0x7f0d0010;
        public static final int bird_empty_image_view=0x7f0d001a;
        public static final int bird_layout=0x7f0d0046;
        public static final int bird_layout_animated_cage=0x7f0d0011;
        public static final int img_bird_cage=0x7f0d0013;
        public static final int img_bird_cymbal_01=0x7f0d0017;
        public static final int img_bird_drum_01=0x7f0d0019;
        public static final int img_bird_drum_stick=0x7f0d0018;
        public static final int img_bird_hook=0x7f0d0012;
        public static final int img_guitar_bird=0x7f0d0014;
        public static final int img_guitar_bird_b1=0x7f0d0016;
        public static final int img_guitar_bird_b2=0x7f0d0015;
        public static final int lockscreen_recording_timer=0x7f0d001b;
        public static final int lockscreen_stop_button=0x7f0d001c;
        public static final int main_layout=0x7f0d001d;
        /**
         * This img_frame (0x7f0d001e) is a view ID. R$drawable.img_frame (0x7f02018d) is a
         * different number, and the compiler will not catch a mix-up.
         */
        public static final int img_frame=0x7f0d001e;
        public static final int linearLayoutVolume=0x7f0d001f;
        public static final int memory_full_icon_view=0x7f0d0022;
        public static final int textVolumeBar=0x7f0d0020;
        public static final int volumeSeekBar=0x7f0d0021;
        public static final int bottom=0x7f0d0024;
        public static final int characters_bar_main_layout=0x7f0d0025;
        public static final int cord_balloon=0x7f0d002a;
        public static final int cord_bear=0x7f0d002b;
        public static final int cord_bird=0x7f0d0027;
        public static final int cord_container=0x7f0d0023;
        public static final int cord_robot=0x7f0d0029;
        public static final int cord_sloth=0x7f0d0028;
        public static final int img_speaker_left=0x7f0d0026;
        public static final int img_speaker_right=0x7f0d002c;
        public static final int img_btn_record=0x7f0d002d;
        public static final int img_btn_play_pause=0x7f0d002e;
        public static final int modulate_layout=0x7f0d002f;
        public static final int character_view=0x7f0d0030;
        public static final int img_character_micro=0x7f0d0031;
        public static final int character_hand=0x7f0d0032;
        public static final int character_hand_balloon=0x7f0d0033;
        public static final int recording_main_layout=0x7f0d0037;
        public static final int timer_b=0x7f0d0036;
        public static final int img_left_lights=0x7f0d003b;
        public static final int img_right_lights=0x7f0d003c;
        public static final int stage=0x7f0d0035;
        public static final int recording_green_background_and_micro_mask_layout=0x7f0d0038;
        public static final int micro_volume=0x7f0d0039;
        public static final int micro_mask=0x7f0d003a;
        public static final int recording_micro_and_characters_layout=0x7f0d003d;
        public static final int img_voice_rec_bg=0x7f0d003e;
        public static final int img_voice_recorder_bear=0x7f0d003f;
        public static final int img_voice_recorder_balloon=0x7f0d0040;
        public static final int rec_button=0x7f0d0041;
        public static final int timer=0x7f0d0042;
        public static final int img_croco_left_arm=0x7f0d0043;
        public static final int img_voice_recorder_robot=0x7f0d0045;
        public static final int img_voice_recorder_sloth=0x7f0d0044;
        public static final int robot_background_layout=0x7f0d004b;
        public static final int mini_robot_layout=0x7f0d004c;
        public static final int img_mini_robot=0x7f0d004d;
        public static final int img_mini_robot_arm=0x7f0d004e;
        public static final int img_lever_character_arm=0x7f0d004f;
        public static final int img_lever_character=0x7f0d0051;
        public static final int img_lever=0x7f0d0050;
        public static final int img_spark=0x7f0d0052;
        public static final int img_lamp_on=0x7f0d0053;
        public static final int img_smoke=0x7f0d0054;
        /**
         * bird_empty_image_view, robot_empty_image_view and sloth_empty_image_view are three
         * separate IDs. Each is found only in a layout that declares it.
         */
        public static final int robot_empty_image_view=0x7f0d0055;
        public static final int sloth_background_layout=0x7f0d0056;
        public static final int sloth_mouse_hand=0x7f0d0057;
        public static final int sloth_tree_arm_right=0x7f0d0058;
        public static final int sloth_tree_arm_left=0x7f0d005a;
        public static final int sloth_empty_image_view=0x7f0d005e;
        public static final int top_recorder_needle=0x7f0d005f;
        public static final int sloth_bird_body=0x7f0d005d;
        public static final int blank_space=0x7f0d0060;
        public static final int sloth_tree_eyelids=0x7f0d0059;
        public static final int sloth_tree_nose=0x7f0d005c;
        public static final int sloth_tree_mouth=0x7f0d005b;
        public static final int top_recorder_wheel_left=0x7f0d0061;
        public static final int top_recorder_wheel_right=0x7f0d0062;
    }
