/*
 * Loads bitmaps from the app's assets and keeps them in memory in an LruCache sized in bytes. get
 * answers from the cache first, then decodes the asset and caches it.
 */
package com.didi.nav.sdk.common.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.LruCache;

import java.io.IOException;
import java.io.InputStream;

/**
 * assets 下图片的内存缓存，按路径取 Bitmap，不存在时返回 null
 */
public class BitmapCache {

    /**
     * A 4 MiB budget; since sizeOf counts bytes, one 512×512 ARGB_8888 bitmap uses 1 MiB, so four
     * such bitmaps fit before eviction.
     */
    private static final int MAX_SIZE = 4 * 1024 * 1024;

    private final AssetManager assets;

    private final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(MAX_SIZE) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };

    public BitmapCache(Context context) {
        // Holding the application context's AssetManager keeps no activity alive.
        assets = context.getApplicationContext().getAssets();
    }

    public Bitmap get(String assetPath) {
        Bitmap bitmap = cache.get(assetPath);
        if (bitmap != null) {
            return bitmap;
        }
        // A missing asset throws an IOException and gives null; an undecodable one makes
        // decodeStream return null, which is not cached, so it is tried again next time.
        try (InputStream in = assets.open(assetPath)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
        if (bitmap != null) {
            cache.put(assetPath, bitmap);
        }
        return bitmap;
    }
}
