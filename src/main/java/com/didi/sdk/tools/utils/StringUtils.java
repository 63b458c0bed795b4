/*
 * Static string checks; the private constructor blocks instances.
 */
package com.didi.sdk.tools.utils;

public final class StringUtils {

    private StringUtils() {
    }

    /** True for null or "". */
    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }
}
