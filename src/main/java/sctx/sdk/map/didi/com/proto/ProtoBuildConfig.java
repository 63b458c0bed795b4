/*
 * Build constants for the proto module: version 1.0 with code 1 and a release build type.
 */
package sctx.sdk.map.didi.com.proto;

public final class ProtoBuildConfig {
  public static final String APPLICATION_ID = "sctx.sdk.map.didi.com.proto";
  public static final String VERSION_NAME = "1.0";
  public static final int VERSION_CODE = 1;
  public static final String FLAVOR = "";
  public static final String BUILD_TYPE = "release";
  /**
   * This is a compile-time constant, so callers inline it and must be rebuilt after a change.
   */
  public static final boolean DEBUG = false;
}
