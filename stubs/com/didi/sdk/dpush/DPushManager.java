package com.didi.sdk.dpush;

import com.didi.sdk.tpush.contrl.TPushManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the push SDK (DPush): the registry of data receivers and, in place of the push
 * server, {@link #deliver} which hands a message to the receivers of its type while the long
 * connection ({@link TPushManager}) is up. One receiver is kept per class: registering another
 * instance of a registered class replaces the older one, and registering one instance twice
 * changes nothing.
 */
public final class DPushManager {

    private static final DPushManager INSTANCE = new DPushManager();

    private final List<AbsPushRcvDataListener> listeners = new CopyOnWriteArrayList<>();

    private DPushManager() {
    }

    public static DPushManager getInstance() {
        return INSTANCE;
    }

    public synchronized void registerListener(AbsPushRcvDataListener listener) {
        for (AbsPushRcvDataListener old : listeners) {
            if (old.getClass() == listener.getClass()) {
                listeners.remove(old);
            }
        }
        listeners.add(listener);
    }

    public synchronized void unregisterListener(AbsPushRcvDataListener listener) {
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
