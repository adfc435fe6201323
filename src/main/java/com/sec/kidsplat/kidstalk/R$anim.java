package com.sec.kidsplat.kidstalk;

/**
 * Animation resource IDs. Each value has the form 0xPPTTEEEE: the package byte is 0x7f, the type
 * byte is 0x04 for every entry here, and the last 16 bits are the entry index. For example,
 * 0x7f04001e is package 0x7f, type 0x04, entry 0x1e = 30. In decimal, 0x7f040000 = 2130706432 +
 * 262144 = 2130968576, and because the top byte is below 0x80 every ID is a positive Java int. The
 * numbers must agree with the packaged resource table. If one changes by hand,
 * AnimationUtils.loadAnimation loads another animation or throws Resources.NotFoundException.
 */
public final class R$anim {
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
}
