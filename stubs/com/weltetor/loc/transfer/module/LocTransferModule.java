package com.weltetor.loc.transfer.module;

import com.weltetor.loc.transfer.adapter.EventCallback;
import com.weltetor.loc.transfer.adapter.ResultCallback;
import com.weltetor.loc.transfer.adapter.TransferListener;
import com.weltetor.loc.transfer.adapter.TransferService;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the location-transfer module behind {@link TransferService} (registered in
 * META-INF/services): keeps its listeners and callbacks, and calls the listeners and event
 * callbacks back with what it is told.
 */
public class LocTransferModule implements TransferService {

    private final List<TransferListener> listeners = new CopyOnWriteArrayList<>();
    private final List<EventCallback> eventCallbacks = new CopyOnWriteArrayList<>();
    private volatile ResultCallback resultCallback;

    @Override
    public void start() {
        for (TransferListener listener : listeners) {
            listener.onStart();
        }
    }

    /** A business event for the module: handed to the event callbacks. */
    @Override
    public void dispatchEvent(int eventType, Map<String, String> params) {
        for (EventCallback callback : eventCallbacks) {
            callback.onEvent(eventType, params);
        }
    }

    /** An event to announce: handed to the listeners with its details. */
    @Override
    public void notifyEvent(int eventType, Map<String, String> params) {
        for (TransferListener listener : listeners) {
            listener.onEventDetail(eventType, params);
        }
    }

    @Override
    public void stop() {
        for (TransferListener listener : listeners) {
            listener.onStop();
        }
    }

    @Override
    public void changeState(int stage) {
        for (TransferListener listener : listeners) {
            listener.onStateChange(stage);
        }
    }

    @Override
    public void addEventCallback(EventCallback callback) {
        if (callback != null && !eventCallbacks.contains(callback)) {
            eventCallbacks.add(callback);
        }
    }

    @Override
    public void removeEventCallback(EventCallback callback) {
        eventCallbacks.remove(callback);
    }

    @Override
    public void addListener(TransferListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void removeListener(TransferListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void setResultCallback(ResultCallback callback) {
        resultCallback = callback;
    }
}
