/*
 * Fixed build metadata for this module: identifier, version name and code, flavor and release
 * build type, with debug off.
 */
package com.didichuxing.security.model.diface;

public final class DifaceBuildConfig {

    public static final boolean debug = false;
    /**
     * Deprecated; packageName holds the identical string.
     */
    @Deprecated
    public static final String applicationId = "com.didichuxing.security.model.diface";
    public static final String packageName = "com.didichuxing.security.model.diface";
    public static final String versionName = "1.0.2";
    public static final int versionCode = 1;
    public static final String flavor = "";
    public static final String buildType = "release";

}
