/*
 * Holds compile-time constants that identify this launcher build; because they are static final
 * strings and primitives, code that reads them gets them inlined.
 */
package com.didichuxing.swarm.launcher;

public final class BuildInfo {

    public static final String PACKAGE_NAME = "com.didichuxing.swarm.launcher";

    public static final String VERSION_NAME = "0.0.32";

    public static final String MIN_VERSION_NAME = "0.0.1";

    public static final int VERSION_CODE = 1;

    public static final String BUILD_SUFFIX = "";

    public static final String BUILD_TYPE = "release";

    public static final boolean DEBUG = false;

}
