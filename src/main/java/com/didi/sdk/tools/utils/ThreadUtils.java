package com.didi.sdk.tools.utils;

import com.didichuxing.tracklib.util.MainHandler;

public final class ThreadUtils {

    private ThreadUtils() {
    }

    /** Posts the task to the main thread. */
    public static void runOnMainThread(Runnable task) {
        MainHandler.post(task);
    }
}
