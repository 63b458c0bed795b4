/*
 * A process-wide singleton that registers one default-network callback with ConnectivityManager
 * and relays each availability or loss to every registered listener as onAvailable or
 * onUnavailable. Callbacks are posted to the main looper through the Handler passed at
 * registration. Listeners added before or after start both receive the events that follow start.
 */
package com.didichuxing.tracklib.cache.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Watches the default network and tells the listeners, on the main thread. */
public final class NetworkManager implements INetworkManager {

    private static final NetworkManager INSTANCE = new NetworkManager();

    /**
     * Copy-on-write, so add and remove from any thread never disturb a loop that is notifying;
     * adding the same listener twice makes it notified twice, and one remove drops one occurrence.
     */
    private final List<NetworkStateListener> listeners = new CopyOnWriteArrayList<>();

    private NetworkManager() {
    }

    public static NetworkManager getInstance() {
        return INSTANCE;
    }

    /** Starts watching the default network; called once, at app start. */
    public void start(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        cm.registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                for (NetworkStateListener listener : listeners) {
                    listener.onAvailable();
                }
            }

            @Override
            public void onLost(Network network) {
                for (NetworkStateListener listener : listeners) {
                    listener.onUnavailable();
                }
            }
        }, new Handler(Looper.getMainLooper()));
    }

    @Override
    public void addNetworkStateListener(NetworkStateListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeNetworkStateListener(NetworkStateListener listener) {
        listeners.remove(listener);
    }
}
