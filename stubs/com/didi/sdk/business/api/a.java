package com.didi.sdk.business.api;

/**
 * Stand-in for the map-search SDK's entry (obfuscated name kept): keeps the configuration the app
 * gives it at start.
 */
public final class a {

    private static final a INSTANCE = new a();

    private volatile hundredthirtyblknugfq config;

    private a() {
    }

    /** The SDK. */
    public static a hundredthirtytcwvcce() {
        return INSTANCE;
    }

    /** Takes the configuration. */
    public void hundredthirtytcwvcce(hundredthirtyblknugfq config) {
        this.config = config;
    }

    /** The configuration given at start, or null. */
    public hundredthirtyblknugfq getConfig() {
        return config;
    }
}
