package com.didi.sdk.foundation.tools;

import com.peltelin.driver.app.BaseApplication;

/** Screen measures. */
public final class ScreenUtil {

    private ScreenUtil() {
    }

    /** A dimension resource in pixels. */
    public static int dimenToPx(int dimenRes) {
        return BaseApplication.getAppContext().getResources().getDimensionPixelSize(dimenRes);
    }
}
