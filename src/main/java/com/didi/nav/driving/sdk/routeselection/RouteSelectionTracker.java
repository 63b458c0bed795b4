/*
 * Static helpers for route selection analytics. Each one builds a single TrackEvent with a fixed
 * event name, adds any fields, and reports it at once. No state is kept between calls, so they can
 * be called in any order.
 */
package com.didi.nav.driving.sdk.routeselection;

import com.didi.nav.driving.sdk.params.NavParams;
import com.didi.nav.sdk.common.utils.TrackEvent;

/**
 * 埋点类
 */
public class RouteSelectionTracker {
    public static void trackHomeResultShow(){
        TrackEvent.create("map_selfdriving_homepage_result_sw")
                .report();
    }

    /**
     * The driver id is not passed in; it is read from the NavParams singleton at call time.
     * destInputWay is added as an int, and source is added as given.
     */
    public static void trackHomeStart(int destInputWay, String source) {
        TrackEvent.create("map_selfdriving_homepage_start")
                .add("driver_id", NavParams.getInstance().getDriverId())
                .add("dest_input_way", destInputWay)
                .add("source", source)
                .report();
    }

    public static void trackRouteResultCheck() {
        TrackEvent.create("map_selfdriving_result_routeselection_ck")
                .report();
    }

    public static void trackRouteSelectionShow() {
        TrackEvent.create("map_selfdriving_routeselection_sw")
                .report();
    }

    /**
     * Sends the clicked element and the route id together, so one event ties a click to one route.
     */
    public static void trackRouteClick(String click, String routeId) {
        TrackEvent.create("map_selfdriving_routeselection_route")
                .add("click", click)
                .add("route_id", routeId)
                .report();
    }

    /**
     * Sends the same event name and the same two fields as trackRouteClick.
     */
    public static void trackRouteClickCheck(String click, String routeId) {
        TrackEvent.create("map_selfdriving_routeselection_route")
                .add("click", click)
                .add("route_id", routeId)
                .report();
    }

    /**
     * This method and the four after it each report one event with no fields. Only the event name
     * tells them apart.
     */
    public static void trackRouteRenew() {
        TrackEvent.create("map_selfdriving_routeselection_renew")
                .report();
    }

    public static void trackRouteReset() {
        TrackEvent.create("map_selfdriving_routeselection_reset")
                .report();
    }

    public static void trackRouteBack() {
        TrackEvent.create("map_selfdriving_routeselection_back")
                .report();
    }
    public static void trackRouteSearch() {
        TrackEvent.create("map_selfdriving_routeselection_search")
                .report();
    }
    public static void trackRouteCondition() {
        TrackEvent.create("map_selfdriving_routeselection_condition")
                .report();
    }

}
