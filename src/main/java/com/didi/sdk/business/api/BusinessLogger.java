/*
 * Writes to Android logcat through one shared instance: the one-argument info logs under the fixed
 * tag "Business", the other methods under the caller's tag.
 */
package com.didi.sdk.business.api;

import android.util.Log;

/** The business modules' logger, to logcat. */
public final class BusinessLogger {

    private static final String TAG = "Business";
    private static final BusinessLogger INSTANCE = new BusinessLogger();

    private BusinessLogger() {
    }

    public static BusinessLogger getInstance() {
        return INSTANCE;
    }

    public void info(String msg) {
        Log.i(TAG, msg);
    }

    public void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public void warn(String tag, String msg) {
        Log.w(tag, msg);
    }

    /**
     * The throwable goes to logcat with its stack trace.
     */
    public void error(String tag, String msg, Throwable e) {
        Log.e(tag, msg, e);
    }
}
