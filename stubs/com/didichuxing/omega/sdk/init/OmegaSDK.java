package com.didichuxing.omega.sdk.init;

import com.didichuxing.omega.sdk.Omega;

import java.util.Map;

/** Stand-in for the analytics SDK's entry point: hands each event to {@link Omega}'s record. */
public final class OmegaSDK {

    private OmegaSDK() {
    }

    public static void trackEvent(String name, Map<String, ?> attrs) {
        Omega.trackEvent(name, attrs);
    }
}
