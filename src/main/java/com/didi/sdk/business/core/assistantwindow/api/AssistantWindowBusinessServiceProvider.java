package com.didi.sdk.business.core.assistantwindow.api;

import android.app.Activity;

/** The floating assistant window. */
public interface AssistantWindowBusinessServiceProvider {

    /** The result of the floating-window permission check; the activity may be null. */
    interface PermissionCheckCallback {
        void onGranted(Activity activity);

        void onDenied(Activity activity);
    }
}
