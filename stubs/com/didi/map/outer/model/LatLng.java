package com.didi.map.outer.model;

/** Stand-in for the map engine's coordinate: a latitude and a longitude. */
public class LatLng {

    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
