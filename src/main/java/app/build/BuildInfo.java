/*
 * Compile-time constants for this build: application id, build type, an empty flavor, version code
 * and name, and a debug flag that is off.
 */
package app.build;

public final class BuildInfo {

  private BuildInfo() {}

  public static final String APPLICATION_ID = "shuyu.com.androidvideocache";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 21;
  public static final String VERSION_NAME = "6.0.3";
  public static final boolean DEBUG = false;
}
