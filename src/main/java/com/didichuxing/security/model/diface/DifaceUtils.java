/*
 * Defines an empty final class that holds no state or behavior.
 */
package com.didichuxing.security.model.diface;

public final class DifaceUtils {

    /**
     * Being private, this blocks instantiation from outside the class.
     */
    private DifaceUtils() {
    }
}
