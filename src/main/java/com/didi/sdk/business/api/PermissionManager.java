/*
 * A request first checks each permission against the app context. With all held the callback hears
 * granted at once; with no screen set or below Android M it hears denied; otherwise the callback
 * waits in pending until the screen hands its result back. One callback is pending at a time.
 */
package com.didi.sdk.business.api;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import com.peltelin.driver.app.BaseApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permission requests. The shown screen ({@link com.didi.sdk.business.view.BaseRawActivity})
 * registers itself while resumed and hands its permission results back here.
 */
public final class PermissionManager {

    /**
     * Marks this manager's own requests so results of the screen's other requests are ignored.
     */
    private static final int REQUEST_CODE = 0x5051;
    private static final PermissionManager INSTANCE = new PermissionManager();

    /**
     * The registered screen; while null, missing permissions go straight to denied.
     */
    private Activity activity;
    private PermissionConstants.Callback pending;

    private PermissionManager() {
    }

    public static PermissionManager getInstance() {
        return INSTANCE;
    }

    public PermissionConstants.Permission getSdCardPermission() {
        return PermissionConstants.SDCARD;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }

    /** Asks for the permissions not yet held; the callback hears the outcome. */
    public void requestPermission(String[] permissions, PermissionConstants.Callback callback) {
        List<String> missing = new ArrayList<>();
        for (String p : permissions) {
            if (BaseApplication.getAppContext().checkCallingOrSelfPermission(p)
                    != PackageManager.PERMISSION_GRANTED) {
                missing.add(p);
            }
        }
        if (missing.isEmpty()) {
            // Granted carries every permission asked for, denied only the missing ones; e.g.
            // asking for read and write with read held gives denied with just write.
            callback.onGranted(new PermissionConstants.Permission(permissions));
        } else if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            callback.onDenied(new PermissionConstants.Permission(missing.toArray(new String[0])));
        } else {
            pending = callback;
            activity.requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
        }
    }

    /** The screen's permission result, handed on from its onRequestPermissionsResult. */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionConstants.Callback callback = pending;
        // A result with another code, or with nothing pending, leaves the pending callback as it
        // is.
        if (requestCode != REQUEST_CODE || callback == null) {
            return;
        }
        // Cleared before the callback runs, so a callback that asks again can set a new pending
        // one.
        pending = null;
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            // A permission with no grant result at its index counts as denied.
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        if (denied.isEmpty()) {
            callback.onGranted(new PermissionConstants.Permission(permissions));
        } else {
            callback.onDenied(new PermissionConstants.Permission(denied.toArray(new String[0])));
        }
    }
}
