/*
 * Pairs a requester with the empty callback type it receives through setCallback.
 */
package com.didi.nav.sdk.common.routerequest;

/**
 * 路线请求方与回调
 */
public interface RouteRequestContract {

    interface Callback {
    }

    interface Requester {
        void setCallback(Callback callback);
    }
}
