package com.sec.kidsplat.kidstalk;

public final class R {
    /**
     * Attribute IDs, type byte 0x01. maxRMS (0x7f010002) comes before RMS (0x7f010003) by value,
     * whatever the listing order.
     */
    public static final class attr {
        public static final int CharacterViewStyle=0x7f010000;
        public static final int HeadViewAtributes=0x7f010001;
        public static final int RMS=0x7f010003;
        public static final int circleColor=0x7f010004;
        public static final int maxRMS=0x7f010002;
    }
    /**
     * Drawable resource IDs, type byte 0x02. Entries 0x0000 to 0x0167 hold the names with density
     * suffixes (_hdpi, _t285yd_hdpi, _tvdpi, _xhdpi) plus a few drawables without suffixes. Entries
     * 0x0168 to 0x01ed hold the plain names. For example, baloon_bg is 0x7f020168 (entry 360, decimal
     * 2130837864), and baloon_bg_tvdpi is 0x7f020000 (entry 0). Each suffixed name has its own ID,
     * separate from the plain name, and loading it always yields that one entry.
     */
    public static final class drawable {
            public static final int baloon_bg=0x7f020168;
            public static final int baloon_bg_tvdpi=0x7f020000;
            /** For xhdpi devices. */
            public static final int baloon_bg_xhdpi=0x7f020001;
            public static final int bear_bg=0x7f020169;
            public static final int bear_bg_table=0x7f02016a;
            /** For hdpi devices. */
            public static final int bear_bg_table_t285yd_hdpi=0x7f020002;
            public static final int bear_bg_table_tvdpi=0x7f020003;
            /** For xhdpi devices. */
            public static final int bear_bg_table_xhdpi=0x7f020004;
            public static final int bear_bg_tvdpi=0x7f020005;
            /** For xhdpi devices. */
            public static final int bear_bg_xhdpi=0x7f020006;
            public static final int bird_bg_cloud=0x7f02016b;
            public static final int bird_bg_cloud_tvdpi=0x7f020007;
            /** For xhdpi devices. */
            public static final int bird_bg_cloud_xhdpi=0x7f020008;
            /**
             * Button drawables come in pairs per character, with a normal (nor) and a pressed ID.
             */
            public static final int btn_balloon_nor=0x7f02016c;
            /** For hdpi devices. */
            public static final int btn_balloon_nor_hdpi=0x7f020009;
            public static final int btn_balloon_nor_tvdpi=0x7f02000a;
            /** For xhdpi devices. */
            public static final int btn_balloon_nor_xhdpi=0x7f02000b;
            public static final int btn_balloon_pressed=0x7f02016d;
            /** For hdpi devices. */
            public static final int btn_balloon_pressed_hdpi=0x7f02000c;
            public static final int btn_balloon_pressed_tvdpi=0x7f02000d;
            /** For xhdpi devices. */
            public static final int btn_balloon_pressed_xhdpi=0x7f02000e;
            public static final int btn_bear_nor=0x7f02016e;
            /** For hdpi devices. */
            public static final int btn_bear_nor_hdpi=0x7f02000f;
            public static final int btn_bear_nor_tvdpi=0x7f020010;
            /** For xhdpi devices. */
            public static final int btn_bear_nor_xhdpi=0x7f020011;
            public static final int btn_bear_pressed=0x7f02016f;
            /** For hdpi devices. */
            public static final int btn_bear_pressed_hdpi=0x7f020012;
            public static final int btn_bear_pressed_tvdpi=0x7f020013;
            /** For xhdpi devices. */
            public static final int btn_bear_pressed_xhdpi=0x7f020014;
            public static final int btn_bird_nor=0x7f020170;
            /** For hdpi devices. */
            public static final int btn_bird_nor_hdpi=0x7f020015;
            public static final int btn_bird_nor_tvdpi=0x7f020016;
            /** For xhdpi devices. */
            public static final int btn_bird_nor_xhdpi=0x7f020017;
            public static final int btn_bird_pressed=0x7f020171;
            /** For hdpi devices. */
            public static final int btn_bird_pressed_hdpi=0x7f020018;
            public static final int btn_bird_pressed_tvdpi=0x7f020019;
            /** For xhdpi devices. */
            public static final int btn_bird_pressed_xhdpi=0x7f02001a;
            public static final int btn_pause=0x7f020172;
            /** For hdpi devices. */
            public static final int btn_pause_hdpi=0x7f02001b;
            /** For hdpi devices. */
            public static final int btn_pause_t285yd_hdpi=0x7f02001c;
            public static final int btn_pause_tvdpi=0x7f02001d;
            /** For xhdpi devices. */
            public static final int btn_pause_xhdpi=0x7f02001e;
            public static final int btn_play=0x7f020173;
            /** For hdpi devices. */
            public static final int btn_play_hdpi=0x7f02001f;
            /** For hdpi devices. */
            public static final int btn_play_t285yd_hdpi=0x7f020020;
            public static final int btn_play_tvdpi=0x7f020021;
            /** For xhdpi devices. */
            public static final int btn_play_xhdpi=0x7f020022;
            public static final int btn_record=0x7f020174;
            /** For hdpi devices. */
            public static final int btn_record_hdpi=0x7f020023;
            /** For hdpi devices. */
            public static final int btn_record_t285yd_hdpi=0x7f020024;
            public static final int btn_record_tvdpi=0x7f020025;
            /** For xhdpi devices. */
            public static final int btn_record_xhdpi=0x7f020026;
            /**
             * btn_recording has a t285yd_hdpi sibling but no plain _hdpi sibling, unlike btn_record
             * above it.
             */
            public static final int btn_recording=0x7f020175;
            /** For hdpi devices. */
            public static final int btn_recording_t285yd_hdpi=0x7f020027;
            public static final int btn_recording_tvdpi=0x7f020028;
            /** For xhdpi devices. */
            public static final int btn_recording_xhdpi=0x7f020029;
            /**
             * The robot normal-state name is spelled btn_robor_nor, while its pressed partner is
             * btn_robot_pressed. Code that builds these names from strings must use both spellings.
             */
            public static final int btn_robor_nor=0x7f020176;
            /** For hdpi devices. */
            public static final int btn_robor_nor_hdpi=0x7f02002a;
            public static final int btn_robor_nor_tvdpi=0x7f02002b;
            /** For xhdpi devices. */
            public static final int btn_robor_nor_xhdpi=0x7f02002c;
            public static final int btn_robot_pressed=0x7f020177;
            /** For hdpi devices. */
            public static final int btn_robot_pressed_hdpi=0x7f02002d;
            public static final int btn_robot_pressed_tvdpi=0x7f02002e;
            /** For xhdpi devices. */
            public static final int btn_robot_pressed_xhdpi=0x7f02002f;
            public static final int btn_sloth_nor=0x7f020178;
            /** For hdpi devices. */
            public static final int btn_sloth_nor_hdpi=0x7f020030;
            public static final int btn_sloth_nor_tvdpi=0x7f020031;
            /** For xhdpi devices. */
            public static final int btn_sloth_nor_xhdpi=0x7f020032;
            public static final int btn_sloth_pressed=0x7f020179;
            /** For hdpi devices. */
            public static final int btn_sloth_pressed_hdpi=0x7f020033;
            public static final int btn_sloth_pressed_tvdpi=0x7f020034;
            /** For xhdpi devices. */
            public static final int btn_sloth_pressed_xhdpi=0x7f020035;
            public static final int btn_start_record=0x7f02017a;
            /** For hdpi devices. */
            public static final int btn_start_record_hdpi=0x7f020036;
            public static final int btn_start_record_pressed=0x7f02017b;
            /** For hdpi devices. */
            public static final int btn_start_record_pressed_hdpi=0x7f020037;
            /** For hdpi devices. */
            public static final int btn_start_record_pressed_t285yd_hdpi=0x7f020038;
            public static final int btn_start_record_pressed_tvdpi=0x7f020039;
            /** For xhdpi devices. */
            public static final int btn_start_record_pressed_xhdpi=0x7f02003a;
            /** For hdpi devices. */
            public static final int btn_start_record_t285yd_hdpi=0x7f02003b;
            public static final int btn_start_record_tvdpi=0x7f02003c;
            /** For xhdpi devices. */
            public static final int btn_start_record_xhdpi=0x7f02003d;
            /**
             * circle_button (0x3e) and clip_seekbar (0x3f) have a single ID each and no suffixed
             * siblings. They sit in the low range, not with the plain names from 0x168 up.
             */
            public static final int circle_button=0x7f02003e;
            public static final int clip_seekbar=0x7f02003f;
            public static final int ic_app_voice_apk=0x7f02017c;
            public static final int ic_app_voice_apk_tvdpi=0x7f020040;
            /** For xhdpi devices. */
            public static final int ic_app_voice_apk_xhdpi=0x7f020041;
            public static final int ic_recording_rec=0x7f02017d;
            /** For hdpi devices. */
            public static final int ic_recording_rec_t285yd_hdpi=0x7f020042;
            public static final int ic_recording_rec_tvdpi=0x7f020043;
            /** For xhdpi devices. */
            public static final int ic_recording_rec_xhdpi=0x7f020044;
            public static final int img_balloon_b=0x7f02017e;
            /** For hdpi devices. */
            public static final int img_balloon_b_hdpi=0x7f020045;
            /** For hdpi devices. */
            public static final int img_balloon_b_t285yd_hdpi=0x7f020046;
            public static final int img_balloon_b_tvdpi=0x7f020047;
            /** For xhdpi devices. */
            public static final int img_balloon_b_xhdpi=0x7f020048;
            public static final int img_balloon_close_eye=0x7f02017f;
            /** For hdpi devices. */
            public static final int img_balloon_close_eye_hdpi=0x7f020049;
            /** For hdpi devices. */
            public static final int img_balloon_close_eye_t285yd_hdpi=0x7f02004a;
            public static final int img_balloon_close_eye_tvdpi=0x7f02004b;
            /** For xhdpi devices. */
            public static final int img_balloon_close_eye_xhdpi=0x7f02004c;
            public static final int img_balloon_hand=0x7f020180;
            /** For hdpi devices. */
            public static final int img_balloon_hand_hdpi=0x7f02004d;
            /** For hdpi devices. */
            public static final int img_balloon_hand_t285yd_hdpi=0x7f02004e;
            public static final int img_balloon_hand_tvdpi=0x7f02004f;
            /** For xhdpi devices. */
            public static final int img_balloon_hand_xhdpi=0x7f020050;
            public static final int img_balloon_mouth=0x7f020181;
            /** For hdpi devices. */
            public static final int img_balloon_mouth_hdpi=0x7f020051;
            /** For hdpi devices. */
            public static final int img_balloon_mouth_t285yd_hdpi=0x7f020052;
            public static final int img_balloon_mouth_tvdpi=0x7f020053;
            /** For xhdpi devices. */
            public static final int img_balloon_mouth_xhdpi=0x7f020054;
            public static final int img_bear_b=0x7f020182;
            /** For hdpi devices. */
            public static final int img_bear_b_hdpi=0x7f020055;
            /** For hdpi devices. */
            public static final int img_bear_b_t285yd_hdpi=0x7f020056;
            public static final int img_bear_b_tvdpi=0x7f020057;
            /** For xhdpi devices. */
            public static final int img_bear_b_xhdpi=0x7f020058;
            public static final int img_bear_close_eye=0x7f020183;
            /** For hdpi devices. */
            public static final int img_bear_close_eye_hdpi=0x7f020059;
            /** For hdpi devices. */
            public static final int img_bear_close_eye_t285yd_hdpi=0x7f02005a;
            public static final int img_bear_close_eye_tvdpi=0x7f02005b;
            /** For xhdpi devices. */
            public static final int img_bear_close_eye_xhdpi=0x7f02005c;
            public static final int img_bear_hand=0x7f020184;
            /** For hdpi devices. */
            public static final int img_bear_hand_hdpi=0x7f02005d;
            public static final int img_bear_hand_tvdpi=0x7f02005e;
            /** For xhdpi devices. */
            public static final int img_bear_hand_xhdpi=0x7f02005f;
            public static final int img_bear_mouth_b=0x7f020185;
            /** For hdpi devices. */
            public static final int img_bear_mouth_b_hdpi=0x7f020060;
            /** For hdpi devices. */
            public static final int img_bear_mouth_b_t285yd_hdpi=0x7f020061;
            public static final int img_bear_mouth_b_tvdpi=0x7f020062;
            /** For xhdpi devices. */
            public static final int img_bear_mouth_b_xhdpi=0x7f020063;
            public static final int img_bear_mouth_t=0x7f020186;
            /** For hdpi devices. */
            public static final int img_bear_mouth_t_hdpi=0x7f020064;
            /** For hdpi devices. */
            public static final int img_bear_mouth_t_t285yd_hdpi=0x7f020065;
            public static final int img_bear_mouth_t_tvdpi=0x7f020066;
            /** For xhdpi devices. */
            public static final int img_bear_mouth_t_xhdpi=0x7f020067;
            public static final int img_bird_body=0x7f020187;
            /** For hdpi devices. */
            public static final int img_bird_body_t285yd_hdpi=0x7f020068;
            public static final int img_bird_body_tvdpi=0x7f020069;
            /** For xhdpi devices. */
            public static final int img_bird_body_xhdpi=0x7f02006a;
            public static final int img_bird_hand01=0x7f020188;
            /** For hdpi devices. */
            public static final int img_bird_hand01_t285yd_hdpi=0x7f02006b;
            public static final int img_bird_hand01_tvdpi=0x7f02006c;
            /** For xhdpi devices. */
            public static final int img_bird_hand01_xhdpi=0x7f02006d;
            public static final int img_bird_hand02=0x7f020189;
            /** For hdpi devices. */
            public static final int img_bird_hand02_t285yd_hdpi=0x7f02006e;
            public static final int img_bird_hand02_tvdpi=0x7f02006f;
            /** For xhdpi devices. */
            public static final int img_bird_hand02_xhdpi=0x7f020070;
            public static final int img_bird_left_leg=0x7f02018a;
            /** For hdpi devices. */
            public static final int img_bird_left_leg_t285yd_hdpi=0x7f020071;
            public static final int img_bird_left_leg_tvdpi=0x7f020072;
            /** For xhdpi devices. */
            public static final int img_bird_left_leg_xhdpi=0x7f020073;
            /**
             * img_body has no character prefix, unlike img_robot_body and img_sloth_body.
             */
            public static final int img_body=0x7f02018b;
            /** For hdpi devices. */
            public static final int img_body_hdpi=0x7f020074;
            /** For hdpi devices. */
            public static final int img_body_t285yd_hdpi=0x7f020075;
            public static final int img_body_tvdpi=0x7f020076;
            /** For xhdpi devices. */
            public static final int img_body_xhdpi=0x7f020077;
            public static final int img_croco_hand=0x7f02018c;
            /** For hdpi devices. */
            public static final int img_croco_hand_hdpi=0x7f020078;
            /** For hdpi devices. */
            public static final int img_croco_hand_t285yd_hdpi=0x7f020079;
            public static final int img_croco_hand_tvdpi=0x7f02007a;
            /** For xhdpi devices. */
            public static final int img_croco_hand_xhdpi=0x7f02007b;
            /**
             * R$id.img_frame (0x7f0d001e) has the same name, but the type byte differs (0x02 here,
             * 0x0d there). Both are plain ints, so passing one where the other is expected compiles
             * and fails only at run time.
             */
            public static final int img_frame=0x7f02018d;
            /** For hdpi devices. */
            public static final int img_frame_t285yd_hdpi=0x7f02007c;
            public static final int img_frame_tvdpi=0x7f02007d;
            /** For xhdpi devices. */
            public static final int img_frame_xhdpi=0x7f02007e;
            public static final int img_gallery_common_bg_01=0x7f02018e;
            public static final int img_gallery_common_bg_01_tvdpi=0x7f02007f;
            /** For xhdpi devices. */
            public static final int img_gallery_common_bg_01_xhdpi=0x7f020080;
            public static final int img_gallery_common_bg_02=0x7f02018f;
            public static final int img_gallery_common_bg_02_tvdpi=0x7f020081;
            /** For xhdpi devices. */
            public static final int img_gallery_common_bg_02_xhdpi=0x7f020082;
            public static final int img_gallery_common_bg_03=0x7f020190;
            public static final int img_gallery_common_bg_03_tvdpi=0x7f020083;
            /** For xhdpi devices. */
            public static final int img_gallery_common_bg_03_xhdpi=0x7f020084;
            public static final int img_gallery_common_bg_04=0x7f020191;
            public static final int img_gallery_common_bg_04_tvdpi=0x7f020085;
            /** For xhdpi devices. */
            public static final int img_gallery_common_bg_04_xhdpi=0x7f020086;
            public static final int img_gallery_common_bg_05=0x7f020192;
            public static final int img_gallery_common_bg_05_tvdpi=0x7f020087;
            /** For xhdpi devices. */
            public static final int img_gallery_common_bg_05_xhdpi=0x7f020088;
            public static final int img_gallery_common_bg_06=0x7f020193;
            public static final int img_gallery_common_bg_06_tvdpi=0x7f020089;
            /** For xhdpi devices. */
            public static final int img_gallery_common_bg_06_xhdpi=0x7f02008a;
            public static final int img_gallery_common_bg_07=0x7f020194;
            public static final int img_gallery_common_bg_07_tvdpi=0x7f02008b;
            /** For xhdpi devices. */
            public static final int img_gallery_common_bg_07_xhdpi=0x7f02008c;
            public static final int img_gallery_common_bg_08=0x7f020195;
            public static final int img_gallery_common_bg_08_tvdpi=0x7f02008d;
            /** For xhdpi devices. */
            public static final int img_gallery_common_bg_08_xhdpi=0x7f02008e;
            public static final int img_gallery_common_bg_09=0x7f020196;
            public static final int img_gallery_common_bg_09_tvdpi=0x7f02008f;
            /** For xhdpi devices. */
            public static final int img_gallery_common_bg_09_xhdpi=0x7f020090;
            public static final int img_gallery_common_bg_10=0x7f020197;
            public static final int img_gallery_common_bg_10_tvdpi=0x7f020091;
            /** For xhdpi devices. */
            public static final int img_gallery_common_bg_10_xhdpi=0x7f020092;
            public static final int img_gallery_common_bg_11=0x7f020198;
            public static final int img_gallery_common_bg_11_tvdpi=0x7f020093;
            /** For xhdpi devices. */
            public static final int img_gallery_common_bg_11_xhdpi=0x7f020094;
            public static final int img_micro_b_1=0x7f020199;
            /** For hdpi devices. */
            public static final int img_micro_b_1_hdpi=0x7f020095;
            /** For hdpi devices. */
            public static final int img_micro_b_1_t285yd_hdpi=0x7f020096;
            public static final int img_micro_b_1_tvdpi=0x7f020097;
            /** For xhdpi devices. */
            public static final int img_micro_b_1_xhdpi=0x7f020098;
            public static final int img_micro_b_2=0x7f02019a;
            /** For hdpi devices. */
            public static final int img_micro_b_2_hdpi=0x7f020099;
            /** For hdpi devices. */
            public static final int img_micro_b_2_t285yd_hdpi=0x7f02009a;
            public static final int img_micro_b_2_tvdpi=0x7f02009b;
            /** For xhdpi devices. */
            public static final int img_micro_b_2_xhdpi=0x7f02009c;
            public static final int img_micro_b_3=0x7f02019b;
            /** For hdpi devices. */
            public static final int img_micro_b_3_hdpi=0x7f02009d;
            /** For hdpi devices. */
            public static final int img_micro_b_3_t285yd_hdpi=0x7f02009e;
            public static final int img_micro_b_3_tvdpi=0x7f02009f;
            /** For xhdpi devices. */
            public static final int img_micro_b_3_xhdpi=0x7f0200a0;
            public static final int img_micro_b_mask=0x7f02019c;
            /** For hdpi devices. */
            public static final int img_micro_b_mask_hdpi=0x7f0200a1;
            /** For hdpi devices. */
            public static final int img_micro_b_mask_t285yd_hdpi=0x7f0200a2;
            public static final int img_micro_b_mask_tvdpi=0x7f0200a3;
            /** For xhdpi devices. */
            public static final int img_micro_b_mask_xhdpi=0x7f0200a4;
            public static final int img_modulator_bird_body=0x7f02019d;
            /** For hdpi devices. */
            public static final int img_modulator_bird_body_hdpi=0x7f0200a5;
            /** For hdpi devices. */
            public static final int img_modulator_bird_body_t285yd_hdpi=0x7f0200a6;
            public static final int img_modulator_bird_body_tvdpi=0x7f0200a7;
            /** For xhdpi devices. */
            public static final int img_modulator_bird_body_xhdpi=0x7f0200a8;
            public static final int img_modulator_bird_close_eye=0x7f02019e;
            /** For hdpi devices. */
            public static final int img_modulator_bird_close_eye_hdpi=0x7f0200a9;
            /** For hdpi devices. */
            public static final int img_modulator_bird_close_eye_t285yd_hdpi=0x7f0200aa;
            public static final int img_modulator_bird_close_eye_tvdpi=0x7f0200ab;
            /** For xhdpi devices. */
            public static final int img_modulator_bird_close_eye_xhdpi=0x7f0200ac;
            public static final int img_modulator_bird_hand=0x7f02019f;
            /** For hdpi devices. */
            public static final int img_modulator_bird_hand_hdpi=0x7f0200ad;
            /** For hdpi devices. */
            public static final int img_modulator_bird_hand_t285yd_hdpi=0x7f0200ae;
            public static final int img_modulator_bird_hand_tvdpi=0x7f0200af;
            /** For xhdpi devices. */
            public static final int img_modulator_bird_hand_xhdpi=0x7f0200b0;
            public static final int img_modulator_bird_mouth=0x7f0201a0;
            /** For hdpi devices. */
            public static final int img_modulator_bird_mouth_hdpi=0x7f0200b1;
            /** For hdpi devices. */
            public static final int img_modulator_bird_mouth_t285yd_hdpi=0x7f0200b2;
            public static final int img_modulator_bird_mouth_tvdpi=0x7f0200b3;
            /** For xhdpi devices. */
            public static final int img_modulator_bird_mouth_xhdpi=0x7f0200b4;
            public static final int img_modulator_mic=0x7f0201a1;
            /** For hdpi devices. */
            public static final int img_modulator_mic_hdpi=0x7f0200b5;
            /** For hdpi devices. */
            public static final int img_modulator_mic_t285yd_hdpi=0x7f0200b6;
            public static final int img_modulator_mic_tvdpi=0x7f0200b7;
            /** For xhdpi devices. */
            public static final int img_modulator_mic_xhdpi=0x7f0200b8;
            /**
             * img_recording_loadingbar is entry 0x1ed, the highest drawable ID, even though it is
             * listed beside 0x1a2. Its only sibling is the t285yd_hdpi one (0x0b9).
             */
            public static final int img_recording_loadingbar=0x7f0201ed;
            /** For hdpi devices. */
            public static final int img_recording_loadingbar_t285yd_hdpi=0x7f0200b9;
            public static final int img_recording_loadingcircle=0x7f0201a2;
            /** For hdpi devices. */
            public static final int img_recording_loadingcircle_t285yd_hdpi=0x7f0200ba;
            public static final int img_recording_loadingcircle_tvdpi=0x7f0200bb;
            /** For xhdpi devices. */
            public static final int img_recording_loadingcircle_xhdpi=0x7f0200bc;
            public static final int img_robot_antena_01=0x7f0201a3;
            public static final int img_robot_antena_01_tvdpi=0x7f0200bd;
            /** For xhdpi devices. */
            public static final int img_robot_antena_01_xhdpi=0x7f0200be;
            public static final int img_robot_bg_hole=0x7f0201a4;
            public static final int img_robot_bg_hole_tvdpi=0x7f0200bf;
            /** For xhdpi devices. */
            public static final int img_robot_bg_hole_xhdpi=0x7f0200c0;
            public static final int img_robot_bg_home=0x7f0201a5;
            public static final int img_robot_bg_home_tvdpi=0x7f0200c1;
            /** For xhdpi devices. */
            public static final int img_robot_bg_home_xhdpi=0x7f0200c2;
            public static final int img_robot_body=0x7f0201a6;
            /** For hdpi devices. */
            public static final int img_robot_body_hdpi=0x7f0200c3;
            /** For hdpi devices. */
            public static final int img_robot_body_t285yd_hdpi=0x7f0200c4;
            public static final int img_robot_body_tvdpi=0x7f0200c5;
            /** For xhdpi devices. */
            public static final int img_robot_body_xhdpi=0x7f0200c6;
            public static final int img_robot_hand=0x7f0201a7;
            /** For hdpi devices. */
            public static final int img_robot_hand_hdpi=0x7f0200c7;
            public static final int img_robot_hand_tvdpi=0x7f0200c8;
            /** For xhdpi devices. */
            public static final int img_robot_hand_xhdpi=0x7f0200c9;
            public static final int img_robot_lamp=0x7f0201a8;
            public static final int img_robot_lamp_tvdpi=0x7f0200ca;
            /** For xhdpi devices. */
            public static final int img_robot_lamp_xhdpi=0x7f0200cb;
            public static final int img_robot_mouth=0x7f0201a9;
            /** For hdpi devices. */
            public static final int img_robot_mouth_hdpi=0x7f0200cc;
            /** For hdpi devices. */
            public static final int img_robot_mouth_t285yd_hdpi=0x7f0200cd;
            public static final int img_robot_mouth_tvdpi=0x7f0200ce;
            /** For xhdpi devices. */
            public static final int img_robot_mouth_xhdpi=0x7f0200cf;
            public static final int img_robot_smoke_02=0x7f0201aa;
            /** For hdpi devices. */
            public static final int img_robot_smoke_02_t285yd_hdpi=0x7f0200d0;
            public static final int img_robot_smoke_02_tvdpi=0x7f0200d1;
            /** For xhdpi devices. */
            public static final int img_robot_smoke_02_xhdpi=0x7f0200d2;
            public static final int img_sloth_body=0x7f0201ab;
            /** For hdpi devices. */
            public static final int img_sloth_body_hdpi=0x7f0200d3;
            /** For hdpi devices. */
            public static final int img_sloth_body_t285yd_hdpi=0x7f0200d4;
            public static final int img_sloth_body_tvdpi=0x7f0200d5;
            /** For xhdpi devices. */
            public static final int img_sloth_body_xhdpi=0x7f0200d6;
            public static final int img_sloth_close_eye=0x7f0201ac;
            /** For hdpi devices. */
            public static final int img_sloth_close_eye_hdpi=0x7f0200d7;
            /** For hdpi devices. */
            public static final int img_sloth_close_eye_t285yd_hdpi=0x7f0200d8;
            public static final int img_sloth_close_eye_tvdpi=0x7f0200d9;
            /** For xhdpi devices. */
            public static final int img_sloth_close_eye_xhdpi=0x7f0200da;
            public static final int img_sloth_hand=0x7f0201ad;
            /** For hdpi devices. */
            public static final int img_sloth_hand_hdpi=0x7f0200db;
            /** For hdpi devices. */
            public static final int img_sloth_hand_t285yd_hdpi=0x7f0200dc;
            public static final int img_sloth_hand_tvdpi=0x7f0200dd;
            /** For xhdpi devices. */
            public static final int img_sloth_hand_xhdpi=0x7f0200de;
            public static final int img_sloth_mouth=0x7f0201ae;
            /** For hdpi devices. */
            public static final int img_sloth_mouth_hdpi=0x7f0200df;
            /** For hdpi devices. */
            public static final int img_sloth_mouth_t285yd_hdpi=0x7f0200e0;
            public static final int img_sloth_mouth_tvdpi=0x7f0200e1;
            /** For xhdpi devices. */
            public static final int img_sloth_mouth_xhdpi=0x7f0200e2;
            public static final int img_speaker=0x7f0201af;
            /** For hdpi devices. */
            public static final int img_speaker_hdpi=0x7f0200e3;
            public static final int img_speaker_tvdpi=0x7f0200e4;
            /** For xhdpi devices. */
            public static final int img_speaker_xhdpi=0x7f0200e5;
            public static final int img_storagefull=0x7f0201b0;
            public static final int img_storagefull_tvdpi=0x7f0200e6;
            /** For xhdpi devices. */
            public static final int img_storagefull_xhdpi=0x7f0200e7;
            public static final int img_top_acc_bg=0x7f0201b1;
            public static final int img_top_acc_bg_tvdpi=0x7f0200e8;
            /** For xhdpi devices. */
            public static final int img_top_acc_bg_xhdpi=0x7f0200e9;
            public static final int img_top_acc_dial=0x7f0201b2;
            public static final int img_top_acc_dial_tvdpi=0x7f0200ea;
            /** For xhdpi devices. */
            public static final int img_top_acc_dial_xhdpi=0x7f0200eb;
            public static final int img_top_acc_fg=0x7f0201b3;
            public static final int img_top_acc_fg_tvdpi=0x7f0200ec;
            /** For xhdpi devices. */
            public static final int img_top_acc_fg_xhdpi=0x7f0200ed;
            public static final int img_top_acc_needle=0x7f0201b4;
            public static final int img_top_acc_needle_tvdpi=0x7f0200ee;
            /** For xhdpi devices. */
            public static final int img_top_acc_needle_xhdpi=0x7f0200ef;
            public static final int img_top_acc_wheel=0x7f0201b5;
            public static final int img_top_acc_wheel_tvdpi=0x7f0200f0;
            /** For xhdpi devices. */
            public static final int img_top_acc_wheel_xhdpi=0x7f0200f1;
            public static final int img_voice_modulator_bg=0x7f0201b6;
            public static final int img_voice_modulator_bg_tvdpi=0x7f0200f2;
            /** For xhdpi devices. */
            public static final int img_voice_modulator_bg_xhdpi=0x7f0200f3;
            public static final int img_voice_modulator_lamp_l=0x7f0201b7;
            public static final int img_voice_modulator_lamp_l_tvdpi=0x7f0200f4;
            /** For xhdpi devices. */
            public static final int img_voice_modulator_lamp_l_xhdpi=0x7f0200f5;
            public static final int img_voice_modulator_lamp_r=0x7f0201b8;
            public static final int img_voice_modulator_lamp_r_tvdpi=0x7f0200f6;
            /** For xhdpi devices. */
            public static final int img_voice_modulator_lamp_r_xhdpi=0x7f0200f7;
            public static final int img_voice_recorder_balloon=0x7f0201b9;
            public static final int img_voice_recorder_balloon_tvdpi=0x7f0200f8;
            /** For xhdpi devices. */
            public static final int img_voice_recorder_balloon_xhdpi=0x7f0200f9;
            public static final int img_voice_recorder_bear=0x7f0201ba;
            public static final int img_voice_recorder_bear_tvdpi=0x7f0200fa;
            /** For xhdpi devices. */
            public static final int img_voice_recorder_bear_xhdpi=0x7f0200fb;
            public static final int img_voice_recorder_robot=0x7f0201bb;
            public static final int img_voice_recorder_robot_tvdpi=0x7f0200fc;
            /** For xhdpi devices. */
            public static final int img_voice_recorder_robot_xhdpi=0x7f0200fd;
            public static final int img_voice_recorder_sloth=0x7f0201bc;
            public static final int img_voice_recorder_sloth_tvdpi=0x7f0200fe;
            /** For xhdpi devices. */
            public static final int img_voice_recorder_sloth_xhdpi=0x7f0200ff;
            public static final int img_voice_volumecontroler_bg=0x7f0201bd;
            public static final int img_voice_volumecontroler_bg_tvdpi=0x7f020100;
            /** For xhdpi devices. */
            public static final int img_voice_volumecontroler_bg_xhdpi=0x7f020101;
            public static final int img_voice_volumecontroler_focus=0x7f0201be;
            public static final int img_voice_volumecontroler_focus_tvdpi=0x7f020102;
            /** For xhdpi devices. */
            public static final int img_voice_volumecontroler_focus_xhdpi=0x7f020103;
            public static final int img_voice_volumecontroler_nor=0x7f0201bf;
            public static final int img_voice_volumecontroler_nor_tvdpi=0x7f020104;
            /** For xhdpi devices. */
            public static final int img_voice_volumecontroler_nor_xhdpi=0x7f020105;
            public static final int p_baloon_bear=0x7f0201c0;
            /** For hdpi devices. */
            public static final int p_baloon_bear_t285yd_hdpi=0x7f020106;
            public static final int p_baloon_bear_tvdpi=0x7f020107;
            /** For xhdpi devices. */
            public static final int p_baloon_bear_xhdpi=0x7f020108;
            public static final int p_baloon_bird=0x7f0201c1;
            /** For hdpi devices. */
            public static final int p_baloon_bird_t285yd_hdpi=0x7f020109;
            public static final int p_baloon_bird_tvdpi=0x7f02010a;
            /** For xhdpi devices. */
            public static final int p_baloon_bird_xhdpi=0x7f02010b;
            public static final int p_baloon_robot=0x7f0201c2;
            /** For hdpi devices. */
            public static final int p_baloon_robot_t285yd_hdpi=0x7f02010c;
            public static final int p_baloon_robot_tvdpi=0x7f02010d;
            /** For xhdpi devices. */
            public static final int p_baloon_robot_xhdpi=0x7f02010e;
            public static final int p_baloon_sloth=0x7f0201c3;
            /** For hdpi devices. */
            public static final int p_baloon_sloth_t285yd_hdpi=0x7f02010f;
            public static final int p_baloon_sloth_tvdpi=0x7f020110;
            /** For xhdpi devices. */
            public static final int p_baloon_sloth_xhdpi=0x7f020111;
            /**
             * p_bear_bat has tvdpi and xhdpi siblings only. The xhdpi one (0x117) is listed after the
             * wing entries.
             */
            public static final int p_bear_bat=0x7f0201c4;
            public static final int p_bear_bat_tvdpi=0x7f020112;
            public static final int p_bear_bat_wing_l=0x7f0201c5;
            public static final int p_bear_bat_wing_l_tvdpi=0x7f020113;
            /** For xhdpi devices. */
            public static final int p_bear_bat_wing_l_xhdpi=0x7f020114;
            public static final int p_bear_bat_wing_r=0x7f0201c6;
            public static final int p_bear_bat_wing_r_tvdpi=0x7f020115;
            /** For xhdpi devices. */
            public static final int p_bear_bat_wing_r_xhdpi=0x7f020116;
            /** For xhdpi devices. */
            public static final int p_bear_bat_xhdpi=0x7f020117;
            public static final int p_bear_bee_01=0x7f0201c7;
            public static final int p_bear_bee_01_tvdpi=0x7f020118;
            /** For xhdpi devices. */
            public static final int p_bear_bee_01_xhdpi=0x7f020119;
            public static final int p_bear_bee_02=0x7f0201c8;
            public static final int p_bear_bee_02_tvdpi=0x7f02011a;
            /** For xhdpi devices. */
            public static final int p_bear_bee_02_xhdpi=0x7f02011b;
            public static final int p_bear_bee_04=0x7f0201c9;
            public static final int p_bear_bee_04_tvdpi=0x7f02011c;
            /** For xhdpi devices. */
            public static final int p_bear_bee_04_xhdpi=0x7f02011d;
            public static final int p_bear_mole1_01=0x7f0201ca;
            public static final int p_bear_mole1_01_tvdpi=0x7f02011e;
            /** For xhdpi devices. */
            public static final int p_bear_mole1_01_xhdpi=0x7f02011f;
            public static final int p_bear_mole1_bg=0x7f0201cb;
            public static final int p_bear_mole1_bg_tvdpi=0x7f020120;
            /** For xhdpi devices. */
            public static final int p_bear_mole1_bg_xhdpi=0x7f020121;
            public static final int p_bear_mole1_fg=0x7f0201cc;
            public static final int p_bear_mole1_fg_tvdpi=0x7f020122;
            /** For xhdpi devices. */
            public static final int p_bear_mole1_fg_xhdpi=0x7f020123;
            public static final int p_bear_mole2=0x7f0201cd;
            public static final int p_bear_mole2_bg=0x7f0201ce;
            public static final int p_bear_mole2_bg_tvdpi=0x7f020124;
            /** For xhdpi devices. */
            public static final int p_bear_mole2_bg_xhdpi=0x7f020125;
            public static final int p_bear_mole2_fg=0x7f0201cf;
            public static final int p_bear_mole2_fg_tvdpi=0x7f020126;
            /** For xhdpi devices. */
            public static final int p_bear_mole2_fg_xhdpi=0x7f020127;
            public static final int p_bear_mole2_tvdpi=0x7f020128;
            /** For xhdpi devices. */
            public static final int p_bear_mole2_xhdpi=0x7f020129;
            public static final int p_bear_mole3=0x7f0201d0;
            public static final int p_bear_mole3_tvdpi=0x7f02012a;
            /** For xhdpi devices. */
            public static final int p_bear_mole3_xhdpi=0x7f02012b;
            public static final int p_bird_bg_tree=0x7f0201d1;
            public static final int p_bird_bg_tree_r=0x7f0201d2;
            public static final int p_bird_bg_tree_r_tvdpi=0x7f02012c;
            /** For xhdpi devices. */
            public static final int p_bird_bg_tree_r_xhdpi=0x7f02012d;
            public static final int p_bird_bg_tree_tvdpi=0x7f02012e;
            /** For xhdpi devices. */
            public static final int p_bird_bg_tree_xhdpi=0x7f02012f;
            public static final int p_bird_drum01=0x7f0201d3;
            public static final int p_bird_drum01_tvdpi=0x7f020130;
            /** For xhdpi devices. */
            public static final int p_bird_drum01_xhdpi=0x7f020131;
            public static final int p_bird_drum02=0x7f0201d4;
            public static final int p_bird_drum02_tvdpi=0x7f020132;
            /** For xhdpi devices. */
            public static final int p_bird_drum02_xhdpi=0x7f020133;
            public static final int p_bird_drum03=0x7f0201d5;
            public static final int p_bird_drum03_tvdpi=0x7f020134;
            /** For xhdpi devices. */
            public static final int p_bird_drum03_xhdpi=0x7f020135;
            public static final int p_bird_guitar01=0x7f0201d6;
            public static final int p_bird_guitar01_tvdpi=0x7f020136;
            /** For xhdpi devices. */
            public static final int p_bird_guitar01_xhdpi=0x7f020137;
            public static final int p_bird_guitar02=0x7f0201d7;
            public static final int p_bird_guitar02_tvdpi=0x7f020138;
            /** For xhdpi devices. */
            public static final int p_bird_guitar02_xhdpi=0x7f020139;
            public static final int p_bird_hook01=0x7f0201d8;
            public static final int p_bird_hook01_tvdpi=0x7f02013a;
            /** For xhdpi devices. */
            public static final int p_bird_hook01_xhdpi=0x7f02013b;
            public static final int p_bird_hook02=0x7f0201d9;
            public static final int p_bird_hook02_tvdpi=0x7f02013c;
            /** For xhdpi devices. */
            public static final int p_bird_hook02_xhdpi=0x7f02013d;
            public static final int p_robot_lever01=0x7f0201da;
            public static final int p_robot_lever01_tvdpi=0x7f02013e;
            /** For xhdpi devices. */
            public static final int p_robot_lever01_xhdpi=0x7f02013f;
            public static final int p_robot_lever02=0x7f0201db;
            public static final int p_robot_lever02_tvdpi=0x7f020140;
            /** For xhdpi devices. */
            public static final int p_robot_lever02_xhdpi=0x7f020141;
            public static final int p_robot_lever03=0x7f0201dc;
            public static final int p_robot_lever03_tvdpi=0x7f020142;
            /** For xhdpi devices. */
            public static final int p_robot_lever03_xhdpi=0x7f020143;
            public static final int p_robot_mini01=0x7f0201dd;
            public static final int p_robot_mini01_tvdpi=0x7f020144;
            /** For xhdpi devices. */
            public static final int p_robot_mini01_xhdpi=0x7f020145;
            public static final int p_robot_mini02=0x7f0201de;
            public static final int p_robot_mini02_tvdpi=0x7f020146;
            /** For xhdpi devices. */
            public static final int p_robot_mini02_xhdpi=0x7f020147;
            public static final int p_sloth_bird01=0x7f0201df;
            public static final int p_sloth_bird01_tvdpi=0x7f020148;
            /** For xhdpi devices. */
            public static final int p_sloth_bird01_xhdpi=0x7f020149;
            public static final int p_sloth_bird02=0x7f0201e0;
            public static final int p_sloth_bird02_tvdpi=0x7f02014a;
            /** For xhdpi devices. */
            public static final int p_sloth_bird02_xhdpi=0x7f02014b;
            public static final int p_sloth_mouse01=0x7f0201e1;
            public static final int p_sloth_mouse01_t285yd_hdpi=0x7f02014c;
            public static final int p_sloth_mouse01_tvdpi=0x7f02014d;
            /** For xhdpi devices. */
            public static final int p_sloth_mouse01_xhdpi=0x7f02014e;
            public static final int p_sloth_mouse02=0x7f0201e2;
            public static final int p_sloth_mouse02_t285yd_hdpi=0x7f02014f;
            public static final int p_sloth_mouse02_tvdpi=0x7f020150;
            /** For xhdpi devices. */
            public static final int p_sloth_mouse02_xhdpi=0x7f020151;
            public static final int p_sloth_tree1_arm1=0x7f0201e3;
            public static final int p_sloth_tree1_arm1_tvdpi=0x7f020152;
            /** For xhdpi devices. */
            public static final int p_sloth_tree1_arm1_xhdpi=0x7f020153;
            public static final int p_sloth_tree1_arm2=0x7f0201e4;
            public static final int p_sloth_tree1_arm2_tvdpi=0x7f020154;
            /** For xhdpi devices. */
            public static final int p_sloth_tree1_arm2_xhdpi=0x7f020155;
            public static final int p_sloth_tree1_body=0x7f0201e5;
            public static final int p_sloth_tree1_body_tvdpi=0x7f020156;
            /** For xhdpi devices. */
            public static final int p_sloth_tree1_body_xhdpi=0x7f020157;
            public static final int p_sloth_tree1_eyelid=0x7f0201e6;
            public static final int p_sloth_tree1_eyelid_tvdpi=0x7f020158;
            /** For xhdpi devices. */
            public static final int p_sloth_tree1_eyelid_xhdpi=0x7f020159;
            public static final int p_sloth_tree1_eyes=0x7f0201e7;
            public static final int p_sloth_tree1_eyes_tvdpi=0x7f02015a;
            /** For xhdpi devices. */
            public static final int p_sloth_tree1_eyes_xhdpi=0x7f02015b;
            public static final int p_sloth_tree1_mouth=0x7f0201e8;
            public static final int p_sloth_tree1_mouth_tvdpi=0x7f02015c;
            /** For xhdpi devices. */
            public static final int p_sloth_tree1_mouth_xhdpi=0x7f02015d;
            public static final int p_sloth_tree1_nose=0x7f0201e9;
            public static final int p_sloth_tree1_nose_tvdpi=0x7f02015e;
            /** For xhdpi devices. */
            public static final int p_sloth_tree1_nose_xhdpi=0x7f02015f;
            /**
             * recording_button (0x160) and volume_seekbar (0x167) have a single ID each, in the low
             * range with the suffixed names.
             */
            public static final int recording_button=0x7f020160;
            public static final int robot_bg=0x7f0201ea;
            public static final int robot_bg_tvdpi=0x7f020161;
            /** For xhdpi devices. */
            public static final int robot_bg_xhdpi=0x7f020162;
            public static final int sloth_bg=0x7f0201eb;
            public static final int sloth_bg_tvdpi=0x7f020163;
            /** For xhdpi devices. */
            public static final int sloth_bg_xhdpi=0x7f020164;
            /**
             * voice_controler_v is 0x1ec, while its tvdpi and xhdpi siblings are 0x165 and 0x166.
             */
            public static final int voice_controler_v=0x7f0201ec;
            public static final int voice_controler_v_tvdpi=0x7f020165;
            /** For xhdpi devices. */
            public static final int voice_controler_v_xhdpi=0x7f020166;
            public static final int volume_seekbar=0x7f020167;
            public static final int balloon_body=0x7f0201ee;
            public static final int balloon_eyes=0x7f0201ef;
            public static final int balloon_mouth=0x7f0201f0;
            public static final int bear_body=0x7f0201f1;
            public static final int bear_eyes=0x7f0201f2;
            public static final int bird_chicken=0x7f0201f3;
            public static final int bird_eye=0x7f0201f4;
            public static final int bird_mouth=0x7f0201f5;
            public static final int ic_acting_recorder_hand=0x7f0201f6;
            public static final int ic_acting_recorder_hand_2=0x7f0201f7;
            public static final int ic_acting_recorder_hand_3=0x7f0201f8;
            public static final int ic_acting_recorder_hand_4=0x7f0201f9;
            public static final int ic_acting_recorder_hand_5=0x7f0201fa;
            public static final int kidstalk_rec_stop_icon=0x7f0201fb;
            public static final int kidstalk_recbtn_bg_normal=0x7f0201fc;
            public static final int kidstalk_recbtn_bg_press=0x7f0201fd;
            public static final int kidstalk_recording_button_shape=0x7f0201fe;
            public static final int mouth_01=0x7f0201ff;
            public static final int mouth_02=0x7f020200;
            public static final int robot_body=0x7f020201;
            public static final int robot_mouth=0x7f020202;
            public static final int voice_player_ic_pause=0x7f020203;
            public static final int voice_player_ic_play=0x7f020204;
    }
    /**
     * Layout IDs, type 0x03, entries 0x00 to 0x0c in alphabetical order, passed to setContentView or
     * LayoutInflater.inflate.
     */
    public static final class layout {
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
            public static final int empty_layout=0x7f03000d;
            public static final int fragment_kids_talk=0x7f03000e;
    }
    /**
     * Animation resource IDs. Each value has the form 0xPPTTEEEE: the package byte is 0x7f, the type
     * byte is 0x04 for every entry here, and the last 16 bits are the entry index. For example,
     * 0x7f04001e is package 0x7f, type 0x04, entry 0x1e = 30. In decimal, 0x7f040000 = 2130706432 +
     * 262144 = 2130968576, and because the top byte is below 0x80 every ID is a positive Java int. The
     * numbers must agree with the packaged resource table. If one changes by hand,
     * AnimationUtils.loadAnimation loads another animation or throws Resources.NotFoundException.
     */
    public static final class anim {
        /**
         * These are static final int constants, so javac copies each value into every class that uses
         * it. A changed value reaches callers only when those callers are recompiled.
         */
        public static final int background_empty_anim=0x7f040000;
        public static final int balloon_background_bear_anim=0x7f040001;
        public static final int balloon_background_bird_anim=0x7f040002;
        public static final int balloon_background_robot_anim=0x7f040003;
        public static final int balloon_background_sloth_anim=0x7f040004;
        public static final int bear_background_back_mole_anim=0x7f040005;
        public static final int bear_background_bat_body_anim=0x7f040006;
        public static final int bear_background_bat_left_wing_anim=0x7f040007;
        public static final int bear_background_bat_right_wing_anim=0x7f040008;
        public static final int bear_background_bee_bottom_anim=0x7f040009;
        public static final int bear_background_bee_container_anim=0x7f04000a;
        public static final int bear_background_bee_mid_anim=0x7f04000b;
        public static final int bear_background_bee_top_anim=0x7f04000c;
        public static final int bear_background_front_mole_anim=0x7f04000d;
        public static final int bird_background_bird_cymbal=0x7f04000e;
        public static final int bird_background_bird_drum=0x7f04000f;
        public static final int bird_background_bird_stick=0x7f040010;
        public static final int bird_background_cage_anim=0x7f040011;
        public static final int bird_background_guitar_anim=0x7f040012;
        public static final int bird_background_guitar_rotation_anim=0x7f040013;
        public static final int bird_background_hook_anim=0x7f040014;
        public static final int cord_fade_in_anim=0x7f040015;
        public static final int cord_fade_out_anim=0x7f040016;
        public static final int fade_in_among_characters_anim=0x7f040017;
        public static final int fade_in_anim=0x7f040018;
        public static final int fade_out_among_characters_anim=0x7f040019;
        public static final int fade_out_anim=0x7f04001a;
        public static final int kroco_lefthand_recording=0x7f04001b;
        public static final int modulator_slide_down_anim=0x7f04001c;
        public static final int modulator_slide_up_anim=0x7f04001d;
        public static final int recorder_needle_rotation_anim=0x7f04001e;
        public static final int recorder_rotation_anim=0x7f04001f;
        public static final int recorder_slide_down_anim=0x7f040020;
        public static final int recorder_slide_up_anim=0x7f040021;
        public static final int recorder_to_modulator_slide_up_character_anim=0x7f040022;
        public static final int robot_background_lamp_anim=0x7f040023;
        public static final int robot_background_lever_anim=0x7f040024;
        public static final int robot_background_lever_robot_anim=0x7f040025;
        public static final int robot_background_lever_robot_arm_anim=0x7f040026;
        public static final int robot_background_smoke_anim=0x7f040027;
        public static final int robot_background_spark_anim_first_part=0x7f040028;
        public static final int robot_background_spark_anim_second_part=0x7f040029;
        public static final int robot_background_walking_robot_anim=0x7f04002a;
        public static final int robot_background_walking_robot_arm_anim=0x7f04002b;
        public static final int slide_down_character_anim=0x7f04002c;
        public static final int slide_in_left_anim=0x7f04002d;
        public static final int slide_in_right_anim=0x7f04002e;
        public static final int slide_out_left_anim=0x7f04002f;
        public static final int slide_out_right_anim=0x7f040030;
        public static final int slide_up_character_anim=0x7f040031;
        public static final int sloth_background_bird_anim=0x7f040032;
        public static final int sloth_background_empty_anim=0x7f040033;
        public static final int sloth_background_mouse_anim=0x7f040034;
        public static final int sloth_background_tree_eyelid_anim=0x7f040035;
        public static final int sloth_background_tree_left_anim=0x7f040036;
        public static final int sloth_background_tree_mouth_anim=0x7f040037;
        public static final int sloth_background_tree_nose_anim=0x7f040038;
        public static final int sloth_background_tree_right_anim=0x7f040039;
        public static final int bee=0x7f04003a;
        public static final int bee_castle=0x7f04003b;
        public static final int bee_hive0=0x7f04003c;
        public static final int bee_hive1=0x7f04003d;
        public static final int bee_hive_rich=0x7f04003e;
        public static final int bee_shield=0x7f04003f;
        public static final int bee_sunburst=0x7f040040;
        public static final int bee_sunburst_rich=0x7f040041;
        public static final int bird_background=0x7f040042;
        public static final int bird_cloud_center=0x7f040043;
        public static final int bird_cloud_left=0x7f040044;
        public static final int bird_cloud_right=0x7f040045;
        public static final int bird_grass=0x7f040046;
        public static final int bird_tree_left=0x7f040047;
        public static final int bird_tree_right=0x7f040048;
        public static final int birds=0x7f040049;
        public static final int down_character_show_animation=0x7f04004a;
        public static final int fadein=0x7f04004b;
        public static final int fadein_backgroundcharacter=0x7f04004c;
        public static final int fadeout=0x7f04004d;
        public static final int fadeout_backgroundcharacter=0x7f04004e;
        public static final int infinite_animation=0x7f04004f;
        public static final int krocos_left_arm_rotate=0x7f040050;
        public static final int modulator_slide_down=0x7f040051;
        public static final int recorder_slide_up=0x7f040052;
        public static final int robot_background=0x7f040053;
        public static final int robot_cloud_left=0x7f040054;
        public static final int robot_cloud_right=0x7f040055;
        public static final int robot_cloud_two=0x7f040056;
        public static final int robot_grass=0x7f040057;
        public static final int robot_tree_left=0x7f040058;
        public static final int robot_tree_right=0x7f040059;
        public static final int rotate_recorder=0x7f04005a;
        public static final int rotate_recorder_needle=0x7f04005b;
        public static final int screen_transition=0x7f04005c;
        public static final int slide_down=0x7f04005d;
        public static final int slide_in_left=0x7f04005e;
        public static final int slide_in_right=0x7f04005f;
        public static final int slide_out_left=0x7f040060;
        public static final int slide_out_right=0x7f040061;
        public static final int slide_up=0x7f040062;
        public static final int spark_one=0x7f040063;
        public static final int spark_two=0x7f040064;
        public static final int surprise_1_balloon_character=0x7f040065;
        public static final int surprise_2_balloon_character=0x7f040066;
        public static final int surprise_3_balloon_character=0x7f040067;
        public static final int up_character_show_animation=0x7f040068;
    }
    /**
     * XML resource ID, type 0x05, read with Resources.getXml.
     */
    public static final class xml {
            public static final int lockscreen_widget_info=0x7f050000;
        }
    /**
     * Raw resource IDs, type 0x06, opened as streams with Resources.openRawResource.
     */
    public static final class raw {
            public static final int voice_recorder_effect_change=0x7f060000;
            public static final int voice_recorder_end_recording=0x7f060001;
            public static final int voice_recorder_intro=0x7f060002;
            public static final int voice_recorder_start_recording=0x7f060003;
            public static final int sfx_btn_click=0x7f060004;
            public static final int sfx_intro_11=0x7f060005;
            public static final int sfx_presentation_recording_start=0x7f060006;
            public static final int sfx_presentation_recording_stop=0x7f060007;
    }
    /**
     * String IDs, type 0x07, read with getString. timer (0x14) and unable_to_launch_application (0x13)
     * are listed out of numeric order, and only the number counts.
     */
    public static final class string {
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
            public static final int a11y_activity_kidstalk_go_to_my_voice_history=0x7f070016;
            public static final int action_pause=0x7f070017;
            public static final int action_play=0x7f070018;
            public static final int kidsrecordingbutton_rec=0x7f070019;
            public static final int kidsrecordingbutton_stop=0x7f07001a;
            public static final int kidstalk_btn_cd=0x7f07001b;
            public static final int microphone_in_use_via_call_text=0x7f07001c;
            public static final int permission_deny_message=0x7f07001d;
            public static final int screen_transition_press_play_button_to_listen=0x7f07001e;
            public static final int selected=0x7f07001f;
            public static final int status_time_elapsed=0x7f070020;
            public static final int talkcolonballoon=0x7f070021;
            public static final int talkcolonbear=0x7f070022;
            public static final int talkcolonbird=0x7f070023;
            public static final int talkcolonrobot=0x7f070024;
            public static final int talkcolonSloth=0x7f070025;
            public static final int timer_default_rec=0x7f070026;
            public static final int timer_label_rec=0x7f070027;
            public static final int toast_unknowm_error=0x7f070028;
            public static final int unselected=0x7f070029;
            public static final int volume_limit=0x7f07002a;
    }
    /**
     * Dimension resource IDs, type byte 0x08. For example, 0x7f080000 = 2130706432 + 524288 =
     * 2131230720. Resources.getDimension, getDimensionPixelSize and getDimensionPixelOffset read them,
     * scaled for the current display. As in every R$ type, each number must be unique in this class.
     * Two names with one number would resolve to the same dimension without any error.
     */
    public static final class dimen {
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
            public static final int activity_kidstalk_back_to_rec_btn_anim_scale=0x7f0800ed;
            public static final int balloon_view_body_margin_bottom=0x7f0800ee;
            public static final int balloon_view_body_pivot_x=0x7f0800ef;
            public static final int balloon_view_body_pivot_y=0x7f0800f0;
            public static final int balloon_view_body_rotate_degress=0x7f0800f1;
            public static final int balloon_view_body_translate_distance=0x7f0800f2;
            public static final int balloon_view_eyes_bottom_margin=0x7f0800f3;
            public static final int balloon_view_mouth_bottom_margin=0x7f0800f4;
            public static final int balloon_view_mouth_pivot_x=0x7f0800f5;
            public static final int balloon_view_mouth_pivot_y=0x7f0800f6;
            public static final int balloon_view_mouth_scale_x_close=0x7f0800f7;
            public static final int balloon_view_mouth_scale_x_open=0x7f0800f8;
            public static final int balloon_view_mouth_scale_y_close=0x7f0800f9;
            public static final int balloon_view_mouth_scale_y_open=0x7f0800fa;
            public static final int bear_view_eyes_bottom_margin=0x7f0800fb;
            public static final int bear_view_mouth_bottom_margin=0x7f0800fc;
            public static final int bear_view_mouth_bottom_margin01=0x7f0800fd;
            public static final int bear_view_mouth_pivot_x=0x7f0800fe;
            public static final int bear_view_mouth_pivot_y=0x7f0800ff;
            public static final int bear_view_mouth_scale_close=0x7f080100;
            public static final int bear_view_mouth_scale_open=0x7f080101;
            public static final int bee_view_body_margin_bottom=0x7f080102;
            public static final int bird_body_pivot_x=0x7f080103;
            public static final int bird_body_pivot_y=0x7f080104;
            public static final int bird_body_translate_y_distance=0x7f080105;
            public static final int bird_shake_degrees_delta=0x7f080106;
            public static final int character_body_margin_bottom=0x7f080107;
            public static final int character_eyes_margin_bottom=0x7f080108;
            public static final int character_mouth_margin_bottom=0x7f080109;
            public static final int character_view_container_gone_y_delta=0x7f08010a;
            public static final int character_view_container_height=0x7f08010b;
            public static final int dance_degree=0x7f08010c;
            public static final int hand_a_margin_bottom=0x7f08010d;
            public static final int hand_b_margin_bottom=0x7f08010e;
            public static final int hand_c_margin_bottom=0x7f08010f;
            public static final int hand_d_margin_bottom=0x7f080110;
            public static final int hand_e_margin_bottom=0x7f080111;
            public static final int key_btn_end_scale=0x7f080112;
            public static final int key_btn_loaded_rotate_angle=0x7f080113;
            public static final int key_btn_rotated_rotate_angle=0x7f080114;
            public static final int key_btn_start_scale=0x7f080115;
            public static final int key_button_click_scale=0x7f080116;
            public static final int mouth_bird_close_scale_y=0x7f080117;
            public static final int mouth_bird_open_scale_y=0x7f080118;
            public static final int mouth_bird_pivot_x=0x7f080119;
            public static final int mouth_bird_pivot_y=0x7f08011a;
            public static final int mouth_robot_close_scale_x=0x7f08011b;
            public static final int mouth_robot_close_scale_y=0x7f08011c;
            public static final int mouth_robot_open_scale_x=0x7f08011d;
            public static final int mouth_robot_open_scale_y=0x7f08011e;
            public static final int mouth_robot_pivot_x=0x7f08011f;
            public static final int mouth_robot_pivot_y=0x7f080120;
            public static final int player_button_zoom_scale=0x7f080121;
            public static final int robot_mouth_margin_bottom=0x7f080122;
            public static final int still_scale=0x7f080123;
    }
    /**
     * Style and theme IDs, type 0x09. AppBaseTheme, ActivityTheme and AppTheme are entries 0x00 to
     * 0x02, applied with setTheme or from XML.
     */
    public static final class style {
            public static final int AppBaseTheme=0x7f090000;
            public static final int ActivityTheme=0x7f090001;
            public static final int AppTheme=0x7f090002;
            public static final int BackgroundAnimationImageViewStyle=0x7f090003;
            public static final int HeadViewStyle=0x7f090004;
            public static final int RuntimePermissionTheme=0x7f090005;
            public static final int ViewsGroupContainer=0x7f090006;
            public static final int ViewsGroupContainerWithMarginEnd=0x7f090007;
            public static final int ViewsGroupContainerWithMarginStart=0x7f090008;
     	}
    /**
     * Color resource IDs, type byte 0x0a, entries 0x00 through 0x09, read with Resources.getColor.
     */
    public static final class color {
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
            public static final int bg_filter_color=0x7f0a000a;
            public static final int kidstalk_recording_button_overlay=0x7f0a000b;
    }
    /**
     * Fraction IDs, type 0x0b, read with Resources.getFraction(id, base, pbase).
     */
    public static final class fraction {
            public static final int left_lights_hidden=0x7f0b0000;
            public static final int modulator_hidden=0x7f0b0001;
            public static final int recorder_hidden=0x7f0b0002;
            public static final int right_lights_hidden=0x7f0b0003;
        }
    /**
     * Integer resource IDs, type 0x0c, read with Resources.getInteger. The durations, limits and step
     * counts themselves live in the resource table, so a change to them belongs there; this class
     * holds only the IDs.
     */
    public static final class integer {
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
            public static final int assumed_max_volume=0x7f0c0022;
            public static final int back_to_recording_anim_duration=0x7f0c0023;
            public static final int balloon_shake_duration=0x7f0c0024;
            public static final int balloon_up_down_duration=0x7f0c0025;
            public static final int bird_eyes_close_duration=0x7f0c0026;
            public static final int bird_eyes_start_offset=0x7f0c0027;
            public static final int bird_shake_duration=0x7f0c0028;
            public static final int bird_updown_duration=0x7f0c0029;
            public static final int character_down_and_show_duration=0x7f0c002a;
            public static final int dance_duration=0x7f0c002b;
            public static final int hide_seekBar_timeout_millis=0x7f0c002c;
            public static final int key_click_sampleview_duration=0x7f0c002d;
            public static final int key_duration_sec_loading_circle=0x7f0c002e;
            public static final int key_expanding_animation_duration=0x7f0c002f;
            public static final int key_max_recording_sec=0x7f0c0030;
            public static final int player_button_zoom_duration=0x7f0c0031;
            public static final int recordingBuffer=0x7f0c0032;
            public static final int recordingSampleRateHertz=0x7f0c0033;
            public static final int safe_volume_percent=0x7f0c0034;
            public static final int safe_volume_percent_limited_value=0x7f0c0035;
            public static final int safe_volume_percent_max_value=0x7f0c0036;
    }
    /**
     * View IDs, type byte 0x0d, passed to findViewById. The listing is not in numeric order;
     * back_stage (0x34) comes first. A view that does not carry the exact ID in its inflated layout is
     * not found, and findViewById returns null.
     */
    public static final class id {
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
            public static final int ib_player_control=0x7f0d002e;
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
            public static final int activity_kidstalk_back_to_rec_btn=0x7f0d0063;
            public static final int arm=0x7f0d0064;
            public static final int arm_balloon=0x7f0d0065;
            public static final int background_all_cloud_layout=0x7f0d0066;
            public static final int background_bird_left_cloud=0x7f0d0067;
            public static final int background_bird_sky=0x7f0d0068;
            public static final int background_cloud_four=0x7f0d0069;
            public static final int background_cloud_three=0x7f0d006a;
            public static final int background_cloud_two=0x7f0d006b;
            public static final int background_robot_center_cloud=0x7f0d006c;
            public static final int background_robot_ground=0x7f0d006d;
            public static final int background_robot_left_cloud=0x7f0d006e;
            public static final int background_robot_sky=0x7f0d006f;
            public static final int background_robot_spark=0x7f0d0070;
            public static final int balloons_surprise_1=0x7f0d0071;
            public static final int balloons_surprise_2=0x7f0d0072;
            public static final int balloons_surprise_3=0x7f0d0073;
            public static final int bee1=0x7f0d0074;
            public static final int bee2=0x7f0d0075;
            public static final int bee3=0x7f0d0076;
            public static final int bee4=0x7f0d0077;
            public static final int birds=0x7f0d0078;
            public static final int castle=0x7f0d0079;
            public static final int changed_volumebar_text=0x7f0d007a;
            public static final int hive0=0x7f0d007b;
            public static final int hive1=0x7f0d007c;
            public static final int ib_player_record=0x7f0d007d;
            public static final int ivBirdBodyRecord=0x7f0d007e;
            public static final int ivBirdLHandRecord=0x7f0d007f;
            public static final int ivBirdRHandRecord=0x7f0d0080;
            public static final int krocosLeftArm=0x7f0d0081;
            public static final int layoutContent=0x7f0d0082;
            public static final int layoutVolumeChange=0x7f0d0083;
            public static final int leftLightsImg=0x7f0d0084;
            public static final int mainLayout=0x7f0d0085;
            public static final int microphone_basic=0x7f0d0086;
            public static final int modulateLayout=0x7f0d0087;
            public static final int record_mic_animation=0x7f0d0088;
            public static final int recording_button=0x7f0d0089;
            public static final int recordingBackAndMicroLayout=0x7f0d008a;
            public static final int recordingMainLayout=0x7f0d008b;
            public static final int recordingMicroAndCharactersLayout=0x7f0d008c;
            public static final int rightLightsImg=0x7f0d008d;
            public static final int rlCordContainer=0x7f0d008e;
            public static final int rlModulateLayoutBalloon=0x7f0d008f;
            public static final int rlModulateLayoutBear=0x7f0d0090;
            public static final int rlModulateLayoutBird=0x7f0d0091;
            public static final int rlModulateLayoutRobot=0x7f0d0092;
            public static final int rlModulateLayoutSloth=0x7f0d0093;
            public static final int shield=0x7f0d0094;
            public static final int sunburst=0x7f0d0095;
            public static final int surfaceview_character=0x7f0d0096;
            public static final int textCronometro=0x7f0d0097;
            public static final int top_left_recorder_img=0x7f0d0098;
            public static final int top_needle_img=0x7f0d0099;
            public static final int top_right_recorder_img=0x7f0d009a;
            public static final int tv_player_timer=0x7f0d009b;
            public static final int volume_seeker=0x7f0d009c;
            public static final int volume_text=0x7f0d009d;
            public static final int vsCordBallon=0x7f0d009e;
            public static final int vsCordBear=0x7f0d009f;
            public static final int vsCordBird=0x7f0d00a0;
            public static final int vsCordRobot=0x7f0d00a1;
            public static final int vsCordSloth=0x7f0d00a2;
    }
    /**
     * Attribute tables for obtainStyledAttributes. The TypedArray it returns is read by position, so
     * each index constant must equal the position of its attribute in the matching array. RecButton
     * holds focusable at 0, clickable at 1 and 0x7f010004 (R$attr.circleColor) at 2. HeadAbstractView
     * holds 0x7f010002 (maxRMS) at 0 and 0x7f010003 (RMS) at 1. Both arrays list IDs in ascending
     * numeric order, which is why maxRMS comes before RMS. If an array is reordered without
     * renumbering its indexes, each read returns another attribute's value.
     */
    public static final class styleable {
            /** Attributes to change button view
                          <p>Must use the following keys:</p>
                          <ul>
                            <li> {@link #RecButton_android_focusable android:focusable}</li>
                            <li> {@link #RecButton_android_clickable android:clickable}</li>
                            <li> {@link #RecButton_circleColor com.sec.kidsplat.kidstalk:circleColor}</li>
                          </ul>
                     */
            public static final int[] RecButton={
            android.R.attr.focusable, android.R.attr.clickable,
            0x7f010004};
            /**
              <p>This symbol is the offset where the {@link android.R.attr#focusable}
              attribute's value can be found in the {@link #RecButton} array.


              <p>Must be a boolean value, either "<code>true</code>" or "<code>false</code>".

              This may also be a reference to a resource (in the form
              "<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
              theme attribute (in the form
              "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
              containing a value of this type.
              @attr name android:focusable
            */
            public static final int RecButton_android_focusable=0;
            /**
              <p>This symbol is the offset where the {@link android.R.attr#clickable}
              attribute's value can be found in the {@link #RecButton} array.


              <p>Must be a boolean value, either "<code>true</code>" or "<code>false</code>".

              This may also be a reference to a resource (in the form
              "<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
              theme attribute (in the form
              "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
              containing a value of this type.
              @attr name android:clickable
            */
            public static final int RecButton_android_clickable=1;
            /**
              <p>This symbol is the offset where the circleColor
              attribute's value can be found in the {@link #RecButton} array.
              @attr name com.sec.kidsplat.kidstalk:circleColor
            */
            public static final int RecButton_circleColor=2;
            /**
                <p>Must use the following keys:</p>
                <ul>
                  <li> {@link #HeadAbstractView_maxRMS com.sec.kidsplat.kidstalk:maxRMS}</li>
                  <li> {@link #HeadAbstractView_RMS com.sec.kidsplat.kidstalk:RMS}</li>
                </ul>
             */
            public static final int[] HeadAbstractView={
            0x7f010002, 0x7f010003
            };
            /**
              <p>This symbol is the offset where the maxRMS
              attribute's value can be found in the {@link #HeadAbstractView} array.
              @attr name com.sec.kidsplat.kidstalk:maxRMS
            */
            public static final int HeadAbstractView_maxRMS=0;
            /**
              <p>This symbol is the offset where the RMS
              attribute's value can be found in the {@link #HeadAbstractView} array.
              @attr name com.sec.kidsplat.kidstalk:RMS
            */
            public static final int HeadAbstractView_RMS=1;
     	}
}
