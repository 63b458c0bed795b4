/*
 * Declares a route request API taking origin and destination points plus a waypoint list, with two
 * overloads that report either to a result listener or to an error listener. It also defines those
 * listener interfaces, each with three overloaded callbacks, and a parameter holder that bundles
 * request options as strings, integer codes and flags.
 */
package com.didi.nav.sdk.common.routerequest;

import com.didi.hawiinav.v2.request.params.NaviPoi;
import com.didi.navi.outer.json.DriverRouteParamReq;
import com.didi.navi.outer.navigation.NaviRoute;

import java.util.List;

public interface RouteRequestService
{
    void requestRoute(NaviPoi from, NaviPoi to, List<DriverRouteParamReq.WayPoint> wayPointList, RouteResultListener resultListener);
    /**
     * Differs from the overload above only in listener type, so a call passing a bare null
     * listener will not compile without a cast.
     */
    void requestRoute(NaviPoi from, NaviPoi to, List<DriverRouteParamReq.WayPoint> wayPointList, RouteErrorListener resultListener);


    interface RouteErrorListener
    {
        void onError(NaviRoute route);

        void onError();

        void onError(String route);
    }

    interface RouteResultListener
    {
        void onSuccess(List<NaviRoute> routeList);
        void onSuccess(String route);
        void onSuccess();
    }

    /**
     * Parameters of a route request.
     */
    class RouteRequestParams {

        public final boolean useTraffic;

        public final String origin;

        public final String destination;

        public final int routeType;

        public final String waypoints;

        public final String cityCode;

        public String plateNumber;

        public final int vehicleType;

        public final int sortType;

        public boolean avoidTolls;

        public boolean avoidHighways;

        /**
         * Sets every field once; plateNumber, avoidTolls and avoidHighways are not final and can
         * be reassigned after construction, unlike the rest.
         */
        public RouteRequestParams(boolean useTraffic, String origin, String destination, int routeType, String waypoints, String cityCode, String plateNumber, int vehicleType, int sortType, boolean avoidTolls, boolean avoidHighways) {
            this.useTraffic = useTraffic;
            this.origin = origin;
            this.destination = destination;
            this.routeType = routeType;
            this.waypoints = waypoints;
            this.cityCode = cityCode;
            this.plateNumber = plateNumber;
            this.vehicleType = vehicleType;
            this.sortType = sortType;
            this.avoidTolls = avoidTolls;
            this.avoidHighways = avoidHighways;
        }
    }
}
