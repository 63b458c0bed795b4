/*
 * Runs runnables on the main thread through one shared Handler bound to the main looper, and may
 * be called from any thread; a null runnable is ignored.
 */
package com.didichuxing.tracklib.util;

import android.os.Handler;
import android.os.Looper;

public class MainHandler {

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    private MainHandler() {
    }

    public static void post(Runnable runnable) {
        if (runnable != null) {
            MAIN_HANDLER.post(runnable);
        }
    }

    /**
     * delay is in milliseconds, as with Handler.postDelayed.
     */
    public static void postDelayed(Runnable runnable, long delay) {
        if (runnable != null) {
            MAIN_HANDLER.postDelayed(runnable, delay);
        }
    }

}
