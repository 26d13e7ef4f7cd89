package cz.seltevex.teetime.cgf;

/**
 * Version: 1.10.4
 * Code: 251020
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "cz.seltevex.teetime.cgf";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "1.10.4";
  public static final int VERSION_CODE = 251020;
}
