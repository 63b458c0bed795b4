/*
 * Build values for the api package; every field matches ApolloConstants except PACKAGE_NAME, which
 * names this package. All are compile-time constants, so code that reads them has the values
 * inlined when it is compiled.
 */
package com.didi.sdk.foundation.apollo.api;

public final class ApiConstants {

    public static final String VERSION_NAME = "1.0";
    public static final String BUSINESS_CODE = "hh";
    public static final String PRODUCT_KEY = "kf";
    public static final int VERSION_CODE = 1;
    public static final String ENV_TARGET = "kfArmAll";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String ENV_TARGET_NAME = "armAll";

    public static final String PACKAGE_NAME = "com.didi.sdk.foundation.apollo.api";
    public static final String PRODUCT_ID = "kf";

}
