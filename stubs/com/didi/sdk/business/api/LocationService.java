package com.didi.sdk.business.api;

/**
 * Stand-in for the location SDK: the current city's name, id and country are the values a run sets
 * through {@link #setCityName} and {@link #setCity}; empty, -1 and empty until then.
 */
public final class LocationService {

    private static final LocationService INSTANCE = new LocationService();

    private volatile String cityName = "";
    private volatile int cityId = -1;
    private volatile String country = "";

    private LocationService() {
    }

    public static LocationService getInstance() {
        return INSTANCE;
    }

    /** The current city's name. */
    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    /** The current city's id; negative while unknown. */
    public int getCityId() {
        return cityId;
    }

    public String getCountry() {
        return country;
    }

    public void setCity(int cityId, String country) {
        this.cityId = cityId;
        this.country = country;
    }
}
