/*
 * Compile-time constants describing a release build: branch, tag, source and core revision
 * identifiers, plus version name and code, all read statically with no logic.
 */
package buildinfo;

public final class BuildInfo {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.anchorfree.hydra";
  public static final String BUILD_TYPE = "release";
  public static final String BRANCH = "master";
  public static final String COMMIT_HASH = "203dfbeb2c13666eb93ea134a4e4b5125cd8cbd1";
  public static final String VERSION_NAME = "5.7.0";
  public static final String FLAVOR = "";
  public static final String CORE_COMMIT_HASH = "269be2b121e0d06b9100d73c1f70b37385b5df32";
  /**
   * The tag is VERSION_NAME with a leading v.
   */
  public static final String TAG_NAME = "v5.7.0";
  public static final int VERSION_CODE = 0;
}
