package com.sec.kidsplat.kidstalk;

/**
 * Style and theme IDs, type 0x09. AppBaseTheme, ActivityTheme and AppTheme are entries 0x00 to
 * 0x02, applied with setTheme or from XML.
 */
public final class R$style {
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
