package com.sec.kidsplat.kidstalk;

/**
 * Fraction IDs, type 0x0b, read with Resources.getFraction(id, base, pbase).
 */
public final class R$fraction {
        public static final int left_lights_hidden=0x7f0b0000;
        public static final int modulator_hidden=0x7f0b0001;
        public static final int recorder_hidden=0x7f0b0002;
        public static final int right_lights_hidden=0x7f0b0003;
    }
