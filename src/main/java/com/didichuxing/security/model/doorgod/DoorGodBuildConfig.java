package com.didichuxing.security.model.doorgod;

/**
 * All fields are compile-time constants, so other classes inline them; changing a value requires
 * recompiling those callers.
 */
public final class DoorGodBuildConfig {
    public static final String packageName = "com.didichuxing.security.model.doorgod";
    public static final String versionName = "1.0.3";
    public static final int versionCode = 1;
    public static final String flavor = "";

    public static final String buildType = "release";

    /**
     * The application id of the target we're building for
     */
    @Deprecated
    public static final String legacyPackageName = "com.didichuxing.security.model.doorgod";

    /**
     * Is the current build a debug build
     */
    public static final boolean debug = false;
}
