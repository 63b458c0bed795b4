package com.didi.sdk.tpush.contrl;

import com.didi.sdk.tpush.IConnectionRspListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Stand-in for the long-connection push SDK (TPush): the connection state, its listeners, and
 * {@link #sendMessage} which records what is sent and fills in the message id. No server is
 * reached. Registering one listener twice changes nothing.
 */
public final class TPushManager {

    /** A message handed to {@link #sendMessage}. */
    public static final class SentMessage {
        public final int type;
        public final byte[] data;
        public final long id;

        SentMessage(int type, byte[] data, long id) {
            this.type = type;
            this.data = data;
            this.id = id;
        }
    }

    private static final TPushManager INSTANCE = new TPushManager();

    private final Set<IConnectionRspListener> listeners = new CopyOnWriteArraySet<>();
    private final List<SentMessage> sent = new CopyOnWriteArrayList<>();
    private volatile boolean connected;
    private long nextId = 1;

    private TPushManager() {
    }

    public static TPushManager getInstance() {
        return INSTANCE;
    }

    public boolean isConnected() {
        return connected;
    }

    /** Opens the connection and tells the listeners. */
    public void startConnection(boolean isOffline) {
        connected = true;
        for (IConnectionRspListener listener : listeners) {
            listener.onConnected(isOffline);
        }
    }

    /** Closes the connection and tells the listeners when it was open. */
    public void stopConnection() {
        if (!connected) {
            return;
        }
        connected = false;
        for (IConnectionRspListener listener : listeners) {
            listener.onDisconnected();
        }
    }

    public void registerConnRspListener(IConnectionRspListener listener) {
        listeners.add(listener);
    }

    public void unregisterConnRspListener(IConnectionRspListener listener) {
        listeners.remove(listener);
    }

    /**
     * Sends a message: records it and writes its id into {@code idOut}, least significant byte
     * first (the SDK's byte order).
     */
    public synchronized void sendMessage(int type, byte[] data, byte[] idOut) {
        long id = nextId++;
        for (int i = 0; i < 8; i++) {
            idOut[i] = (byte) (id >>> (8 * i));
        }
        sent.add(new SentMessage(type, data, id));
    }

    /** The messages sent so far, oldest first. */
    public List<SentMessage> getSentMessages() {
        return new ArrayList<>(sent);
    }
}
