/*
 * Three flags are distinct single bits and can be ORed together.
 */
package com.didi.sdk.business.core.home.util;

public interface OrderFlags {
    /**
     * 1025 includes the bit of flagFirst, so a mask test for flagFirst also matches it.
     */
    public static final int flagExtended = 1025;
    public static final int flagFirst = 1;
    public static final int flagSecond = 2;
    public static final int flagThird = 4;
}
