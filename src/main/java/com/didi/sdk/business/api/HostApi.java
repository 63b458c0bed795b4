package com.didi.sdk.business.api;

import android.text.TextUtils;

/** Turns a host path into a full URL for the current environment. */
public final class HostApi {

    private static final HostApi INSTANCE = new HostApi();

    private HostApi() {
    }

    public static HostApi getInstance() {
        return INSTANCE;
    }

    /** "api.example/v1/" gives "https://api.example/v1/"; a URL that has a scheme stays as it is. */
    public String resolveUrl(String hostPath) {
        if (TextUtils.isEmpty(hostPath) || hostPath.contains("://")) {
            return hostPath;
        }
        return "https://" + hostPath;
    }
}
