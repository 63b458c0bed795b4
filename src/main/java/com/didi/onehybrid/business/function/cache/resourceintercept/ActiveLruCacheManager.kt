/*
 * Keeps web resources in a process-wide memory cache keyed by string, created lazily from the
 * engine's context on first use. get, put and remove treat a maximum size of 1 or less as disabled
 * and do nothing. get and remove also skip an empty cache. A background task started at object
 * initialisation halves the maximum size once if memory is low.
 */
package com.didi.onehybrid.business.function.cache.resourceintercept

import com.didi.onehybrid.FusionEngine
import com.didi.onehybrid.business.function.cache.resource.ICacheWebResource
import com.didi.onehybrid.util.executor.BackgroundExecutor
import com.didi.onehybrid.util.log.Logger2
import com.didi.onehybrid.util.MemoryUtil

/**
 * 缓存web资源的内存缓存
 */
object ActiveLruCacheManager {
    private val mLruCache: ResourceMemCache by lazy {
        ResourceMemCache(FusionEngine.getInstance().context)
    }

    private const val TAG = "ActiveLruCacheManager"

    init {
        // On low memory, halve the cache size
        BackgroundExecutor.execute {
            val size = maxSize()
            Logger2.d(TAG, "GC happened, ActiveLruCacheManager size $size")

            // The size > 1 check stops halving from reaching 0. For example, 3 becomes 1, which
            // then disables the cache.
            if (MemoryUtil.isLowMemory() && size > 1) {
                resize(size / 2)
                Logger2.d(TAG, "ActiveLruCacheManager  resize ,size ${maxSize()}")
            }
        }
    }

    fun get(key: String): ICacheWebResource? {
        if (mLruCache.maxSize() <= 1 || mLruCache.size() <= 0) return null

        return mLruCache.get(key) as ICacheWebResource?
    }

    fun put(key: String, resource: ICacheWebResource) {
        if (mLruCache.maxSize() <= 1) return
        mLruCache.put(key, resource)
    }

    fun remove(key: String) {
        if (mLruCache.maxSize() <= 1 || mLruCache.size() <= 0 || key.isEmpty()) return
        mLruCache.remove(key)
    }

    @JvmStatic
    fun resize(maxSize: Int) {
        // Non-positive sizes are only logged, and the current maximum stays unchanged.
        if (maxSize <= 0) {
            Logger2.d(TAG, " LruCache resize failed, maxSize $maxSize")
        } else {
            mLruCache.resize(maxSize)
        }
    }

    fun maxSize(): Int {
        return mLruCache.maxSize()
    }
}
