package com.didi.navi.outer.json;

/** Stand-in for the navigation engine's route request; only its way-point type is used. */
public class DriverRouteParamReq {

    /** A way point of a route request. */
    public static class WayPoint {
    }
}
