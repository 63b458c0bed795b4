/*
 * A process-wide flag, volatile so that a change made on one thread is seen by readers on other
 * threads.
 */
package com.sdk.poibase;

/**
 * 地图调试开关，默认关闭
 */
public final class DebugSwitch {

    private static volatile boolean enabled;

    private DebugSwitch() {
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean enable) {
        enabled = enable;
    }
}
