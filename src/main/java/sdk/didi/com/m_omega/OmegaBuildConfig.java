/*
 * Build constants for the m_omega module, with a release build type and debugging off.
 */
package sdk.didi.com.m_omega;

public final class OmegaBuildConfig {
  public static final String APPLICATION_ID = "sdk.didi.com.m_omega";
  /**
   * This module carries no version, marked by an empty name and code -1.
   */
  public static final String VERSION_NAME = "";
  public static final int VERSION_CODE = -1;
  public static final String FLAVOR = "";
  public static final String BUILD_TYPE = "release";
  public static final boolean DEBUG = false;
}
