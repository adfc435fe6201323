package com.sec.kidsplat.kidstalk;

/**
 * Dimension resource IDs, type byte 0x08. For example, 0x7f080000 = 2130706432 + 524288 =
 * 2131230720. Resources.getDimension, getDimensionPixelSize and getDimensionPixelOffset read them,
 * scaled for the current display. As in every R$ type, each number must be unique in this class.
 * Two names with one number would resolve to the same dimension without any error.
 */
public final class R$dimen {
        public static final int acc_dial_needle_fg_margin_top=0x7f080000;
        public static final int balloon_background_margin_top=0x7f080001;
        public static final int balloon_bear_margin_bottom=0x7f080002;
        public static final int balloon_bear_margin_right=0x7f080003;
        public static final int balloon_bird_margin_bottom=0x7f080004;
        public static final int balloon_bird_margin_right=0x7f080005;
        public static final int balloon_body_margin_bottom=0x7f080006;
        public static final int balloon_robot_margin_bottom=0x7f080007;
        public static final int balloon_robot_margin_left=0x7f080008;
        public static final int balloon_sloth_margin_bottom=0x7f080009;
        public static final int balloon_sloth_margin_left=0x7f08000a;
        public static final int bear_background_bat_body_margin_right=0x7f08000b;
        public static final int bear_background_bat_left_wing_margin_right=0x7f08000c;
        public static final int bear_background_bat_margin_right=0x7f08000d;
        public static final int bear_background_bat_margin_top=0x7f08000e;
        public static final int bear_background_bat_wing_margin_top=0x7f08000f;
        public static final int bear_background_table_margin_start=0x7f080010;
        public static final int bear_background_table_margin_top=0x7f080011;
        public static final int bear_bee_bottom_margin_left=0x7f080012;
        public static final int bear_bee_bottom_margin_top=0x7f080013;
        public static final int bear_bee_left_margin_left=0x7f080014;
        public static final int bear_bee_left_margin_top=0x7f080015;
        public static final int bear_bee_mid_margin_left=0x7f080016;
        public static final int bear_bee_mid_margin_top=0x7f080017;
        public static final int bear_bee_top_margin_left=0x7f080018;
        public static final int bear_bee_top_margin_top=0x7f080019;
        public static final int bear_body_margin_bottom=0x7f08001a;
        public static final int bear_left_mole_margin_bottom=0x7f08001b;
        public static final int bear_left_mole_margin_left=0x7f08001c;
        public static final int bear_mole_back_background_margin_left=0x7f08001d;
        public static final int bear_mole_back_background_margin_top=0x7f08001e;
        public static final int bear_mole_back_margin_left=0x7f08001f;
        public static final int bear_mole_back_margin_top=0x7f080020;
        public static final int bear_mole_back_shadow_margin_left=0x7f080021;
        public static final int bear_mole_back_shadow_margin_top=0x7f080022;
        public static final int bear_mole_front_background_margin_bottom=0x7f080023;
        public static final int bear_mole_front_background_margin_left=0x7f080024;
        public static final int bear_mole_front_margin_bottom=0x7f080025;
        public static final int bear_mole_front_margin_left=0x7f080026;
        public static final int bear_mole_front_shadow_margin_bottom=0x7f080027;
        public static final int bear_mole_front_shadow_margin_left=0x7f080028;
        public static final int bird_bg_tree_margin_bottom=0x7f080029;
        public static final int bird_bg_tree_margin_right=0x7f08002a;
        public static final int bird_body_margin_bottom=0x7f08002b;
        public static final int bird_body_margin_right=0x7f08002c;
        public static final int bird_left_hand_margin_bottom=0x7f08002d;
        public static final int bird_left_hand_margin_right=0x7f08002e;
        public static final int bird_leg_margin_bottom=0x7f08002f;
        public static final int bird_leg_margin_right=0x7f080030;
        public static final int bird_right_hand_margin_bottom=0x7f080031;
        public static final int bird_right_hand_margin_right=0x7f080032;
        public static final int body_bird_margin_bottom=0x7f080033;
        public static final int btn_start_margin_bottom=0x7f080034;
        public static final int btn_start_margin_left=0x7f080035;
        public static final int character_balloon_hand_margin_bottom=0x7f080036;
        public static final int eye_balloon_margin_bottom=0x7f080037;
        public static final int eye_bear_margin_bottom=0x7f080038;
        public static final int eye_bird_margin_bottom=0x7f080039;
        public static final int eye_sloth_margin_bottom=0x7f08003a;
        public static final int gallery_common_bg_01_margin_bottom=0x7f08003b;
        public static final int gallery_common_bg_01_margin_left=0x7f08003c;
        public static final int gallery_common_bg_02_margin_top=0x7f08003d;
        public static final int gallery_common_bg_04_margin_left=0x7f08003e;
        public static final int gallery_common_bg_04_margin_top=0x7f08003f;
        public static final int gallery_common_bg_05_margin_left=0x7f080040;
        public static final int gallery_common_bg_06_margin_right=0x7f080041;
        public static final int gallery_common_bg_07_margin_right=0x7f080042;
        public static final int gallery_common_bg_07_margin_top=0x7f080043;
        public static final int gallery_common_bg_08_margin_right=0x7f080044;
        public static final int gallery_common_bg_08_margin_top=0x7f080045;
        public static final int gallery_common_bg_09_margin_bottom=0x7f080046;
        public static final int gallery_common_bg_10_margin_right=0x7f080047;
        public static final int hand_bear_margin_bottom=0x7f080048;
        public static final int hand_bird_margin_bottom=0x7f080049;
        public static final int hand_robot_margin_bottom=0x7f08004a;
        public static final int hand_sloth_margin_bottom=0x7f08004b;
        /**
         * height_between_wheels is entry 0xbb, although it is listed between entries 0x48 and
         * 0x4c. A lookup depends only on the number, so the order of the lines has no meaning.
         */
        public static final int height_between_wheels=0x7f0800bb;
        public static final int img_bird_Layout_cage_margin_right=0x7f08004c;
        public static final int img_bird_bg_tree_r_margin_right=0x7f08004d;
        public static final int img_bird_cage_margin_bottom=0x7f08004e;
        public static final int img_bird_cage_margin_top=0x7f08004f;
        public static final int img_bird_cymbal_margin_right=0x7f080050;
        public static final int img_bird_cymbal_margin_top=0x7f080051;
        public static final int img_bird_drum03_margin_right=0x7f080052;
        public static final int img_bird_drum03_margin_top=0x7f080053;
        public static final int img_bird_drum_margin_right=0x7f080054;
        public static final int img_bird_drum_margin_top=0x7f080055;
        public static final int img_bird_layout_cage_margin_bottom=0x7f080056;
        public static final int img_croco_left_arm_margin_bottom=0x7f080057;
        public static final int img_croco_left_arm_margin_right=0x7f080058;
        public static final int img_guitar_bird_b2_margin_end=0x7f080059;
        public static final int img_guitar_bird_b2_margin_top=0x7f08005a;
        public static final int img_guitar_bird_margin_right=0x7f08005b;
        public static final int img_guitar_bird_margin_top=0x7f08005c;
        public static final int img_voice_modulator_bg_height=0x7f08005d;
        public static final int img_voice_recorder_balloon_margin_bottom=0x7f08005e;
        public static final int img_voice_recorder_balloon_margin_left=0x7f08005f;
        public static final int img_voice_recorder_bear_margin_bottom=0x7f080060;
        public static final int img_voice_recorder_bear_margin_left=0x7f080061;
        /**
         * Entry 0xb2, outside the run of 0x5f to 0x62 around it.
         */
        public static final int img_voice_recorder_croco_button_margin_top=0x7f0800b2;
        public static final int img_voice_recorder_robot_margin_bottom=0x7f080062;
        public static final int img_voice_recorder_robot_margin_right=0x7f080063;
        public static final int img_voice_recorder_sloth_margin_bottom=0x7f080064;
        public static final int img_voice_recorder_sloth_margin_right=0x7f080065;
        public static final int layout_micro_margin_bottom=0x7f080066;
        public static final int left_light_margin_center=0x7f080067;
        public static final int lights_margin_top=0x7f080068;
        public static final int modulator_characters_bar_height=0x7f080069;
        public static final int modulator_characters_bar_speaker_margin=0x7f08006a;
        public static final int modulator_mic_margin_bottom=0x7f08006b;
        public static final int mouth_balloon_margin_bottom=0x7f08006c;
        public static final int mouth_bear_b_margin_bottom=0x7f08006d;
        public static final int mouth_bear_t_margin_bottom=0x7f08006e;
        public static final int mouth_bird_margin_bottom=0x7f08006f;
        public static final int mouth_robot_margin_bottom=0x7f080070;
        public static final int mouth_sloth_margin_bottom=0x7f080071;
        public static final int record_screen_btns_margin_bottom=0x7f080072;
        public static final int record_screen_btns_margin_left_right=0x7f080073;
        public static final int record_screen_characters_bar_margin_bottom=0x7f080074;
        public static final int right_light_margin_center=0x7f080075;
        public static final int robot_bg_home_margin_left=0x7f080076;
        public static final int robot_bg_home_margin_top=0x7f080077;
        public static final int robot_body_margin_bottom=0x7f080078;
        public static final int robot_hole_bg_margin_bottom=0x7f080079;
        public static final int robot_hole_bg_margin_left=0x7f08007a;
        public static final int robot_lamp_on_margin_left=0x7f08007b;
        public static final int robot_lamp_on_margin_top=0x7f08007c;
        public static final int robot_lever_character_arm_margin_left=0x7f08007d;
        public static final int robot_lever_character_arm_margin_top=0x7f08007e;
        public static final int robot_lever_character_margin_left=0x7f08007f;
        public static final int robot_lever_character_margin_top=0x7f080080;
        public static final int robot_lever_margin_left=0x7f080081;
        public static final int robot_lever_margin_top=0x7f080082;
        public static final int robot_mini_robot_arm_margin_right=0x7f080083;
        public static final int robot_mini_robot_arm_margin_top=0x7f080084;
        public static final int robot_mini_robot_margin_right=0x7f080085;
        public static final int robot_mini_robot_margin_top=0x7f080086;
        public static final int robot_smoke_margin_bottom=0x7f080087;
        public static final int robot_smoke_margin_left=0x7f080088;
        public static final int robot_spark_margin_left=0x7f080089;
        public static final int robot_spark_margin_top=0x7f08008a;
        public static final int sloth_bird_body_margin_left=0x7f08008b;
        public static final int sloth_bird_body_margin_top=0x7f08008c;
        public static final int sloth_bird_foot_margin_left=0x7f08008d;
        public static final int sloth_bird_foot_margin_top=0x7f08008e;
        public static final int sloth_body_margin_bottom=0x7f08008f;
        public static final int sloth_mouse_body_margin_right=0x7f080090;
        public static final int sloth_mouse_body_margin_top=0x7f080091;
        public static final int sloth_mouse_hand_margin_right=0x7f080092;
        public static final int sloth_mouse_hand_margin_top=0x7f080093;
        public static final int sloth_tree_arm_left_margin_left=0x7f080094;
        public static final int sloth_tree_arm_left_margin_top=0x7f080095;
        public static final int sloth_tree_arm_right_margin_left=0x7f080096;
        public static final int sloth_tree_arm_right_margin_top=0x7f080097;
        public static final int sloth_tree_eyelid_margin_left=0x7f080098;
        public static final int sloth_tree_eyelid_margin_top=0x7f080099;
        public static final int sloth_tree_eyes_margin_left=0x7f08009a;
        public static final int sloth_tree_eyes_margin_top=0x7f08009b;
        public static final int sloth_tree_margin_left=0x7f08009c;
        public static final int sloth_tree_margin_top=0x7f08009d;
        public static final int sloth_tree_mouth_margin_left=0x7f08009e;
        public static final int sloth_tree_mouth_margin_top=0x7f08009f;
        public static final int sloth_tree_nose_margin_left=0x7f0800a0;
        public static final int sloth_tree_nose_margin_top=0x7f0800a1;
        public static final int timer_height=0x7f0800a2;
        public static final int timer_text_size=0x7f0800a3;
        public static final int top_recorder_recorder_margin_top=0x7f0800a4;
        public static final int views_group_container_margin_left_right=0x7f0800a5;
        public static final int views_group_container_width=0x7f0800a6;
        public static final int volume_bar_layout_height=0x7f0800a7;
        public static final int volume_bar_layout_margin_right=0x7f0800a8;
        public static final int volume_bar_layout_margin_top=0x7f0800a9;
        public static final int volume_bar_text_height=0x7f0800aa;
        public static final int volume_bar_text_margin_top=0x7f0800ab;
        public static final int volume_bar_text_size=0x7f0800ac;
        public static final int volume_bar_text_width=0x7f0800ad;
        public static final int volume_mask_margin_bottom=0x7f0800ae;
        public static final int volume_seek_bar_max_height=0x7f0800af;
        public static final int volume_seek_bar_width=0x7f0800b0;
        public static final int width_between_wheels=0x7f0800b1;
        /**
         * From here on, entries 0xb3 to 0xec appear in no numeric order. Find a free entry by
         * value, not by position.
         */
        public static final int mouth_balloon_open_pivot_x=0x7f0800c1;
        public static final int mouth_balloon_open_pivot_y=0x7f0800c2;
        /**
         * In each scale pair, close has the lower entry: 0xbc is close and 0xbd is open. Match
         * open with close by name, never by adjacent number.
         */
        public static final int mouth_balloon_complete_x_open_scale=0x7f0800bd;
        public static final int mouth_balloon_complete_x_close_scale=0x7f0800bc;
        public static final int mouth_balloon_complete_y_open_scale=0x7f0800bf;
        public static final int mouth_balloon_complete_y_close_scale=0x7f0800be;
        public static final int mouth_balloon_max_factor=0x7f0800c0;
        /**
         * Bear and bird each have a single open/close scale pair, while balloon, robot and sloth
         * have separate x and y pairs. Code that treats all five characters alike has to branch on
         * this.
         */
        public static final int mouth_bear_open_pivot_x=0x7f0800c6;
        public static final int mouth_bear_open_pivot_y=0x7f0800c7;
        public static final int mouth_bear_complete_open_scale=0x7f0800c4;
        public static final int mouth_bear_complete_close_scale=0x7f0800c3;
        public static final int mouth_bear_max_factor=0x7f0800c5;
        public static final int mouth_bird_open_pivot_x=0x7f0800cb;
        public static final int mouth_bird_open_pivot_y=0x7f0800cc;
        public static final int mouth_bird_complete_open_scale=0x7f0800c9;
        public static final int mouth_bird_complete_close_scale=0x7f0800c8;
        public static final int mouth_bird_max_factor=0x7f0800ca;
        public static final int mouth_robot_open_pivot_x=0x7f0800d2;
        public static final int mouth_robot_open_pivot_y=0x7f0800d3;
        public static final int mouth_robot_complete_x_open_scale=0x7f0800ce;
        public static final int mouth_robot_complete_x_close_scale=0x7f0800cd;
        public static final int mouth_robot_complete_y_open_scale=0x7f0800d0;
        public static final int mouth_robot_complete_y_close_scale=0x7f0800cf;
        public static final int mouth_robot_max_factor=0x7f0800d1;
        public static final int mouth_sloth_open_pivot_x=0x7f0800d9;
        public static final int mouth_sloth_open_pivot_y=0x7f0800da;
        public static final int mouth_sloth_complete_x_open_scale=0x7f0800d5;
        public static final int mouth_sloth_complete_x_close_scale=0x7f0800d4;
        public static final int mouth_sloth_complete_y_open_scale=0x7f0800d7;
        public static final int mouth_sloth_complete_y_close_scale=0x7f0800d6;
        public static final int mouth_sloth_max_factor=0x7f0800d8;
        /**
         * The thumb offset, top margin and bottom margin are entries 0xe4, 0xe3 and 0xe2, listed
         * in reverse numeric order.
         */
        public static final int volume_seek_bar_thumb_offset=0x7f0800e4;
        public static final int volume_seek_bar_margin_top=0x7f0800e3;
        public static final int volume_seek_bar_margin_bottom=0x7f0800e2;
        /**
         * The dance, pivot and recording-button names also live under the dimension type,
         * including ones named for angles and scales. rotate_start_angle is 0xde and
         * rotate_end_angle is 0xdd.
         */
        public static final int character_dance_rotate=0x7f0800b5;
        public static final int character_dance_translate=0x7f0800b6;
        public static final int character_dance_pivot_x=0x7f0800b3;
        public static final int character_dance_pivot_y=0x7f0800b4;
        public static final int character_pivot_x=0x7f0800b7;
        public static final int character_pivot_y=0x7f0800b8;
        public static final int recording_button_start_scale=0x7f0800df;
        public static final int recording_button_end_scale=0x7f0800dc;
        public static final int recording_button_loadingcircle_rotate_start_angle=0x7f0800de;
        public static final int recording_button_loadingcircle_rotate_end_angle=0x7f0800dd;
        public static final int recording_button_click_scale=0x7f0800db;
        /**
         * up_character_until (0xe1) and down_character_until (0xba) are listed together, but their
         * numbers are far apart.
         */
        public static final int up_character_until=0x7f0800e1;
        public static final int down_character_until=0x7f0800ba;
        public static final int widget_timer_margin_top=0x7f0800eb;
        public static final int widget_timer_margin_right=0x7f0800ea;
        public static final int widget_indicator_margin_left=0x7f0800e6;
        public static final int widget_indicator_margin_right=0x7f0800e7;
        public static final int widget_button_margin_top=0x7f0800e5;
        public static final int timer_b_margin_top=0x7f0800e0;
        public static final int widget_timer_text_size = 0x7f0800ec;
        public static final int widget_min_width = 0x7f0800e9;
        public static final int widget_min_hight = 0x7f0800e8;
        public static final int controls_button_click_scale = 0x7f0800b9;
    }
