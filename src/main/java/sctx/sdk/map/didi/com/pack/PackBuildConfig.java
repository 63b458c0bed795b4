/*
 * Build constants for the pack module: its identifier, version 1.0 with code 1, and a release
 * build type.
 */
package sctx.sdk.map.didi.com.pack;

public final class PackBuildConfig {
  public static final String APPLICATION_ID = "sctx.sdk.map.didi.com.pack";
  public static final String VERSION_NAME = "1.0";
  public static final int VERSION_CODE = 1;
  public static final String FLAVOR = "";
  public static final String BUILD_TYPE = "release";
  /**
   * Holds the same value as APPLICATION_ID, and the deprecation marker makes any use of it warn.
   */
  @Deprecated
  public static final String LEGACY_APPLICATION_ID = "sctx.sdk.map.didi.com.pack";
  public static final boolean DEBUG = false;
}
