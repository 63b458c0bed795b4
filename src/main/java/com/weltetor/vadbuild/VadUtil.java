/*
 * Holder that cannot be instantiated: the private constructor blocks creation, and it declares no
 * members.
 */
package com.weltetor.vadbuild;

public final class VadUtil {
    private VadUtil() {
    }
}
