package com.didi.sdk.logging;

/** Stand-in for the logging SDK's factory: one logger per name. */
public final class LoggerFactory {

    private LoggerFactory() {
    }

    public static Logger getLogger(String name) {
        return new Logger(name);
    }
}
