/*
 * Holds one process-wide online flag, false until setOnline is called. The field is volatile, so a
 * value set on one thread is seen by reads on any other. There is no listener, so readers learn of
 * changes only by calling isOnline.
 */
package com.didi.sdk.business.core.carstatus.api;

/** Whether the driver is online (taking orders). Offline until set. */
public final class OnlineStateBusinessService {

    private static final OnlineStateBusinessService INSTANCE = new OnlineStateBusinessService();

    private volatile boolean online;

    private OnlineStateBusinessService() {
    }

    public static OnlineStateBusinessService getInstance() {
        return INSTANCE;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }
}
