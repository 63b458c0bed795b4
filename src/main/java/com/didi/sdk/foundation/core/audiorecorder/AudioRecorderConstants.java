/*
 * Build values for the audio recorder package, with the same version, codes, target and release
 * settings as the apollo constants. DEBUG is false, and PACKAGE_NAME names this package.
 */
package com.didi.sdk.foundation.core.audiorecorder;

public final class AudioRecorderConstants {

    public static final String VERSION_NAME = "1.0";
    public static final String BUSINESS_CODE = "hh";
    public static final String PRODUCT_KEY = "kf";
    public static final int VERSION_CODE = 1;
    public static final String ENV_TARGET = "kfArmAll";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String ENV_TARGET_NAME = "armAll";

    public static final String PRODUCT_ID = "kf";
    public static final String PACKAGE_NAME = "com.didi.sdk.foundation.core.audiorecorder";
}
