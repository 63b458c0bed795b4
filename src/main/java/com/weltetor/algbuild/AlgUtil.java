/*
 * Holder that cannot be instantiated: the private constructor blocks creation, and it declares no
 * members.
 */
package com.weltetor.algbuild;

public final class AlgUtil {
    private AlgUtil() {
    }
}
