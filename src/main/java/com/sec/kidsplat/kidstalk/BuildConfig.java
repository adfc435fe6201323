package com.sec.kidsplat.kidstalk;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean(null);
  public static final String APPLICATION_ID = "com.sec.kidsplat.kidstalk";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "tablet_universal_sep_90";
  public static final int VERSION_CODE = 3;
  public static final String VERSION_NAME = "";
  // Fields from product flavor: tablet_universal_sep_90
  public static final boolean IS_SMARTPHONE_FLAVOR = false;
}
