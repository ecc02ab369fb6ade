package buildconfig;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String TEST_APPLICATION_ID = "unified.vpn.sdk.connection.test";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 405490;
  public static final String VERSION_NAME = "4.9.2";
}
