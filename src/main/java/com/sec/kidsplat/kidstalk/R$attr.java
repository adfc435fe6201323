package com.sec.kidsplat.kidstalk;

/**
 * Attribute IDs, type byte 0x01. maxRMS (0x7f010002) comes before RMS (0x7f010003) by value,
 * whatever the listing order.
 */
public final class R$attr {
    public static final int CharacterViewStyle=0x7f010000;
    public static final int HeadViewAtributes=0x7f010001;
    public static final int RMS=0x7f010003;
    public static final int circleColor=0x7f010004;
    public static final int maxRMS=0x7f010002;
}
