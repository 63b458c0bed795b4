package com.didi.sdk.tools.utils;

import java.util.TimeZone;

public final class SystemUtils {

    private SystemUtils() {
    }

    /** The offset of the device's time zone from UTC now, in minutes, e.g. "480" for UTC+8. */
    public static String getTimeZoneOffset() {
        return String.valueOf(TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60000);
    }
}
