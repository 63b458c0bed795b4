/*
 * Passes each message to BusinessLogger's one-argument info, so it lands in logcat under
 * "Business".
 */
package com.didi.sdk.business.api;

/** A one-call logger over {@link BusinessLogger}. */
public final class LogApi {

    private static final LogApi INSTANCE = new LogApi();

    private LogApi() {
    }

    public static LogApi getInstance() {
        return INSTANCE;
    }

    public void log(String msg) {
        BusinessLogger.getInstance().info(msg);
    }
}
