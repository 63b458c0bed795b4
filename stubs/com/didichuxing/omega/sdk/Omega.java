package com.didichuxing.omega.sdk;

import com.didichuxing.omega.sdk.common.record.Event;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the analytics SDK: records each event it is given, in order, and sends nothing.
 * {@link #getTrackedEvents()} reads them back.
 */
public final class Omega {

    private static final List<Event> TRACKED = Collections.synchronizedList(new ArrayList<>());

    private Omega() {
    }

    public static Event newEvent(String name) {
        return new Event(name);
    }

    public static void trackEvent(Event event) {
        TRACKED.add(event);
    }

    public static void trackEvent(String name) {
        trackEvent(new Event(name));
    }

    public static void trackEvent(String name, Map<String, ?> attrs) {
        Event event = new Event(name);
        if (attrs != null) {
            event.putAllAttrs(attrs);
        }
        trackEvent(event);
    }

    /** What was tracked so far, oldest first. */
    public static List<Event> getTrackedEvents() {
        synchronized (TRACKED) {
            return new ArrayList<>(TRACKED);
        }
    }

    public static void clearTrackedEvents() {
        TRACKED.clear();
    }
}
