package kr.co.dortanix.kpoptube;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "kr.co.dortanix.kpoptube";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "playStore";
  public static final int VERSION_CODE = 50301;
  public static final String VERSION_NAME = "5.3.1.201217";
  public static final boolean IS_PLAY_STORE = true;
}
