package com.didi.sdk.push;

/** Stand-in for the push SDK's log: keeps the level it is given (android.util.Log levels). */
public final class PushLog {

    private static volatile int level = 8;

    private PushLog() {
    }

    public static void setLevel(int newLevel) {
        level = newLevel;
    }
}
