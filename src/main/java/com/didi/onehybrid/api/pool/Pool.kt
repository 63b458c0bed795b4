/*
 * Generic pool contract; acquire may return null and release reports a Boolean result.
 */
package com.didi.onehybrid.api.pool

interface Pool<T> {
    fun acquire(): T?

    fun release(instance: T): Boolean

    fun destroy(size: Int)

    fun size(): Int
}
