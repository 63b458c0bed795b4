/*
 * Builds an analytics event: create(name), then chained add() calls that each return the same
 * event, then report() hands the name and parameters to Omega. The LinkedHashMap keeps insertion
 * order, and adding a key again replaces its value in place.
 */
package com.didi.nav.sdk.common.utils;

import com.didichuxing.omega.sdk.Omega;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 埋点事件：事件名加参数，report() 交给 Omega 上报
 */
public final class TrackEvent {

    private final String name;
    private final Map<String, Object> params = new LinkedHashMap<>();

    private TrackEvent(String name) {
        this.name = name;
    }

    public static TrackEvent create(String name) {
        return new TrackEvent(name);
    }

    public TrackEvent add(String key, Object value) {
        params.put(key, value);
        return this;
    }

    public void report() {
        Omega.trackEvent(name, params);
    }
}
