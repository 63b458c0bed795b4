/*
 * A final class whose private constructor blocks instantiation; it has no members.
 */
package com.didichuxing.security.model.diface;

public final class DifaceInfo {

    private DifaceInfo() {
    }

}
