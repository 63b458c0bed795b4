/*
 * Three named integer levels, 1 to 3, held as implicitly static final interface constants.
 */
package com.didichuxing.tracklib.common;

public interface StatusLevels {
        int LEVEL_1 = 1;
        int LEVEL_2 = 2;
        int LEVEL_3 = 3;
    }
