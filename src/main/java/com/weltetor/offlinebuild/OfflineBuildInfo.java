package com.weltetor.offlinebuild;

/**
 * These are compile-time constants, so callers hold copies made when they were compiled.
 */
public final class OfflineBuildInfo {

  public static final String packageName = "com.weltetor.speechoffline";
  public static final String version = "0.1.5.6";
  public static final int versionCode = 1;
  public static final String flavor = "";
  public static final String buildType = "release";
  public static final boolean debug = false;

}
