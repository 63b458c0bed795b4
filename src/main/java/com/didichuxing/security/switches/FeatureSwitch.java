/*
 * Offers one static check, isEnabled, which always returns true.
 */
package com.didichuxing.security.switches;

public class FeatureSwitch {
    public static boolean isEnabled() {
        return true;
    }
}
