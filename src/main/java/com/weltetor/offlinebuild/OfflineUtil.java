/*
 * Holder that cannot be instantiated: the private constructor blocks creation, and it declares no
 * members.
 */
package com.weltetor.offlinebuild;

public final class OfflineUtil {
    private OfflineUtil() {
    }
}
