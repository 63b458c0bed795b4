/*
 * Holds no members; its private constructor stops instances from being created.
 */
package com.didi.sdk.foundation.storage.core;

public final class StorageUtils {

    private StorageUtils() {}
}
