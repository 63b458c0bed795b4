/*
 * Writes SDK debug messages to logcat at debug level under the caller's tag.
 */
package com.didi.nav.sdk.common.utils;

import android.util.Log;

/**
 * 导航 SDK 调试日志
 */
public final class NavLogger {

    private NavLogger() {
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }
}
