package com.didi.sdk.business.api;

/**
 * Stand-in for the location SDK: the current city's name is the value a run sets through
 * {@link #setCityName}; empty until then.
 */
public final class LocationService {

    private static final LocationService INSTANCE = new LocationService();

    private volatile String cityName = "";

    private LocationService() {
    }

    public static LocationService getInstance() {
        return INSTANCE;
    }

    /** The current city's name. */
    public String hundredthirtycciyxch() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }
}
