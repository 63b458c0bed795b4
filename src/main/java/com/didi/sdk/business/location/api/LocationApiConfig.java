/*
 * Fixed compile-time values for the location API package: app key, flavor names, build type,
 * package name, SDK tag, channel and version.
 */
package com.didi.sdk.business.location.api;

/**
 * Application constants.
 */

public final class LocationApiConfig {
  /**
   * Callers inline these constants at compile time, so changing one requires rebuilding them.
   */
  public static final String APP_KEY = "kf";
  public static final boolean DEBUGGABLE = false;
  public static final String FLAVOR_ALL = "kfArmAll";
  public static final String FLAVOR = "armAll";
  public static final String BUILD_TYPE = "release";
  public static final String PACKAGE_NAME = "com.didi.sdk.business.location.api";
  public static final String SDK_TAG = "hh";
  public static final String CHANNEL = "kf";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
}
