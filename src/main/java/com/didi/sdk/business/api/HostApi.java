package com.didi.sdk.business.api;

/** Turns a host path into a full URL for the current environment. */
public final class HostApi {

    private static final HostApi INSTANCE = new HostApi();

    private HostApi() {
    }

    public static HostApi getInstance() {
        return INSTANCE;
    }

    /** "api.example/v1/" gives "https://api.example/v1/". */
    public String resolveUrl(String hostPath) {
        return "https://" + hostPath;
    }
}
