package com.didi.sdk.business.api;

import android.Manifest;

/** The permission groups the app asks for, and the callback of a request. */
public final class PermissionConstants {

    private PermissionConstants() {
    }

    /** A group of Android permissions asked for together. */
    public static final class Permission {
        private final String[] permissions;

        public Permission(String... permissions) {
            this.permissions = permissions;
        }

        public String[] getPermissions() {
            return permissions;
        }
    }

    public static final Permission SDCARD = new Permission(Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE);

    /** Told once per request: granted when every permission is held, else denied. */
    public abstract static class Callback {
        public abstract void onGranted(Permission permission);

        public abstract void onDenied(Permission permission);
    }
}
