/*
 * Holds the inputs for one route-planning request and turns them into a query string. Callers fill
 * a RouteRequest.Builder through chained setters or its public fields, then call build(), which
 * copies every value into final fields of a new RouteRequest. getUrl first checks the origin and
 * destination places. It then appends place, vehicle, waypoint, heading and caller parameters
 * through UrlBuilder, switches read from NavConfig, NavigationFlags, ApolloHawaii, MapApolloHawaii
 * and SessionUtils, and time and position values from the given NavState. Because each call reads
 * those settings and the NavState afresh, the same request can yield different strings.
 */
package com.didi.hawiinav.outer.json;

import android.graphics.Point;

import com.didi.hawaii.log.HWLog;
import com.didi.hawaii.utils.HWSystem;
import com.didi.hawaii.utils.StringUtil;
import com.didi.hawiinav.core.NavState;
import com.didi.hawiinav.core.RoutePoint;
import com.didi.hawiinav.route.data.NavResult;
import com.didi.hawiinav.route.data.Place;
import com.didi.map.MapApolloHawaii;
import com.didi.map.alpha.adapt.MapUtil;
import com.didi.map.common.ApolloHawaii;
import com.didi.hawiinav.common.utils.NavConfig;
import com.didi.navi.outer.navigation.NavigationFlags;
import com.didi.map.common.utils.SessionUtils;
import com.didi.map.common.utils.MapPointUtils;

import java.util.List;

/**
 * Immutable once built: each field is final and is assigned only in the constructor from a
 * Builder.
 */
public class RouteRequest {
    public final NavResult startPoint;
    public final NavResult endPoint;

    /**
     * Besides feeding UrlBuilder, its absolute value is sent as rt, and the values 6 and 8 choose
     * which position parameters getUrl appends.
     */
    public final int travelMode;

    public final int routeSource;

    public final long lastRouteId;

    public final String routeTag;

    public final Place fromInfo;

    public final Place toInfo;

    public final int carType;

    /**
     * Holds the same list object the Builder had, so changes made to that list after build() still
     * show up here and in getUrl.
     */
    public final List<RoutePoint> waypoints;

    public final boolean trafficEventEnabled;

    public final boolean reroutable;

    public final String accessKey;

    public final float direction;

    public final int accuracy;

    public final float heading;

    public final String sessionToken;

    public final String callerId;

    /**
     * Sent as passfork near the end of the query; the Builder starts it at 1.
     */
    public final int passFork;

    public final int extraFlags;

    /**
     * Sent unchanged as routecnt; if never set it is 0.
     */
    public final int routeCount;

    /**
     * Defaults to 40 through the Builder and reaches the query only through
     * UrlBuilder.appendCarType, which also takes carType.
     */
    public final int requestTimeout;

    public final boolean retryOnFail;

    /**
     * Copies the builder field by field, so setter calls made on the builder afterwards do not
     * change this request; only the waypoints list object is shared.
     */
    public RouteRequest(Builder build) {
        startPoint = build.startPoint;
        endPoint = build.endPoint;
        travelMode = build.travelMode;
        routeSource = build.routeSource;
        lastRouteId = build.lastRouteId;
        routeTag = build.routeTag;
        fromInfo = build.fromInfo;
        toInfo = build.toInfo;
        carType = build.carType;
        waypoints = build.waypoints;
        trafficEventEnabled = build.trafficEventEnabled;
        reroutable = build.reroutable;
        extraFlags = build.extraFlags;
        accessKey = build.accessKey;
        direction = build.direction;
        accuracy = build.accuracy;
        heading = build.heading;
        sessionToken = build.sessionToken;
        callerId = build.callerId;
        routeCount = build.routeCount;

        passFork = build.passFork;
        requestTimeout = build.requestTimeout;
        retryOnFail = build.retryOnFail;
    }

    /**
     * Logs and returns null when either place is null, or when a place has neither a point nor a
     * non-empty name; a place with only a name passes. Otherwise it returns a query string that
     * starts with '?token=', has no scheme or host, and lists parameters in the order they are
     * appended here.
     */
    public String getUrl(NavState navState) {
        if (fromInfo == null || toInfo == null) {
            HWLog.d("hw", "NavigationPlanParamWrapperJson getUrl from == null || to == null");
            return null;
        }

        if (fromInfo.point == null && StringUtil.isEmpty(fromInfo.name)) {
            HWLog.d("hw", "NavigationPlanParamWrapperJson getUrl from.point == null && StringUtil.isEmpty(from.name)");
            return null;
        }

        if (toInfo.point == null && StringUtil.isEmpty(toInfo.name)) {
            HWLog.d("hw", "NavigationPlanParamWrapperJson getUrl to.point == null && StringUtil.isEmpty(to.name)");
            return null;
        }

        // Collects every parameter that follows the fixed prefix; the UrlBuilder calls run first,
        // so their output comes before the flags below.
        StringBuffer p = new StringBuffer();

        UrlBuilder.appendSessionToken(p, sessionToken);
        UrlBuilder.appendFromPlace(p, fromInfo, travelMode);
        UrlBuilder.appendToPlace(p, toInfo, travelMode);
        UrlBuilder.appendBaseParams(p);
        UrlBuilder.appendCarType(p, requestTimeout, carType);
        UrlBuilder.appendWaypoints(p, waypoints, travelMode);
        UrlBuilder.appendDirection(p, direction, accuracy, heading);
        UrlBuilder.appendCallerId(p, callerId);
        UrlBuilder.appendMapParams(p, MapUtil.getDDFP());

        // Switches read from NavConfig are sent as 1 or 0 in both states, whereas need_mjo and
        // trfcevent below appear only when on and are simply absent otherwise.
        if (NavConfig.isMulti()) {
            p.append("&multi=1");
        } else {
            p.append("&multi=0");
        }

        p.append("&protocol=pb&v=" + NavigationPlanner.NG_VERSION);
        // Drops the sign of the mode, so -3 and 3 both send rt=3.
        p.append("&rt=" + Math.abs(travelMode));
        p.append("&ngFlag=4");

        // onlylite=1 is added only when this flag is set; the log line records which branch ran.
        if (NavigationFlags.isGangaotai()){
            p.append("&onlylite=1");
            HWLog.d("hw", "NavigationPlanParamWrapperJson getUrl gangaotai true");
        } else {
            HWLog.d("hw", "NavigationPlanParamWrapperJson getUrl gangaotai false");
        }

        if (NavConfig.isCameraDisplay()) {
            p.append("&camera_display=1");
        } else {
            p.append("&camera_display=0");
        }

        if (ApolloHawaii.MJO_ENABLED) {
            p.append("&need_mjo=1");
        }

        if (NavConfig.isVector()) {
            p.append("&vector=1");
        } else {
            p.append("&vector=0");
        }

        if (NavConfig.isTrafficEvent()) {
            p.append("&trfcevent=1");
        }

        // Sends three comma-separated values: the NavState start time, HWSystem.currentTime()
        // integer-divided by 1000, and the elapsed time; a current time of 12345678 gives 12345 in
        // the middle slot.
        p.append("&time=" + navState.getStartTime() + "," + HWSystem.currentTime() / 1000 + ","
                + navState.getElapsedTime());
        p.append("&routecnt=" + routeCount);
        if (MapApolloHawaii.isOpenFbRoadName()) {
            p.append("&fb_roadname=1");
        } else {
            p.append("&fb_roadname=0");
        }

        // sessionId and seq are sent together or not at all.
        if (SessionUtils.isSessionEnabled()) {
            p.append("&sessionId=").append(SessionUtils.getSessionId());
            p.append("&seq=").append(SessionUtils.getSeq());
        }

        p.append("&lastrouteid=" + lastRouteId);

        // Modes 6 and 8 report the current point; all others report the last bound position and yaw type
        if (travelMode == 6 || travelMode == 8) {
            // With no current point, this branch appends neither curpoint nor lastbindpos; yawtype
            // is never sent for these modes.
            if (navState.getCurPoint() != null) {
                // MapPointUtils.toPoint gives the integer x,y that both curpoint and lastbindpos
                // reuse, so the two parameters carry the same coordinates.
                Point matchPoint = MapPointUtils.toPoint(navState.getCurPoint());
                p.append("&curpoint=" + matchPoint.x + "," + matchPoint.y + "," + navState.getCurType());
                p.append("&lastbindpos=" + matchPoint.x + "," + matchPoint.y + "," + navState.getCurType()
                        + "," + navState.getStartTime() + "," + navState.getCurHeading());
            }

        } else {
            // lastbindpos is skipped when there is no last bound point, but yawtype below is sent
            // either way.
            if (navState.getLastBindPoint() != null) {
                Point matchPoint = MapPointUtils.toPoint(navState.getLastBindPoint());
                p.append("&lastbindpos=" + matchPoint.x + "," + matchPoint.y + "," + navState.getLastBindType()
                        + "," + navState.getLastBindHeading() + "," + navState.getLastBindAccuracy());
            }
            p.append("&yawtype=" + navState.getYawType());
        }

        // These three pieces form a fixed prefix that goes before the buffer's content instead of
        // being appended to it.
        String paramQ = "q=test";
        String routePosition = "&strategy=2&fm=1";
        String token = "?token=YOUR_API_TOKEN";

        String naviPassFork = "&passfork=" + passFork;

        // Joins the prefix and the buffer, with yaw_v, passfork, traceid and dia_upgrade added
        // last. The token piece supplies the leading '?', and a literal '&' links it to q, giving
        // the token part, then '&q=test&strategy=2&fm=1', then the buffer.
        return token + "&" + paramQ + routePosition + p.append("&yaw_v=1")
                .append(naviPassFork)
                .append("&traceid=" + NavigationFlags.getTraceId())
                .append("&dia_upgrade=" + NavConfig.getDiaUpgrade())
                .toString();
    }

    /**
     * Mutable holder whose public fields can be set directly or through setters that return this
     * for chaining; build() can be called repeatedly, and each call yields a separate snapshot of
     * the current values.
     */
    public static final class Builder {
        public NavResult startPoint;

        public NavResult endPoint;

        public int travelMode;

        public int routeSource;

        public long lastRouteId;

        public String routeTag;

        public Place fromInfo;

        public Place toInfo;

        public int carType;

        public List<RoutePoint> waypoints;

        public boolean trafficEventEnabled;

        public boolean reroutable;

        /**
         * Fields without an initializer keep the Java defaults of 0, 0.0f, false or null; a null
         * fromInfo or toInfo makes getUrl return null.
         */
        public int extraFlags = 0;

        public String accessKey;

        public float direction;

        public int accuracy;

        public float heading;

        public String sessionToken;

        public String callerId;

        public int passFork = 1;

        public int requestTimeout = 40;

        public boolean retryOnFail = false;

        public int routeCount;

        public Builder setStartPoint(NavResult startPoint) {
            this.startPoint = startPoint;
            return this;
        }

        public Builder setEndPoint(NavResult endPoint) {
            this.endPoint = endPoint;
            return this;
        }

        public Builder setTravelMode(int travelMode) {
            this.travelMode = travelMode;
            return this;
        }


        public Builder setRouteSource(int routeSource) {
            this.routeSource = routeSource;
            return this;
        }

        public Builder setLastRouteId(long lastRouteId) {
            this.lastRouteId = lastRouteId;
            return this;
        }

        public Builder setPassFork(int passFork) {
            this.passFork = passFork;
            return this;
        }

        public Builder setFromInfo(Place fromInfo) {
            this.fromInfo = fromInfo;
            return this;
        }

        public Builder setToInfo(Place toInfo) {
            this.toInfo = toInfo;
            return this;
        }

        public Builder setCarType(int carType) {
            this.carType = carType;
            return this;
        }

        public Builder setWaypoints(List<RoutePoint> waypoints) {
            this.waypoints = waypoints;
            return this;
        }

        public Builder setRequestTimeout(int requestTimeout) {
            this.requestTimeout = requestTimeout;
            return this;
        }

        public Builder setRetryOnFail(boolean retryOnFail) {
            this.retryOnFail = retryOnFail;
            return this;
        }

        public Builder setTrafficEventEnabled(boolean trafficEventEnabled) {
            this.trafficEventEnabled = trafficEventEnabled;
            return this;
        }

        public Builder setReroutable(boolean reroutable) {
            this.reroutable = reroutable;
            return this;
        }

        public Builder setExtraFlags(int extraFlags) {
            this.extraFlags = extraFlags;
            return this;
        }

        public Builder setAccessKey(String accessKey) {
            this.accessKey = accessKey;
            return this;
        }

        public Builder setDirection(float direction) {
            this.direction = direction;
            return this;
        }

        public Builder setAccuracy(int accuracy) {
            this.accuracy = accuracy;
            return this;
        }

        public Builder setHeading(float heading) {
            this.heading = heading;
            return this;
        }

        public Builder setSessionToken(String sessionToken) {
            this.sessionToken = sessionToken;
            return this;
        }

        public Builder setCallerId(String callerId) {
            this.callerId = callerId;
            return this;
        }
        public Builder setRouteCount(int routeCount) {
            this.routeCount = routeCount;
            return this;
        }

        /**
         * Performs no checks, so missing places only show up later, as a null from getUrl.
         */
        public RouteRequest build() {
            return new RouteRequest(this);
        }
    }
}
