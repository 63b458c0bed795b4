/*
 * Routes tracking events to at most one listener per app id, held in a static concurrent map for
 * the whole process. dispatch calls that listener on the caller's thread.
 */
package com.didi.mait.sdk.tracking;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class EventDispatcher {

    private static Map<String, EventListener> listeners = new ConcurrentHashMap<>();

    public interface EventListener {
        void onEvent(String event, Map<String, Object> atts);
    }

    public static void register(String appId, EventListener listener) {
        // The first non-null listener for an app id wins, and later registrations for that id are
        // ignored. A null app id throws, because ConcurrentHashMap rejects null keys.
        if (!listeners.containsKey(appId) && listener != null) {
            listeners.put(appId, listener);
        }
    }

    public static void dispatch(String appId, String event, Map<String, Object> atts) {
        EventListener listener = listeners.get(appId);
        if (listener != null) {
            listener.onEvent(event, atts);
        }
    }
}
