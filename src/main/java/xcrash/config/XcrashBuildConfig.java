/*
 * Build constants for the xcrash library: its identifier, a release type and debugging off.
 */
package xcrash.config;

public final class XcrashBuildConfig {
    public static final String APPLICATION_ID = "xcrash.lib";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
}
