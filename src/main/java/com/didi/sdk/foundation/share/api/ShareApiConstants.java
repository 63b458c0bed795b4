/*
 * Holds fixed build metadata for the share API package as compile-time constants: flavor, version
 * name and code, build type, product, channel, ABI and alias, with debug off.
 */
package com.didi.sdk.foundation.share.api;

public final class ShareApiConstants {
    public static final String FLAVOR = "kfArmAll";
    public static final String VERSION_NAME = "1.0";
    public static final int VERSION_CODE = 1;
    public static final String PACKAGE_NAME = "com.didi.sdk.foundation.share.api";
    public static final String BUILD_TYPE = "release";
    public static final String PRODUCT = "kf";
    public static final String CHANNEL = "hh";
    public static final String ABI = "armAll";
    public static final boolean DEBUG = false;
    public static final String PRODUCT_ALIAS = "kf";
}
