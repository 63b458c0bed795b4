/*
 * Offers one static check, isEnabled, which always returns true.
 */
package com.didichuxing.security.flags;

public class FeatureFlag {
    public static boolean isEnabled() {
        return true;
    }
}
