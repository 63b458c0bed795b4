/*
 * Defines an empty final class that holds no state or behavior.
 */
package com.didichuxing.security.model.doorgod;

public final class DoorGodUtils {

    /**
     * Being private, this blocks instantiation from outside the class.
     */
    private DoorGodUtils() {
    }
}
