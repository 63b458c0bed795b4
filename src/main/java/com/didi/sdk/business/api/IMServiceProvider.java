package com.didi.sdk.business.api;

/** In-app messaging between driver and passenger. */
public interface IMServiceProvider {

    /** An order as the messaging service sees it. */
    interface IMOrder {
    }
}
