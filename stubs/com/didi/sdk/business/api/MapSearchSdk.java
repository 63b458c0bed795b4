package com.didi.sdk.business.api;

/** Stand-in for the map-search SDK's entry: keeps the configuration the app gives it at start. */
public final class MapSearchSdk {

    private static final MapSearchSdk INSTANCE = new MapSearchSdk();

    private volatile MapSearchConfig config;

    private MapSearchSdk() {
    }

    /** The SDK. */
    public static MapSearchSdk getInstance() {
        return INSTANCE;
    }

    /** Takes the configuration. */
    public void init(MapSearchConfig config) {
        this.config = config;
    }

    /** The configuration given at start, or null. */
    public MapSearchConfig getConfig() {
        return config;
    }
}
