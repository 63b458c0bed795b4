package com.didi.sdk.business.api;

/** Share services. */
public interface ShareServiceProvider {

    /** A share service, registered under its name (e.g. "screenshot_share"). */
    interface Service {
    }
}
