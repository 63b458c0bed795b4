/*
 * Build constants for the b_data module, with a release build type and debugging off.
 */
package sdk.didi.com.b_data;

public final class DataBuildConfig {
  public static final String APPLICATION_ID = "sdk.didi.com.b_data";
  /**
   * The version name is left empty and the code is -1, as in the b_apollo module.
   */
  public static final String VERSION_NAME = "";
  public static final int VERSION_CODE = -1;
  public static final String FLAVOR = "";
  public static final String BUILD_TYPE = "release";
  public static final boolean DEBUG = false;
}
