/*
 * Writes navigation module messages to logcat at info level, tagged with the module name.
 */
package com.didi.nav.sdk.common.utils;

import android.util.Log;

/**
 * 导航模块日志，按模块名写入 logcat
 */
public final class NavLog {

    private NavLog() {
    }

    public static void log(String module, String msg) {
        Log.i(module, msg);
    }
}
