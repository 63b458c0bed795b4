package com.didi.mait.sdk;

/**
 * The bundle SDK's shared values. The user agent goes into every stat payload ("ua").
 */
public final class Mait {

    /** The system's HTTP agent, or "" when it has none; a host may set its own. */
    public static String userAgent = System.getProperty("http.agent", "");

    private Mait() {
    }
}
