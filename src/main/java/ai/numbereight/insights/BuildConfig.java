package ai.numbereight.insights;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "ai.numbereight.insights";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 31330;
  public static final String VERSION_NAME = "3.13.3";
  public static final long BUILD_TIME = 1771342854502L;
  public static final String NESDK_KEY = "YOUR_NESDK_KEY";
}
