package com.didi.hawiinav.v2.request.params;

/** Stand-in for the navigation engine's route end point. */
public class NaviPoi {
}
