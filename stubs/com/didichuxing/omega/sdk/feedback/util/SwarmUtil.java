package com.didichuxing.omega.sdk.feedback.util;

import android.app.Application;

import com.peltelin.driver.app.BaseApplication;

/** Stand-in for the analytics SDK's feedback helper: the application, kept by the app at start. */
public final class SwarmUtil {

    private SwarmUtil() {
    }

    public static Application getApplication() {
        return (Application) BaseApplication.getAppContext();
    }
}
