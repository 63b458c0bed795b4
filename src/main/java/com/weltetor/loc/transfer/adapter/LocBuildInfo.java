/*
 * Compile-time constants describing the location transfer adapter build: its package name, version
 * 1.0, and a release build type with debug off.
 */
package com.weltetor.loc.transfer.adapter;

public final class LocBuildInfo {

  public static final String packageName = "com.weltetor.loc.transfer.adapter";
  public static final String version = "1.0";
  public static final int versionCode = 1;
  public static final String flavor = "";
  public static final String buildType = "release";
  public static final boolean debug = false;

}
