/*
 * Builds each toast with BaseApplication's context and the short duration, so callers need no
 * context; Toast needs a looper thread, so show belongs on the main thread.
 */
package com.didi.sdk.business.api;

import android.widget.Toast;

import com.peltelin.driver.app.BaseApplication;

/** Shows short toasts from anywhere in the app. */
public final class ToastUtil {

    private static final ToastUtil INSTANCE = new ToastUtil();

    private ToastUtil() {
    }

    public static ToastUtil getInstance() {
        return INSTANCE;
    }

    public void show(String msg) {
        Toast.makeText(BaseApplication.getAppContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
