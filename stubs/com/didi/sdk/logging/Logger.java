package com.didi.sdk.logging;

import android.util.Log;

/** Stand-in for the logging SDK's logger: writes to logcat under its name. */
public class Logger {

    private final String name;

    Logger(String name) {
        this.name = name;
    }

    public void info(String format, Object... args) {
        Log.i(name, String.format(format, args));
    }

    public void warn(String format, Object... args) {
        Log.w(name, String.format(format, args));
    }

    public void warn(String msg, Throwable t) {
        Log.w(name, msg, t);
    }

    public void error(String format, Object... args) {
        Log.e(name, String.format(format, args));
    }

    public void error(String msg, Throwable t) {
        Log.e(name, msg, t);
    }
}
