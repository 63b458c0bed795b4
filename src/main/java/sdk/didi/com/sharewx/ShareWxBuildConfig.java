/*
 * Build constants for the sharewx module, with a release build type and debugging off.
 */
package sdk.didi.com.sharewx;

public final class ShareWxBuildConfig {
  public static final String APPLICATION_ID = "sdk.didi.com.sharewx";
  /**
   * Like the other sdk modules, it uses an empty version name and code -1.
   */
  public static final String VERSION_NAME = "";
  public static final int VERSION_CODE = -1;
  public static final String FLAVOR = "";
  public static final String BUILD_TYPE = "release";
  public static final boolean DEBUG = false;
}
