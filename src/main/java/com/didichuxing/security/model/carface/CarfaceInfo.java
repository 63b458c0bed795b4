/*
 * A final class whose private constructor blocks instantiation; it has no members.
 */
package com.didichuxing.security.model.carface;

public final class CarfaceInfo {

    private CarfaceInfo() {
    }

}
