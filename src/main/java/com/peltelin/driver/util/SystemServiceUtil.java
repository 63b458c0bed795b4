package com.peltelin.driver.util;

import android.content.Context;

/** Looks up a system service ({@code Context.*_SERVICE}) through the given context. */
public final class SystemServiceUtil {

    private SystemServiceUtil() {
    }

    public static Object getSystemService(Context context, String name) {
        return context.getSystemService(name);
    }
}
