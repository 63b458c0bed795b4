/*
 * Release build values for the SDK, version 1.0 and code 1 with debug off; as compile-time
 * constants they are inlined into the classes that read them, which must be recompiled after a
 * change.
 */
package com.kf.sdk.resources;

public final class SdkConstants {
    public static final String armAllFlavor = "kfArmAll";

    public static final String packageName = "com.kf.sdk.resources";

    public static final String sourceName = "kf";

    public static final String sdkVersion = "1.0";

    public static final String buildType = "release";

    public static final String hhTag = "hh";

    public static final String sdkName = "kf";

    public static final int versionCode = 1;

    public static final String armAllName = "armAll";

    public static final boolean debug = false;

}
