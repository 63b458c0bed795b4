package com.didi.sdk.dpush;

import com.didi.sdk.tpush.contrl.TPushManager;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Stand-in for the push SDK (DPush): the registry of data receivers and, in place of the push
 * server, {@link #deliver} which hands a message to the receivers of its type while the long
 * connection ({@link TPushManager}) is up. Registering one receiver twice changes nothing.
 */
public final class DPushManager {

    private static final DPushManager INSTANCE = new DPushManager();

    private final Set<AbsPushRcvDataListener> listeners = new CopyOnWriteArraySet<>();

    private DPushManager() {
    }

    public static DPushManager getInstance() {
        return INSTANCE;
    }

    public void registerListener(AbsPushRcvDataListener listener) {
        listeners.add(listener);
    }

    public void unregisterListener(AbsPushRcvDataListener listener) {
        listeners.remove(listener);
    }

    /**
     * Delivers a message as the push server would: each receiver of {@code msgType} gets
     * {@code data}. Nothing arrives while the connection is down.
     */
    public void deliver(int msgType, byte[] data) {
        if (!TPushManager.getInstance().isConnected()) {
            return;
        }
        for (AbsPushRcvDataListener listener : listeners) {
            if (listener.getMsgType() == msgType) {
                listener.onReceiveData(data);
            }
        }
    }
}
