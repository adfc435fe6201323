package com.sec.kidsplat.kidstalk;

/**
 * Raw resource IDs, type 0x06, opened as streams with Resources.openRawResource.
 */
public final class R$raw {
        public static final int voice_recorder_effect_change=0x7f060000;
        public static final int voice_recorder_end_recording=0x7f060001;
        public static final int voice_recorder_intro=0x7f060002;
        public static final int voice_recorder_start_recording=0x7f060003;
    }
