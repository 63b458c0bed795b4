package com.didi.sdk.business.api;

/** The business logger under the name the share module uses. */
public final class Logger {

    private Logger() {
    }

    public static BusinessLogger getInstance() {
        return BusinessLogger.getInstance();
    }
}
