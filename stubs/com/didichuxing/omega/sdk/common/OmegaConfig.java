package com.didichuxing.omega.sdk.common;

/** Stand-in for the analytics SDK's settings. */
public final class OmegaConfig {

    /** Whether the SDK was initialised; the host sets it. */
    public static boolean IS_INIT = false;

    private OmegaConfig() {
    }
}
