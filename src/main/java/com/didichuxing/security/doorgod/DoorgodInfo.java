/*
 * A final class whose private constructor blocks instantiation; it has no members.
 */
package com.didichuxing.security.doorgod;

public final class DoorgodInfo {

    private DoorgodInfo() {
    }

}
