/*
 * Forwards error messages and their throwable straight to android.util.Log at error level.
 */
package com.didichuxing.tracklib.util;

import android.util.Log;

/** The safety tracker's log. */
public class TrackLog {

    private TrackLog() {
    }

    public static void e(String tag, String msg, Throwable t) {
        Log.e(tag, msg, t);
    }
}
