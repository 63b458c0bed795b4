/*
 * Builds an asset path from a turn name, a large or small icon directory and the "@3x.png" suffix,
 * then returns whatever bitmap BitmapCache gives for that path.
 */
package com.didi.nav.sdk.common.utils;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * 根据名称获取转向图标
 */
public final class TurnIconProvider {

    private static final String SMALL_DIR = "didi_nav_sdk/directions_small/";
    private static final String LARGE_DIR = "didi_nav_sdk/directions_large/";
    private static final String SUFFIX = "@3x.png";

    /**
     * All calls on one instance share this buffer, and each getter clears it before building its
     * key.
     */
    private final StringBuilder keyBuilder = new StringBuilder(50);

    private final BitmapCache bitmapCache;

    private static final String TAG = "TurnIcon ";

    public TurnIconProvider(Context context) {
        bitmapCache = new BitmapCache(context);
    }

    public Bitmap getBigTurnIcon(String name) {
        NavLogger.debug(TAG, "getBigTurnIcon " + name);
        keyBuilder.setLength(0);
        keyBuilder.append(LARGE_DIR).append(name).append(SUFFIX);
        return bitmapCache.get(keyBuilder.toString());
    }

    public Bitmap getNormalTurnIcon(String name) {
        NavLogger.debug(TAG, "getNormalTurnIcon " + name);
        keyBuilder.setLength(0);
        // This uses the same key layout as the large icon, but with the small directory.
        keyBuilder.append(SMALL_DIR).append(name).append(SUFFIX);
        return bitmapCache.get(keyBuilder.toString());
    }

}
