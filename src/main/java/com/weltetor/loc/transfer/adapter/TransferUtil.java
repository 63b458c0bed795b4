/*
 * Holder that cannot be instantiated: the private constructor blocks creation, and it declares no
 * members.
 */
package com.weltetor.loc.transfer.adapter;

public final class TransferUtil {
    private TransferUtil() {
    }
}
