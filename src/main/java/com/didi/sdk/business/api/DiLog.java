package com.didi.sdk.business.api;

/** The push layer's log: writes through {@link BusinessLogger}. */
public final class DiLog {

    private static final DiLog INSTANCE = new DiLog();

    private DiLog() {
    }

    public static DiLog getInstance() {
        return INSTANCE;
    }

    public void info(String tag, String msg) {
        BusinessLogger.getInstance().info(tag, msg);
    }
}
