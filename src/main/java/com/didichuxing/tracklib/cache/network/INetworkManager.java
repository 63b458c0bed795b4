package com.didichuxing.tracklib.cache.network;

/** Tells its listeners when the network comes and goes. */
public interface INetworkManager {

    interface NetworkStateListener {
        void onAvailable();

        void onUnavailable();
    }

    void addNetworkStateListener(NetworkStateListener listener);

    void removeNetworkStateListener(NetworkStateListener listener);
}
