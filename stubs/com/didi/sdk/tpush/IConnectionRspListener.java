package com.didi.sdk.tpush;

/** Stand-in for the long-connection SDK's listener of connection state changes. */
public interface IConnectionRspListener {

    /** The connection is up; {@code isOffline} is the mode it was started in. */
    void onConnected(boolean isOffline);

    /** The connection is down. */
    void onDisconnected();
}
