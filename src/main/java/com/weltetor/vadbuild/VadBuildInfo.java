/*
 * Compile-time constants for the speech VAD module build: package name, version 1.0, release build
 * with debug off.
 */
package com.weltetor.vadbuild;

public final class VadBuildInfo {

  public static final String packageName = "com.weltetor.speechvad";
  public static final String version = "1.0";
  public static final int versionCode = 1;
  public static final String flavor = "";
  public static final String buildType = "release";
  public static final boolean debug = false;

}
