/*
 * RouteSearcher builds route-planning and traffic-status requests, sends them over HTTP and turns
 * the protobuf replies into RouteResult objects holding RouteSegment lists. The public search
 * methods build a RouteSearchParam or one of its subclasses and pass it to searchInternalWithScene
 * or searchInternal. Those methods append query fields and call requestRouteData, which sends
 * either a URL-encoded query or a DriverOrderRouteReq protobuf, depending on the order type of the
 * current RouteDownloader. Several values are shared between calls: the primary and backup
 * downloaders, the flags that buildRouteParam stores and later way-out and tail searches reuse,
 * the pass and GPS point lists, and the NavState taken from the wrapper. The traffic methods build
 * a TrafficStatusReq from the same downloader and the car position, and parse the TrafficStatusRes
 * reply.
 */
package com.didi.hawiinav.outer.json;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.didi.hawaii.log.HWLog;
import com.didi.hawaii.net.NetUtil;
import com.didi.hawaii.utils.AsyncNetUtils;
import com.didi.hawaii.utils.HWConfigConstant;
import com.didi.hawaii.utils.HWSystem;
import com.didi.hawiinav.core.LocationSource;
import com.didi.hawiinav.core.ErrorReporter;
import com.didi.hawiinav.core.RouteSelection;
import com.didi.hawiinav.core.NavState;
import com.didi.hawiinav.core.GeoConverter;
import com.didi.hawiinav.core.RouteResponse;
import com.didi.hawiinav.core.SearchResult;
import com.didi.hawiinav.core.RoutePoint;
import com.didi.hawiinav.outer.navigation.NavigationWrapper_V2;
import com.didi.hawiinav.outer.navigation.TrafficLog;
import com.didi.hawiinav.outer.navigation.RouteResult;
import com.didi.hawiinav.outer.navigation.RouteSegment;
import com.didi.map.MapApolloHawaii;
import com.didi.map.constant.MapConstant;
import com.didi.map.core.point.GeoPoint;
import com.didi.map.outer.model.LatLng;
import com.didi.navi.outer.json.DriverRouteParamReq;
import com.didi.navi.outer.navigation.GpsPoint;
import com.didichuxing.bigdata.dp.locsdk.DIDILocation;
import com.didichuxing.bigdata.dp.locsdk.DIDILocationManager;
import com.google.gson.GsonBuilder;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.googlecode.protobuf.format.JsonFormat;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import order_route_api_proto.Basic;
import order_route_api_proto.OrderRouteApi;

public class RouteSearcher {

    /**
     * Primary downloader. getRoute prefers it and falls back to backupRoute. Its getRouteParam
     * supplies the order data for every request, and requestRouteData hands each raw reply back to
     * it through setResponse.
     */
    private com.didi.navi.outer.json.RouteDownloader route;
    private com.didi.navi.outer.json.RouteDownloader backupRoute;

    /**
     * May be null. Every direct call on it below sits behind a null check, and RouteParser
     * receives it as is.
     */
    private final NavigationWrapper_V2 navWrapper;

    /**
     * routeSource, isHot and naviFlag are written only by buildRouteParam. searchWayOut and
     * searchRouteFromRoute reuse them, so they carry whatever the last full search used.
     */
    private String routeSource;
    private boolean isHot;
    private boolean naviFlag;

    /**
     * Set by buildRouteParam to 0 when isAvoid is true and 2 otherwise; it stays 0 until that
     * first call. searchWayOut and searchRouteFromRoute reuse it.
     */
    private int searchMode;
    /**
     * Chooses eventType 0 (true) or 2 (false) for the search types that fall to the default
     * mapping in requestRouteData. setTrafficEnabled sets it, and parseRouteResponse clears it on
     * every reply with ret 0.
     */
    private boolean useRouteV2 = true;
    /**
     * Shared car position, matched and bound positions, yaw data, order type and route selection.
     * The URL builder and the protobuf builder both read it, and requestRouteData writes the order
     * type and order id into it.
     */
    private final NavState naviState;

    /**
     * Owned list filled by setPassPoints. buildRouteParam and searchWayOut convert its entries
     * into the param's viaPoints.
     */
    private List<LatLng> passPoints = null;
    private List<GpsPoint> gpsPoints = null;


    /**
     * Both hold HWSystem.currentTime values in milliseconds. lastHeatTime is stamped after a type
     * 6 request gets a reply, and a type 5 request is skipped when it comes 1 to 30 whole seconds
     * later.
     */
    private long lastRequestTime = 0;
    private long lastHeatTime = 0;
    private boolean navigating = false;
    private int lastErrorCode = -1;
    /**
     * Only one arrival report thread is kept. reportArrival interrupts the previous one before
     * starting another.
     */
    private Thread arriveThread;

    /**
     * Posts the route-result and extend-data callbacks onto the main looper, whichever thread ran
     * the search.
     */
    Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * With a wrapper, naviState is the object its getNavigationFlag returns, so both read and
     * write the same state. Without one, a private NavState is used.
     */
    public RouteSearcher(final NavigationWrapper_V2 nav) {
        this.navWrapper = nav;
        if (nav != null) {
            this.naviState = this.navWrapper.getNavigationFlag();
        } else {
            this.naviState = new NavState();
        }
    }

    /**
     * Synchronized with both setters, so a reader never sees a half-made switch. Most callers take
     * one snapshot at their start, but requestRouteData calls it again after the network reply and
     * may then see a different downloader.
     */
    public synchronized com.didi.navi.outer.json.RouteDownloader getRoute() {
        if (route != null) {
            return route;
        } else if (backupRoute != null) {
            return backupRoute;
        }
        return null;
    }

    public synchronized void setRoute(com.didi.navi.outer.json.RouteDownloader route) {
        this.route = route;
    }

    public synchronized void setBackupRoute(com.didi.navi.outer.json.RouteDownloader route) {
        this.backupRoute = route;
    }

    /**
     * Only toggles useRouteV2, which a later successful parse can clear again.
     */
    public void setTrafficEnabled(boolean enabled) {
        this.useRouteV2 = enabled;
    }

    /**
     * Copies the elements, so later changes to the caller's list are not seen. A null or empty
     * argument empties the kept list, or leaves the field null if nothing was kept yet.
     */
    public void setPassPoints(final List<LatLng> points) {
        if (passPoints != null) {
            passPoints.clear();
        }
        if (points == null || points.size() == 0) {
            return;
        }
        if (passPoints == null) {
            passPoints = new ArrayList<>();
        }
        passPoints.addAll(points);
    }

    /**
     * Keeps the caller's list itself. A different, previously kept list is emptied in place first,
     * which also empties it for anyone else holding it; the same list passed again is kept as is.
     */
    public void setGpsPoints(final List<GpsPoint> points) {
        if (gpsPoints != null && gpsPoints != points) {
            gpsPoints.clear();
        }
        this.gpsPoints = points;
    }

    /**
     * Runs a type 4 search from a fresh param and converts the reply into a RouteResult. Segments
     * are filled only for status 2 with routes, and status 7 gives an empty list. The
     * route-statistics hooks fire only when needRetry is 0, so retried calls are not counted
     * twice. A null search result returns null. Any other outcome returns a RouteResult that
     * carries the raw response, the error message and the error code.
     */
    public RouteResult searchRoute(final Context context, final LatLng start, final LatLng end,
                                   final float bearing, final boolean isHot, final boolean naviFlag, final boolean isAvoid, final boolean isPlan,
                                   final List<LatLng> pass, final int trafficExtend, final float bearingError,
                                   final String routeSource, final int needRetry, final int scene, final String routeId, final long lastDiDiRouteLength
            , int msgType) throws Exception {
        // isOfflineSearch is false, which selects the online branch of the URL building.
        // searchType 4 reaches RouteParser, while requestRouteData receives the request type that
        // searchInternalWithScene derives from needRetry.
        final SearchResult routes = searchInternalWithScene(4,
                buildRouteParam(start, end, bearing, isHot, naviFlag, isAvoid, isPlan,
                        pass, trafficExtend, bearingError, routeSource),
                false, needRetry, scene, routeId, lastDiDiRouteLength, msgType);

        String hintInfo = null;
        // Order types 5 to 8 mark the statistics event with the hint "heat". Any other type, or
        // the lack of a downloader, leaves the hint null.
        com.didi.navi.outer.json.RouteDownloader route = getRoute();
        if (route != null) {
            DriverRouteParamReq orderParam = route.getRouteParam();
            if (orderParam != null && (orderParam.orderType == 5 || orderParam.orderType == 6 || orderParam.orderType == 7 || orderParam.orderType == 8)) {
                hintInfo = "heat";
            }
        }

        if (routes == null) {
            if (needRetry == 0) {
                com.didi.navi.outer.navigation.NaviRuntime.RouteStats.onRouteFailed(hintInfo);
            }
            return null;
        }

        if (needRetry == 0) {
            com.didi.navi.outer.navigation.NaviRuntime.RouteStats.onRouteSuccess(routes.errCode + "", hintInfo);
        }

        // The parser's data is expected to be a RouteResponse. When it is null, for example when
        // the server sent only an error code, the caller gets codes without segments.
        final RouteResponse routeResponse = (RouteResponse) routes.data;
        final RouteResult result = new RouteResult();
        result.response = routes.responseData;
        if (routes != null) {
            result.errorMsg = routes.errMsg;
        }
        result.errCode = routes.errCode;
        if (routeResponse == null) {
            return result;
        }

        try {
            // Status 7 yields an empty list and other statuses leave segments null, so callers can
            // tell the two apart.
            if (routeResponse.status == 7) {
                result.segments = new ArrayList<>(0);
                return result;
            }

            if (routeResponse.status != 2) {
                return result;
            }

            if (routeResponse.routes == null) {
                return result;
            }

            final int segSize = routeResponse.routes.size();
            if (segSize == 0) {
                return result;
            }
            final ArrayList<RouteSegment> segments = new ArrayList<>(
                    segSize);
            // Null routes are skipped, so the list can be shorter than segSize.
            for (int i = 0; i < segSize; i++) {
                final com.didi.hawiinav.route.data.NavRoute pSeg =
                        routeResponse.routes.get(i);
                if (pSeg != null) {
                    segments.add(new RouteSegment(pSeg));
                }
            }
            result.segments = segments;
        } catch (Exception e) {

            // With no error message the exception goes to the caller. With one, it is reported and
            // the partly filled result is still returned.
            if (TextUtils.isEmpty(result.errorMsg)) {
                throw e;
            } else {
                com.didi.util.ExceptionReporter.report(e);
            }

        }

        return result;
    }

    /**
     * Also stores isHot, naviFlag, routeSource and searchMode in fields for later way-out and tail
     * searches. The pass argument becomes the param's way points, while the passPoints field
     * becomes its via points. trafficExtend is handed to setAccuracy and bearingError to setSpeed.
     */
    public RouteSearchParam buildRouteParam(final LatLng start, final LatLng end,
                                            final float bearing, final boolean isHot, final boolean naviFlag,
                                            final boolean isAvoid, final boolean isPlan, final List<LatLng> pass,
                                            final int trafficExtend, final float bearingError, final String routeSource) {
        this.isHot = isHot;
        this.naviFlag = naviFlag;
        this.routeSource = routeSource;

        final GeoPoint point_start = GeoConverter.toGeoPoint(start);
        final GeoPoint point_end = GeoConverter.toGeoPoint(end);


        final com.didi.hawiinav.route.data.Poi startPoi = new com.didi.hawiinav.route.data.Poi();
        startPoi.point = point_start;

        final com.didi.hawiinav.route.data.Poi endPoi = new com.didi.hawiinav.route.data.Poi();
        endPoi.point = point_end;

        // For example, isAvoid true gives mode 0 and false gives mode 2.
        searchMode = isAvoid ? 0 : 2;


        List<RoutePoint> routePoints = null;
        // routePoints stays null when pass is null or empty. Null entries in pass are skipped
        // rather than sent.
        if (pass != null) {
            final int count = pass.size();
            if (count > 0) {
                routePoints = new ArrayList<>();
            }

            for (int i = 0; i < count; i++) {
                final LatLng p = pass.get(i);
                if (p == null) {
                    continue;
                }
                com.didi.hawiinav.route.data.Poi processPoi = new com.didi.hawiinav.route.data.Poi();
                processPoi.point = GeoConverter.toGeoPoint(p);

                final RoutePoint routePoint = new RoutePoint(processPoi);
                routePoints.add(routePoint);
            }
        }


        // The positional zeros and empty strings fill the constructor's remaining slots, and
        // isPlan and routePoints are passed through unchanged.
        final RouteSearchParam param = new RouteSearchParam(startPoi, endPoi,
                searchMode, this.isHot, this.naviFlag, 0, "", bearing, "", "", 0, isPlan, routePoints, this.routeSource);
        param.setAccuracy(trafficExtend);
        param.setSpeed(bearingError);

        // Cleared first, so the via points are exactly the current passPoints. Entries that
        // convert to a null GeoPoint are dropped.
        param.viaPoints.clear();
        if (passPoints != null) {
            final int count = passPoints.size();
            for (int i = 0; i < count; i++) {
                final GeoPoint p = GeoConverter.toGeoPoint(passPoints.get(i));
                if (p != null) {
                    param.viaPoints.add(p);
                }
            }
        }

        if (gpsPoints != null) {
            // The GPS list is attached by reference, not copied. A later setGpsPoints call
            // with another list therefore empties the list this param already holds.
            param.gpsPoints = gpsPoints;
        }

        return param;
    }

    /**
     * Repeats searchWayOut only while retryCount is 0, the reply is 30009 with no segments, and
     * navigation has not started, waiting up to 3 seconds between attempts. Any other reply ends
     * the loop. No attempt count is kept, so only a different reply, segments,
     * setNavigating(true) or an interrupt stop it.
     */
    public RouteResult searchWithRetry(final int retryCount,
                                       final com.didi.hawiinav.route.data.NavRoute curRoute, final com.didi.hawiinav.route.data.NavRoute lastRoute,
                                       final LocationSource resultUiHandler, Object tag,
                                       int searchReason, long lastDiDiRouteId, final int msgType) {

        while (true) {
            final RouteResult result = searchWayOut(curRoute, lastRoute, resultUiHandler,
                    searchReason, lastDiDiRouteId, msgType);

            if (retryCount == 0 && result != null
                    && result.errCode == 30009) { // 需要重试
                // The handler is told about every 30009 reply, including the one that is finally
                // returned.
                resultUiHandler.onErrorCode(result.errCode);
                if ((result.segments != null && result.segments.size() > 0)
                        || isNavigating()) {
                    return result;
                } else {
                    try {
                        // The wait uses this object's monitor, so a notify on this searcher ends
                        // the pause early, and the loop then searches again.
                        synchronized (this) {
                            wait(3 * 1000);
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        // Restores the interrupt flag that catching InterruptedException cleared,
                        // and stops retrying: every later wait would throw at once.
                        Thread.currentThread().interrupt();
                        return result;
                    }
                }
            } else {
                // 31005 is reported as an invalid route before the result is returned. That
                // happens only on the non-retry path, that is, when retryCount is not 0 or the
                // code is not 30009.
                if (result != null && result.errCode == 31005) {
                    com.didi.hawiinav.common.utils.TrackUtils.reportRouteInvalid();
                }
                return result;
            }
        }
    }

    /**
     * 解析路径返回的路况数据
     */
    public com.didi.navi.outer.json.RouteResponseData parseTrafficStatus(byte[] dataBytes) {
        // Returns null when the bytes do not parse or ret is nonzero. Otherwise it copies the
        // expiry time, server timestamp, ETAs and the event, extend and navi-event byte blocks
        // into a new RouteResponseData.
        com.didi.navi.outer.json.RouteResponseData response = new com.didi.navi.outer.json.RouteResponseData();


        OrderRouteApi.TrafficStatusRes trafficStatusRes = null;
        try {
            // A parse failure is printed only, and the null message then leads to the null return
            // below.
            trafficStatusRes = OrderRouteApi.TrafficStatusRes.parseFrom(dataBytes);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }

        if (trafficStatusRes != null && trafficStatusRes.getRet() == 0) {
            response.rainbowExpireTime = trafficStatusRes.getRainbowExpireTimeMS();
            response.serverTimestamp = trafficStatusRes.getServerTimestampNS();

            if (trafficStatusRes.getEtasList() != null) {
                response.etas = trafficStatusRes.getEtasList();
            }

            if (trafficStatusRes.getEvent() != null) {
                HWLog.i("hw", "setTrafficEventData size=" + trafficStatusRes.getEvent().size());
                response.eventData = trafficStatusRes.getEvent().toByteArray();
            }

            if (trafficStatusRes.getExtendData() != null) {
                HWLog.i("navsdk", "extendData=" + trafficStatusRes.getExtendData().size());
                response.extendData = trafficStatusRes.getExtendData().toByteArray();
            }

            if (trafficStatusRes.getNaviEvents() != null) {
                // The navi-event bytes become the response's main data, and logNaviData writes
                // them to the binary log when that config flag is on.
                response.data = trafficStatusRes.getNaviEvents().toByteArray();

                HWLog.i("hw", "Get TrafficData FromServer " + response.data.length);
                logNaviData(response.data);
            }

        } else {
            return null;
        }
        return response;
    }

    /**
     * Sends the same request as requestTrafficStatus but returns the raw reply bytes unparsed. It
     * returns null when no request could be built, when the post throws or when the reply is
     * empty.
     */
    public byte[] requestTrafficBytes(String routeId, boolean onlyEvent, boolean onlyRainbow, List<Long> optionalRouteIds) {
        byte[] reqData = buildTrafficReq(routeId, onlyEvent, onlyRainbow, optionalRouteIds);

        if (reqData == null || reqData.length == 0) return null;

        String url = MapConstant.API_GET_TRAFFIC_EVENT_BYTES_URL;

        NetUtil.NetResponse netResponse = null;
        try {
            netResponse = NetUtil.doPost(com.didi.navi.outer.navigation.NaviRuntime.buildUrl(url), reqData);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (netResponse == null || netResponse.bytResponse == null || netResponse.bytResponse.length == 0) {
            return null;
        }

        return netResponse.bytResponse;
    }

    /**
     * The flags are forwarded by position. onlyEvent fills buildTrafficReq's second parameter,
     * which sends noNeedRainbow as its negation. onlyRainbow fills the third parameter, which
     * becomes needMjo.
     */
    public com.didi.navi.outer.json.RouteResponseData requestTrafficStatus(String routeId, boolean onlyEvent, boolean onlyRainbow, List<Long> optionalRouteIds) {

        byte[] reqData = buildTrafficReq(routeId, onlyEvent, onlyRainbow, optionalRouteIds);

        if (reqData == null || reqData.length == 0) return null;

        String url = MapConstant.API_GET_TRAFFIC_EVENT_BYTES_URL;

        NetUtil.NetResponse netResponse = null;
        try {
            netResponse = NetUtil.doPost(com.didi.navi.outer.navigation.NaviRuntime.buildUrl(url), reqData);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (netResponse == null || netResponse.bytResponse == null || netResponse.bytResponse.length == 0) {
            return null;
        }

        com.didi.navi.outer.json.RouteResponseData response = parseTrafficStatus(netResponse.bytResponse);
        if (response == null) {
            return null;
        }
        // The needRainbow field on the result is taken from onlyEvent.
        response.needRainbow = onlyEvent;
        
        return response;
    }

    /**
     * Returns null when routeId is empty, when there is no downloader or ticket, or when the car
     * has no position. routeId goes through Long.valueOf outside any try, so a non-numeric id
     * throws NumberFormatException to the caller.
     */
    public byte[] buildTrafficReq(String routeId, boolean onlyRainbow, boolean needMjo, List<Long> optionalRouteIds) {
        com.didi.navi.outer.json.RouteDownloader route = getRoute();
        if (TextUtils.isEmpty(routeId) || route == null)
            return null;

        OrderRouteApi.TrafficStatusReq.Builder req = OrderRouteApi.TrafficStatusReq.newBuilder();

        String driverTicket = com.didi.navi.outer.navigation.NaviRuntime.getDriverTicket();

        // The runtime driver ticket is preferred. The order param's ticket is used only when that
        // one is null or empty, and with neither the error is reported and no request is built.
        if (driverTicket == null || driverTicket.equals("")) {
            final DriverRouteParamReq orderRouteReq = route.getRouteParam();
            if (orderRouteReq == null || orderRouteReq.ticket == null || orderRouteReq.ticket.equals("")) {
                com.didi.hawiinav.common.utils.TrackUtils.reportError("driverTicket is null,server return 20002");
                HWLog.i("nv", "token get failed");
                return null;
            }

            req.setTicket(orderRouteReq.ticket);
        } else {
            req.setTicket(driverTicket);
        }

        // The order param may still be null here. In that case no bizType is sent and the mission
        // flag is skipped.
        final DriverRouteParamReq orderRouteReq = route.getRouteParam();
        if (orderRouteReq != null) {
            req.setBizType(orderRouteReq.bizType);
        }

        if (orderRouteReq != null && orderRouteReq.bizType == 1000) {
            req.setNeedMission(com.didi.hawiinav.common.utils.ApolloConfig.needMission);
        }

        req.setNgVersion(NavigationPlanner.NG_VERSION)
                .setRouteId(Long.valueOf(routeId))
                .setSdkmaptype("didi")
                .setVersion("6")
                .setRouteEngineType("didi");

        if (optionalRouteIds != null && optionalRouteIds.size() > 0) {
            for (Long optionalRouteId : optionalRouteIds) {
                req.addOptionalRouteIds(optionalRouteId);
            }

        }

        req.setIsNavi(2);
        req.setNoNeedRainbow(!onlyRainbow)
                .setShowEvent(true);

        GeoPoint position = naviState.getCarPosition();
        // No request is built before the car has a position.
        if (position == null) {
            return null;
        }
        // The E6 coordinates are divided by 10, so the server gets E5 values. For example,
        // latitudeE6 39900000 becomes 3990000.0, which a float holds exactly.
        Basic.DoublePoint doublePoint = Basic.DoublePoint.newBuilder()
                .setLat(position.getLatitudeE6() / 10.0f)
                .setLng(position.getLongitudeE6() / 10.0f)
                .build();

        req.setStatus(Basic.NaviStatus.newBuilder()
                .setCoorStart(naviState.getCoorStart())
                .setPosition(doublePoint)
                .build());

        req.setNeedMjo(needMjo);

        req.setOS(Basic.enumOSType.Android);

        // Drivers are sent with role 1 and a driver id, everyone else with role 2 and a passenger
        // id, and both ids come from driverId. A null order param or a non-numeric id throws
        // inside the try, and the id is then left out.
        if (HWConfigConstant.isDriver()) {
            req.setRole(1);
            try{
                req.setDriverId(Long.valueOf(orderRouteReq.driverId));
            }catch (Exception e){
                // an id that is not numeric is left out
            }
        } else {
            req.setRole(2);
            try{
                req.setPassengerId(Long.valueOf(orderRouteReq.driverId));
            }catch (Exception e){
                // an id that is not numeric is left out
            }
        }

        return req.build().toByteArray();
    }

    /**
     * 中途算路
     */
    public RouteResult searchWayOut(final com.didi.hawiinav.route.data.NavRoute curRoute,
                                    final com.didi.hawiinav.route.data.NavRoute lastRoute, final LocationSource resultUiHandler,
                                    int searchReason, long lastDiDiRouteId, final int msgType) {
        com.didi.map.location.LocationResult location = resultUiHandler.getLastLocation();
        GeoPoint start = null;
        if (location == null) {
            ErrorReporter.report(null, "doWayOutSearch_inner", "location == null ");

            //第一重获取起点
            start = naviState.getCarPosition();
            //无路线点则用路线上的起点
            if (start == null || start.getLatitudeE6()== 0 || start.getLongitudeE6() == 0) {
                if (lastRoute != null && lastRoute.getStartPoi() != null) {
                    start = lastRoute.getStartPoi().point;
                } else {
                    start = null;
                }
                HWLog.i("hw", "LocationResult==null_currentRoute");
            } else {
                HWLog.i("hw", "LocationResult==null_carpos");
            }

            location = new com.didi.map.location.LocationResult();
            location.direction = 0;
            location.accuracy = 0;
            location.speed = 0;

        } else {
            start = com.didi.navi.outer.util.CoordConverter
                    .toGeoPoint(location.latitude, location.longitude);
        }

        // Reasons 6 and 8 always use the matched position. searchReason arrives as needRetry in
        // searchInternalWithScene, where the same values add the matched position as curpoint and
        // lastbindpos.
        if (6 == searchReason || 8 == searchReason) {
            start = naviState.getMatchedPosition();
        }

        final com.didi.hawiinav.route.data.Poi startPoi = new com.didi.hawiinav.route.data.Poi();
        startPoi.point = start;

        // curRoute and lastRoute are dereferenced without checks, so both must be non-null.
        final int currentLinkIndex = resultUiHandler.getCurrentLinkIndex();
        final int segSid = curRoute.getWayPointCount();
        final List<RoutePoint> routePoints = new ArrayList<>();

        if (segSid > 0) {
            final ArrayList<RoutePoint> processedPoints = new ArrayList<>();
            for (int i = 0; i < segSid; i++) {
                final com.didi.hawiinav.route.data.RouteWayPoint p = curRoute.getWayPoint(i);
                // Only way points strictly beyond the current link are kept. For example, with
                // current link 12 and way points on links 10, 12 and 15, only the one on 15 is
                // requested again.
                if (p == null || p.linkIndex <= currentLinkIndex) {
                    continue;
                }


                final com.didi.hawiinav.route.data.Poi csPoi = new com.didi.hawiinav.route.data.Poi();
                csPoi.point = p.point;
                csPoi.poiId = p.poiId;

                final RoutePoint routePoint = new RoutePoint(csPoi);
                processedPoints.add(routePoint);
            }
            routePoints.addAll(processedPoints);

        }

        // The destination is the end POI of lastRoute. Both route ids are sent, and the current
        // link index tells the server how far the car has got.
        final WayOutSearchParam wayOutParam = new WayOutSearchParam(startPoi,
                lastRoute.getEndPoi(), searchMode, isHot, naviFlag, 40, "",
                (float) location.direction,
                curRoute.getRouteId(),
                lastRoute.getRouteId(),
                currentLinkIndex, false, routePoints, routeSource);
        // Accuracy is truncated to an int, so 7.9 is sent as 7.
        wayOutParam.setAccuracy((int) location.accuracy);
        wayOutParam.setSpeed((float) location.speed);
        wayOutParam.setRouteTag(curRoute.routeTag);

        if (lastRoute.routeInfo != null) {
            wayOutParam.setRouteVersion(lastRoute.routeInfo.version);
        }

        wayOutParam.viaPoints.clear();
        if (passPoints != null) {
            final int count = passPoints.size();
            for (int i = 0; i < count; i++) {
                final GeoPoint p = GeoConverter.toGeoPoint(passPoints.get(i));
                if (p != null) {
                    wayOutParam.viaPoints.add(p);
                }
            }
        }

        SearchResult result = null;
        try {
            // Type 9 goes through the offline URL branch with scene 1. lastDiDiRouteId fills the
            // lastDiDiRouteLength slot, which becomes the lastrouteid field. Exceptions are
            // reported and give a null result.
            result = searchSimple(9, wayOutParam, true,
                    searchReason, 1, lastDiDiRouteId, msgType);
        } catch (Exception e) {
            com.didi.util.ExceptionReporter.report(e);
        }

        if (result == null) {
            return null;
        }
        // The instanceof test is false for null data, so routeResponse is null whenever the parser
        // produced no RouteResponse.
        final RouteResponse routeResponse = result.data != null && result.data instanceof RouteResponse ?
                (RouteResponse) result.data : null;
        // A 30009 reply without routes becomes a RouteResult holding only the code, which is the
        // case searchWithRetry waits on and retries.
        if (result.errCode == 30009 && (routeResponse == null || routeResponse.routes == null || routeResponse.routes.size() <= 0)) {
            RouteResult result2=new RouteResult();
            result2.errCode=result.errCode;
            return  result2;
        }

        // 31005 also returns only its code, so searchWithRetry can report the invalid route.
        if (result.errCode == 31005) {
            RouteResult result3=new RouteResult();
            result3.errCode=result.errCode;
            return  result3;
        }

        final RouteResponse routeResponse1 = (RouteResponse) result.data;
        final RouteResult result4 = new RouteResult();

        if (result != null) {
            result4.errorMsg = result.errMsg;
            result4.errCode = result.errCode;
        }

        if (routeResponse1 == null) {
            return result4;
        }

        // An exception while building segments is reported and gives null, as a reply without
        // routes does.
        try {
            // Status 7 gives an empty list, as in searchRoute.
            if (routeResponse1.status == 7) {
                final RouteResult ret = result4;
                ret.segments = new ArrayList<>(0);
                return ret;
            }

            // Unlike searchRoute, status 6 is accepted here as well as 2. Any other status, no
            // routes or zero routes gives null rather than a codes-only result.
            if (!(routeResponse1.status == 2 || routeResponse1.status == 6)) {
                return null;
            }

            if (routeResponse1.routes == null) {
                return null;
            }

            final int segCount = routeResponse1.routes.size();
            if (segCount == 0) {
                return null;
            }
            final ArrayList<RouteSegment> segments = new ArrayList<>(
                    segCount);

            for (int i = 0; i < segCount; i++) {
                final com.didi.hawiinav.route.data.NavRoute pSeg =
                        routeResponse1.routes.get(i);
                if (pSeg != null) {
                    segments.add(new RouteSegment(pSeg));
                }
            }
            final SearchResult searchResult = result;
            // The first route is delivered to the handler on the main thread. That can happen
            // after this method has returned the same segments to its caller.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    resultUiHandler.onRouteResult(routeResponse1.routes.get(0),
                            searchResult.errCode);
                }
            });

            result4.segments = segments;
        } catch (final Exception e) {
            com.didi.util.ExceptionReporter.report(e);
            return null;
        }

        return result4;
    }

    /**
     * routeId is passed as null, so no routescene field is ever added on this path.
     */
    private SearchResult searchSimple(final int searchType, final RouteSearchParam param, boolean isOfflineSearch,
                                      final int needRetry, final int scene, final long lastDiDiRouteLength,
                                      final int msgType) throws Exception {
        return searchInternalWithScene(searchType, param, isOfflineSearch, needRetry, scene, null, lastDiDiRouteLength, msgType);
    }

    /**
     * Builds the full query for one search and sends it. It then forwards traffic events and
     * extend data to the wrapper, maps error codes and parses the reply with RouteParser. It
     * returns null when there is no param, no downloader, no URL part, no request param or no
     * reply. A reply without data becomes a SearchResult holding only its error code.
     */
    private SearchResult searchInternalWithScene(final int searchType, final RouteSearchParam param, boolean isOfflineSearch,
                                                 final int needRetry, final int scene, final String routeId, final long lastDiDiRouteLength
            , final int msgType) throws Exception {

        com.didi.navi.outer.json.RouteDownloader route = getRoute();
        if (param == null || route == null) {
            ErrorReporter.report(null, "search", "param == null || mDownloader == null");
            return null;
        }

        final String extendUrlPart = param.buildUrlPart(isOfflineSearch, needRetry);

        if (com.didi.hawaii.utils.StringUtil.isEmpty(extendUrlPart)) {
            ErrorReporter.report(null, "search", "url== null");
            return null;
        }

        // repType starts as 1 for online and 2 for offline. needRetry 20001 gives 20001, 7 gives 7
        // and 3 gives 9. For example, an online call with needRetry 3 ends with repType 9, and an
        // offline call with needRetry 6 is changed to 6 further down.
        int repType = isOfflineSearch ? 2 : 1;
        byte[] result = null;
        com.didi.hawiinav.search.NavRouteRequestParam requestParam = toSearchParam(param);
        if (20001 == needRetry) {
            repType = 20001;
        } else {
            if (needRetry != 0) {
                if (7 == needRetry) {
                    repType = 7;
                } else if (3 == needRetry) {
                    repType = 9;
                }
            }
        }
        if (null == requestParam) {
            return null;
        }
        // The request param adds its own fields to the URL part that the param built.
        String extendUrlPartTemp = requestParam.buildUrl(extendUrlPart);

        GeoPoint carPos = naviState.getCarPosition();
        // request type handed to the route request and the traffic log
        int requestType;
        if (!isOfflineSearch) {
            // lastrouteid is sent as 0 on a first request (needRetry 0) and as the passed value on
            // every other one.
            extendUrlPartTemp = extendUrlPartTemp + "&lastrouteid=" + (needRetry == 0 ? 0 : lastDiDiRouteLength);
            if (needRetry == 0) {
                extendUrlPartTemp += "&curpoint=0,0,0";
                extendUrlPartTemp += "&passfork=" + scene;
                requestType = repType;
            } else if (needRetry == 5) {
                if (carPos != null) {
                    final Point enginPos = com.didi.map.common.utils.EngineCoords.toEnginePoint(carPos);
                    // curpoint is the car position in engine coordinates followed by coorStart. It
                    // is left out when the car has no position.
                    extendUrlPartTemp += "&curpoint=" + enginPos.x + "," + enginPos.y + "," + naviState.getCoorStart();
                }
                extendUrlPartTemp += "&passfork=" + scene;
                if (routeId != null) {
                    extendUrlPartTemp += "&routescene=" + routeId;
                }
                requestType = 5;
            } else if (needRetry == -5) {
                if (carPos != null) {
                    final Point enginPos = com.didi.map.common.utils.EngineCoords.toEnginePoint(carPos);
                    extendUrlPartTemp += "&curpoint=" + enginPos.x + "," + enginPos.y + "," + naviState.getCoorStart();
                }
                extendUrlPartTemp += "&passfork=" + scene;
                if (routeId != null) {
                    extendUrlPartTemp += "&routescene=" + routeId;
                }
                requestType = -5;
            } else {
                requestType = repType;
            }
        } else {
            // Offline searches always send the real lastDiDiRouteLength value.
            extendUrlPartTemp += "&lastrouteid=" + lastDiDiRouteLength;
            // For reasons 6 and 8 the matched position fills both curpoint and lastbindpos, and
            // repType becomes the reason itself. Other reasons send the last bind position, when
            // there is one, plus the yaw type.
            if (needRetry == 6 || needRetry == 8) {
                if (naviState.getMatchedPosition() != null) {
                    final Point point = com.didi.map.common.utils.EngineCoords.toEnginePoint(naviState.getMatchedPosition());
                    extendUrlPartTemp += "&curpoint=" + point.x + "," + point.y + "," + naviState.getCoorStart();
                    extendUrlPartTemp += "&lastbindpos=" + point.x + "," + point.y + ","
                            + naviState.getCoorStart() + "," + naviState.getRouteTime() + ","
                            + naviState.getBindDistance();
                }
                repType = needRetry;
            } else {
                if (naviState.getLastBindPosition() != null) {
                    final Point point = com.didi.map.common.utils.EngineCoords.toEnginePoint(naviState.getLastBindPosition());
                    extendUrlPartTemp += "&lastbindpos=" + point.x + "," + point.y + "," + naviState.getLastBindCoorStart() + "," +
                            naviState.getLastBindOffset() + "," + naviState.getLastBindAngle();
                }
                extendUrlPartTemp += "&yawtype=" + naviState.getYawType();
            }

            // yaw_v is "2" only when both the config switch and the NavState flag are on, and "1"
            // otherwise.
            final String yaw_v = com.didi.hawiinav.common.utils.ApolloConfig.isYawV2Enabled() && naviState.isYawV2() ? "2" : "1";
            extendUrlPartTemp += "&yaw_v=" + yaw_v;
            extendUrlPartTemp += "&passfork=" + scene;

            extendUrlPartTemp += "&traceid=" + com.didi.navi.outer.navigation.NaviRuntime.getTraceId();

            extendUrlPartTemp += "&dia_upgrade="+ com.didi.hawiinav.common.utils.ApolloConfig.getDiaUpgrade();
            requestType = repType;
        }

        if (com.didi.hawiinav.common.utils.ApolloConfig.isTrafficEventEnabled()) {
            extendUrlPartTemp += "&trfcevent=1";
        }

        // The time field is route time, current time in whole seconds and route elapsed, separated
        // by commas.
        extendUrlPartTemp += "&time=" + naviState.getRouteTime() + ","
                + HWSystem.currentTime() / 1000 + "," + naviState.getRouteElapsed();

        // routecnt is added only when the wrapper exists and has a current route.
        if (navWrapper != null && navWrapper.getCurrentRoute() != null) {
            extendUrlPartTemp += "&routecnt=" + navWrapper.getAllRouteCount();
        }

        if(MapApolloHawaii.isOpenFbRoadName()) {
            extendUrlPartTemp += "&fb_roadname=" + "1";
        } else {
            extendUrlPartTemp += "&fb_roadname=" + "0";
        }

        String hintInfo = null;
        DriverRouteParamReq orderParam = route.getRouteParam();
        if (orderParam != null && (orderParam.orderType == 5 || orderParam.orderType == 6 || orderParam.orderType == 7 || orderParam.orderType == 8)) {
            hintInfo = "heat";
        }

        // Only first requests are counted, matching the counters in searchRoute.
        if (needRetry == 0) {
            com.didi.navi.outer.navigation.NaviRuntime.RouteStats.onRouteRequest(hintInfo);
        }

        com.didi.navi.outer.json.RouteResponseData responseData = null;
        String patchRequestParam;
        // The session branch also appends the session id and seq. It passes a one-slot array that
        // requestRouteData fills with the protobuf event type, which is then used in the 40000
        // report.
        if (com.didi.map.common.utils.SessionUtil.isSessionEnabled()) {
            final String sessionId = com.didi.map.common.utils.SessionUtil.getSessionId();
            final String seq = com.didi.map.common.utils.SessionUtil.getSeq();
            patchRequestParam = extendUrlPartTemp + "&sessionId=" + sessionId + "&seq=" + seq;
            HWLog.i("hw", "doRouteGet:" + patchRequestParam);

            int[] localEventType = new int[1];
            try {
                responseData = requestRouteData(orderParam, Math.abs(requestType), patchRequestParam, requestParam, localEventType, msgType);
            } catch (Exception e) {
                com.didi.util.ExceptionReporter.report(e);
            }

            // Both branches give null for no reply. Here it happens at once, and in the other
            // branch through the empty-result check further down.
            if (responseData == null) {
                return null;
            }

            final int errno = responseData.errCode;
            if (errno == 40000) {
                // On 40000, the async request map is serialized with Gson (HTML escaping off) and
                // reported along with the event type.
                String requestResults = new GsonBuilder().disableHtmlEscaping().create().toJson(AsyncNetUtils.netRequestMap);
                com.didi.hawiinav.common.utils.TrackUtils.reportNetRequest(localEventType[0], requestResults);
            }
            if (responseData.data != null) {
                result = responseData.data;

                try {
                    // The reply is parsed a second time only to pass traffic events to the wrapper
                    // on this thread and extend data on the main thread. A parse failure is
                    // printed and the search carries on.
                    final OrderRouteApi.DriverOrderRouteRes driverOrderRouteRes = OrderRouteApi.DriverOrderRouteRes.parseFrom(responseData.data);
                    if (navWrapper != null && driverOrderRouteRes != null && driverOrderRouteRes.getEvent() != null) {
                        navWrapper.setTrafficEventData(driverOrderRouteRes.getEvent().toByteArray());
                    }

                    if (navWrapper != null && driverOrderRouteRes != null && driverOrderRouteRes.getExtendData() != null) {
                        final byte[] extendData = driverOrderRouteRes.getExtendData().toByteArray();
                        HWLog.i("mjo", "outway in order setExtendData in seq");
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                navWrapper.setExtendEventData(extendData);
                            }
                        });
                    } else {
                        HWLog.i("mjo", "outway in order setExtendData is null in seq");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        } else {

            DriverRouteParamReq driverRouteParamReq = route.getRouteParam();
            patchRequestParam = extendUrlPartTemp;

            try {
                responseData = requestRouteData(driverRouteParamReq, Math.abs(requestType), patchRequestParam, requestParam, null, msgType);
            } catch (Exception e) {
                com.didi.util.ExceptionReporter.report(e);
            }
            if (responseData != null && responseData.data != null) {
                result = responseData.data;

                try {
                    final OrderRouteApi.DriverOrderRouteRes driverOrderRouteRes = OrderRouteApi.DriverOrderRouteRes.parseFrom(responseData.data);
                    if (navWrapper != null && driverOrderRouteRes != null && driverOrderRouteRes.getEvent() != null) {
                        navWrapper.setTrafficEventData(driverOrderRouteRes.getEvent().toByteArray());
                    }

                    if (navWrapper != null && driverOrderRouteRes != null && driverOrderRouteRes.getExtendData() != null) {
                        final byte[] extendData = driverOrderRouteRes.getExtendData().toByteArray();
                        HWLog.i("mjo", "outway in order setExtendData");
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                navWrapper.setExtendEventData(extendData);
                            }
                        });
                    } else {
                        HWLog.i("mjo", "outway in order setExtendData is null");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // For request type 2, 30011 is reported as 30012. The same mapping is applied again below
        // to the parser's code.
        if (requestType == 2 && responseData != null && responseData.errCode == 30011) {
            responseData.errCode = 30012;
        }

        // A reply without data, such as a nonzero ret that parseRouteResponse did not keep,
        // returns only its error code with no route data.
        if (responseData != null && responseData.data == null) {
            HWLog.i("nv", "search result ret code : " + responseData.errCode);
            return new SearchResult(responseData.errCode, null);
        }

        if (result == null
                || result.length == 0) {
            return null;
        }

        // The raw bytes are logged with the request type in front, so a -5 request is logged as -5
        // even though it was sent as 5.
        logTrafficData(result, requestType);

        SearchResult sr = RouteParser.parse(
                searchType, param, responseData, needRetry, navWrapper);
        if (sr == null) {
            return null;
        }

        // A parser code of 0 is replaced by the transport's code, so an error set by
        // parseRouteResponse is not lost.
        if (sr.errCode == 0) {
            sr.errCode = responseData.errCode;
        }

        if (sr.errCode == 30011) {
            sr.errCode = 30012;
        }

        HWLog.i("nv", "search result ret code : " + sr.errCode);

        sr.responseData = responseData;

        // The cast assumes RouteParser stored a RouteResponse. Every returned route has its ETA
        // (times 60) and EDA passed to the ETA/EDA report.
        final RouteResponse routeResponse = (RouteResponse) sr.data;
        if (routeResponse.routes != null && routeResponse.routes.size() > 0) {
            for (final com.didi.hawiinav.route.data.NavRoute route2 : routeResponse.routes) {
                com.didi.hawiinav.common.utils.TrackUtils.reportEtaEda(route2.eta * 60, route2.eda, "hawaii_sdk_first_etaeda_error");
            }
        }

        return sr;

    }

    /**
     * Returns null when param, its start POI or the start point is null. The start point and the
     * way points are converted to LatLng, while endPoint takes the end POI's GeoPoint as is, so
     * endPoi must be non-null. Way points lacking a POI or point are dropped.
     */
    private com.didi.hawiinav.search.NavRouteRequestParam toSearchParam(final RouteSearchParam param) {
        com.didi.hawiinav.search.NavRouteRequestParam requestParam;
        if (param != null && param.startPoi != null && param.startPoi.point != null) {
            LatLng start = com.didi.navi.outer.util.CoordConverter.toLatLng(param.startPoi.point);
            float bearing = param.bearing;
            float speed = param.getSpeed();
            int accuracy = param.getAccuracy();
            String lastRouteId = param.lastRouteId;
            requestParam = new com.didi.hawiinav.search.NavRouteRequestParam();
            requestParam.startPoint = start;
            requestParam.bearing = bearing;
            requestParam.speed = speed;
            requestParam.accuracy = accuracy;
            requestParam.lastRouteId = lastRouteId;
            if (param.wayPoints != null && !param.wayPoints.isEmpty()) {
                requestParam.wayPoints = new ArrayList<>();
                for (RoutePoint routePoint : param.wayPoints) {
                    if (routePoint != null && routePoint.poi != null && routePoint.poi.point != null) {
                        requestParam.wayPoints.add(com.didi.navi.outer.util.CoordConverter.toLatLng(routePoint.poi.point));
                    }
                }
            }
        } else {
            requestParam = null;
        }

        // Only tail searches carry a tail into the request param.
        if (param != null && param instanceof TailSearchParam && requestParam != null) {
            requestParam.tail = ((TailSearchParam) param).tail;
        }

        if (requestParam != null) {
            if (param != null) {
                requestParam.endPoint = param.endPoi.point;
            }
            requestParam.searchParam = param;
        }
        return requestParam;
    }

    /**
     * A shorter search used by searchRouteFromRoute. It builds the URL part with no retry, sends
     * it as type 4 with no event-type output and 0 as the last argument, and returns the parsed
     * result or null. With type 4, requestRouteData returns null at once for every order type
     * except 6, 7 and 8.
     */
    private SearchResult searchInternal(final int searchType, final RouteSearchParam param)

            throws Exception {
        com.didi.navi.outer.json.RouteDownloader route = getRoute();
        if (param == null || route == null) {
            return null;
        }

        final String extendUrlPart = param.buildUrlPart(false, 0);

        if (com.didi.hawaii.utils.StringUtil.isEmpty(extendUrlPart)) {
            return null;
        }

        byte[] result = null;
        com.didi.navi.outer.json.RouteResponseData responseData = null;
        try {
            com.didi.hawiinav.search.NavRouteRequestParam requestParam = toSearchParam(param);
            if (null == requestParam) {
                return null;
            }
            String searchUrlPart = requestParam.buildUrl(extendUrlPart);

            HWLog.i("hw", "doRouteGet:" + searchUrlPart);

            responseData = requestRouteData(route.getRouteParam(), Math.abs(4), searchUrlPart, requestParam, null, 0);
            if (responseData != null) {
                result = responseData.data;
            }
        } catch (Exception e) {
            com.didi.util.ExceptionReporter.report(e);
        }
        if (result == null || result.length == 0) {
            return null;
        }

        return RouteParser.parse(
                searchType, param, responseData, 0, navWrapper);
    }

    /**
     * Sends the arrival notice on a new thread, so the caller never waits on the network. The
     * request is "?rt=4" plus the current route's id and goes out as type 3 with no request param,
     * so requestRouteData takes the start from the order param.
     */
    public void reportArrival() {

        final com.didi.navi.outer.json.RouteDownloader route = getRoute();
        if (route == null) {
            return;
        }

        try {
            // The previous thread is only interrupted, so an interrupt that is not acted on can
            // leave two reports in flight.
            if (arriveThread != null) {
                arriveThread.interrupt();
                arriveThread = null;
            }

            arriveThread = new Thread(new Runnable() {
                public void run() {
                    try {
                        String extendUrlPart = "?rt=4";
                        String lastRouteId = "";
                        if (navWrapper != null && navWrapper.getCurrentRoute() != null) {
                            lastRouteId = String.valueOf(navWrapper.getCurrentRoute().getDidiRouteId());
                        }
                        extendUrlPart += "&lastrouteid=" + lastRouteId;
                        DriverRouteParamReq driverRouteParamReq = route.getRouteParam();
                        requestRouteData(driverRouteParamReq, 3, extendUrlPart, null, null, 0);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, "HAWAII ARRIVE DEST");

            arriveThread.start();
        } catch (Exception e) {
            com.didi.util.ExceptionReporter.report(e);
        } catch (java.lang.Error error) {
            error.printStackTrace();
        }
    }

    /**
     * 20个点的gps数据
     */
    private List<GpsPoint> collectGpsPoints(List<DIDILocation> locations) {

        if (locations == null) return null;

        List<GpsPoint> gpsPoints = new ArrayList<>();

        for (DIDILocation location : locations) {
            if (location == null) {
                continue;
            }
            GpsPoint gpsPoint = new GpsPoint();
            gpsPoint.latitude = location.getLatitude();
            gpsPoint.longitude = location.getLongitude();
            gpsPoint.altitude = location.getAltitude();
            gpsPoint.direction = location.getBearing();
            gpsPoint.accuracy = location.getAccuracy();
            gpsPoint.speed = location.getSpeed();
            gpsPoint.gpsTime = location.getTime();
            gpsPoint.systemTime = location.getLocalTime();
            gpsPoint.provider = location.getProvider();
            Bundle bundle = location.getExtra();
            if (bundle != null) {
                gpsPoint.flpStrategy = bundle.getString("EXTRA_KEY_FLP_STRATEGY", "");
                try {
                    // The raw value stored just above is kept only if encoding throws.
                    gpsPoint.flpStrategy = URLEncoder.encode(bundle.getString("EXTRA_KEY_FLP_STRATEGY", ""), "utf-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                gpsPoint.satelliteNum = bundle.getInt("EXTRA_KEY_FIX_LOC_SATELLITE_NUM", -1);
            }

            gpsPoints.add(gpsPoint);
        }

        StringBuilder sb = new StringBuilder();

        for (GpsPoint gpsPoint : gpsPoints) {

            sb.append(gpsPoint.toString());
            sb.append(", " + gpsPoint.flpStrategy);
            sb.append(", " + gpsPoint.satelliteNum);
            sb.append(",");
        }

        HWLog.i("navsdk", "20 gps points vdrsdk cache : " + sb.toString());

        return gpsPoints;
    }

    /**
     * Sends the route request in one of two forms. Order types 6, 7 and 8 send a URL query, as a
     * GET for type 20001 and as an encoded POST otherwise. Other types send a DriverOrderRouteReq
     * protobuf. The reply is handed to the current downloader and returned. Order types 5, 6 and 7
     * get it wrapped raw, and the rest get it through parseRouteResponse. searchInternalWithScene
     * passes msgType as the last argument, and only values above 1 add the retry header.
     */
    private com.didi.navi.outer.json.RouteResponseData requestRouteData(final DriverRouteParamReq orderRouteReq,
                                                                        final int searchType,
                                                                        final String extendUrlPart, final com.didi.map.route.RouteRequestParam param,
                                                                        final int[] outEventTypes, final int needRetry) throws Exception {
        String searchUrlPart = extendUrlPart;

        if (orderRouteReq == null) {
            return null;
        }

        String didiRouteRequestParam = "";
        if (orderRouteReq != null && !TextUtils.isEmpty(orderRouteReq.driverId)) {
            didiRouteRequestParam = "&userid=" + orderRouteReq.driverId;
        } else {
            didiRouteRequestParam = "&userid=";
        }

        searchUrlPart += didiRouteRequestParam;
        // The order type is written to NavState before the type 0 check, so even a skipped request
        // updates it.
        naviState.setOrderType(orderRouteReq.orderType);
        int eventType = 0;
        // 无效算路
        if (orderRouteReq.orderType == 0) {
            return null;
        }
        NetUtil.NetResponse netResponse;
        if (orderRouteReq.orderType == 6 || orderRouteReq.orderType == 7 || orderRouteReq.orderType == 8) {

            if (com.didi.hawiinav.common.utils.ApolloConfig.isFishboneEnabled()) {
                searchUrlPart += "&fishbone=" + com.didi.hawiinav.common.utils.ApolloConfig.getFishbone();
            }

            String url_request = null;

            // Type 20001 uses the order-route GET URL and adds the order id when needOid is set.
            // Every other search type posts to the order-route URL.
            if (searchType == 20001) {
                url_request = MapConstant.API_ORDER_ROUTE_GET_URL;
                if (orderRouteReq.needOid) {
                    searchUrlPart += "&oid=" + orderRouteReq.orderId;
                }
            } else {
                url_request = MapConstant.DID_ORDER_ROUTE_URL;
            }

            if (orderRouteReq != null && orderRouteReq.bizType != 0) {
                searchUrlPart += "&biztype=" + orderRouteReq.bizType;
            } else {
                searchUrlPart += "&biztype=";
            }

            switch (orderRouteReq.orderType) {
                case 6:
                    searchUrlPart += "&scene=h5";
                    break;
                case 7:
                    searchUrlPart += "&scene=other";
                    break;
                case 8:
                    searchUrlPart += "&scene=ordercard";
                    break;
                default:
                    break;
            }

            searchUrlPart += "&dispatchid=" + (orderRouteReq.dispatchId == null ? "" : orderRouteReq.dispatchId);

            searchUrlPart += "&dispatchtype=" + (orderRouteReq.dispatchType == null ? "" : orderRouteReq.dispatchType);

            if (searchType == 20001) {
                url_request += searchUrlPart;
                netResponse = NetUtil.doGet(url_request);
            } else {

                // Up to 20 cached locations are used, falling back to the runtime's cached points
                // when none exist. They are sent as the JSON form of a HisTraj, and an empty JSON
                // string still adds an empty trajs field.
                List<DIDILocation> gpsList = DIDILocationManager.getInstance().getLocationCache(20);
                List<GpsPoint> gpsPoints = null;

                if(gpsList == null || gpsList.size() == 0) {//当前map库没有gps和匹配信息,取navi库埋点缓存
                    gpsPoints = com.didi.navi.outer.navigation.NaviRuntime.getCachedGpsPoints();
                }else{
                    gpsPoints = collectGpsPoints(gpsList);
                }

                if (null != gpsPoints && gpsPoints.size() > 0) {
                    Basic.HisTraj hisTraj = buildHisTraj(gpsPoints);
                    if (hisTraj != null) {
                        String pbJsonString = JsonFormat.printToString(hisTraj).trim();
                        searchUrlPart += TextUtils.isEmpty(pbJsonString) ? "&trajs=" : "&trajs=" + pbJsonString;
                    }
                }

                // The whole query string is URL-encoded and posted as the UTF-8 body.
                byte[] tempUrlPart = java.net.URLEncoder.encode(searchUrlPart, "utf-8").getBytes("utf-8");
                Map<String, String> headers = new HashMap<>();
                if (needRetry > 1) {
                    headers.put("DidiMap-Retry", String.valueOf(1));
                }
                netResponse = NetUtil.doPost(url_request, tempUrlPart, headers);
            }

            if (netResponse == null || netResponse.bytResponse == null || netResponse.bytResponse.length == 0) {
                HWLog.i("nv", "get route return null");
                return null;
            }
        } else {

            // In the protobuf path, type 4 and type 5 for order types 3 or 4 return null without
            // sending.
            if (searchType == 4) {
                return null;
            }

            if (searchType == 5 && (orderRouteReq.orderType == 3 ||
                    orderRouteReq.orderType == 4)) {
                return null;
            }

            // lastRequestTime is updated before the throttle check. For example, a type 5 request
            // 12 s after the last type 6 reply is skipped, while one 31 s after is sent. A gap
            // under one second gives diffTime 0 and is sent too.
            lastRequestTime = HWSystem.currentTime();
            long diffTime = (lastRequestTime - lastHeatTime) / 1000;
            //保证发热点线路的周期 >= 30秒
            if (searchType == 5 && diffTime > 0 && diffTime <= 30) {
                return null;
            }

            com.didi.navi.outer.navigation.NaviRuntime.setOrderId(orderRouteReq.orderId);
            naviState.setOrderId(orderRouteReq.orderId);
            TrafficLog.setDriverId(orderRouteReq.driverId);


            OrderRouteApi.DriverOrderRouteReq.Builder builder = OrderRouteApi.DriverOrderRouteReq.newBuilder();
            builder.setReqFrom(MapConstant.IS_DRIVER
                    ? 1 : 2);
            builder.setSourceType(OrderRouteApi.SourceType.forNumber(orderRouteReq.sourceType.ordinal()));
            builder.setOrderId(orderRouteReq != null && orderRouteReq.orderId != null ? orderRouteReq.orderId : "")
                    .setOrderStage(orderRouteReq == null ? 0 : orderRouteReq.orderStage)
                    .setBizType(orderRouteReq == null ? 0 : orderRouteReq.bizType);

            // A request param supplies the start point. Speed and direction are truncated, and
            // accuracy is sent in hundredths, so an accuracy of 12 becomes 1200.
            if (param != null) {
                LatLng p = param.startPoint;
                Basic.DoublePoint.Builder pb = Basic.DoublePoint.newBuilder();
                pb.setLat((float) p.latitude);
                pb.setLng((float) p.longitude);
                float bearing = param.bearing;
                float from = param.speed;
                int accuracy = param.accuracy;

                builder.setStartPoint(pb.build())
                        .setStartPointSpeed((int) from)
                        .setStartPointDirection((int) bearing)
                        .setStartPointAccuracy((int) (accuracy * 100.0));

            } else {

                // Without a request param the start comes from the order param, which must pass
                // isValid. The check after this block requires validity on both paths, because the
                // end point is read from the order param.
                if (!orderRouteReq.isValid()) {
                    HWLog.i("nv", "null param ++ " + orderRouteReq.toString());
                    return null;
                }

                Basic.DoublePoint.Builder pb = Basic.DoublePoint.newBuilder();
                pb.setLat((float) orderRouteReq.startPoint.latitude);
                pb.setLng((float) orderRouteReq.startPoint.longitude);

                builder.setStartPoint(pb.build())
                        .setStartPointSpeed((int) orderRouteReq.startPoint.speed)
                        .setStartPointDirection((int) orderRouteReq.startPoint.direction)
                        .setStartPointAccuracy((int) (orderRouteReq.startPoint.accuracy * 100.0));
            }

            if (!orderRouteReq.isValid()){
                return null;
            }
            Basic.DoublePoint.Builder pb = Basic.DoublePoint.newBuilder();
            pb.setLat((float) orderRouteReq.endPoint.latitude);
            pb.setLng((float) orderRouteReq.endPoint.longitude);
            pb.setName(orderRouteReq.endName);
            pb.setUID(orderRouteReq.endUid);
            pb.setChooseFlag(orderRouteReq.endChooseFlag);
            builder.setEndPoint(pb.build());

            // First mapping: type 3 gives 4, type 2 gives 1, and anything else gives 0 or 2
            // depending on useRouteV2. The next chain then overrides it for 9 (3), 5 (5), 7 (7), 6
            // (6) and 8 (8). For example, type 1 gives 0 until a successful parse clears
            // useRouteV2, and 2 after that.
            if (searchType == 3) {
                eventType = 4;
            } else if (searchType == 2) {
                eventType = 1;
            } else {
                if (useRouteV2) {
                    eventType = 0;
                } else {
                    eventType = 2;
                }
            }

            if (searchType == 9) {
                eventType = 3;
            } else if (searchType == 5) {
                eventType = 5;
            } else if (searchType == 7) {
                String passengerTraceId = "";
                if (orderRouteReq != null && orderRouteReq.psgMultiRouteTraceId != null) {
                    passengerTraceId = orderRouteReq.psgMultiRouteTraceId;
                }
                builder.setPsgMultiRouteTraceId(passengerTraceId);
                // A pending passenger route choice is sent once. ret is 0 when it was selected and
                // 1 when not, and the selection is then cleared from NavState.
                RouteSelection selectRouteInfo = naviState.getRouteSelection();
                if (selectRouteInfo != null && selectRouteInfo.getRouteId() != -1) {
                    OrderRouteApi.DriverSwitchRes.Builder switchRes = OrderRouteApi.DriverSwitchRes.newBuilder();
                    switchRes.setRet(selectRouteInfo.isSelected() ? 0 : 1);
                    switchRes.setRouteId(selectRouteInfo.getRouteId());
                    switchRes.setReason(OrderRouteApi.SwitchReason.PsgSelect);
                    switchRes.setSelectTime(selectRouteInfo.getSelectTime());
                    builder.setSwitchRes(switchRes.build());
                    naviState.setRouteSelection((RouteSelection) null);
                }
                eventType = 7;
            } else if (searchType == 6) {
                eventType = 6;
            } else if (searchType == 8) {
                eventType = 8;
            }

            // lightNavi is 1 only when the navi mode is 0.
            if (naviState.getNaviMode() == 0) {
                builder.setLightNavi(1);
            } else {
                builder.setLightNavi(0);
            }

            builder.setEventType(eventType);
            HWLog.i("navsdk", "calculate event type=" + eventType);

            if (outEventTypes != null) {
                outEventTypes[0] = eventType;
            }

            // A non-numeric lastRouteId throws out of this method, and the caller reports it.
            if (searchType == 2 && param != null) {
                builder.setLastDiDiRouteId(Long.valueOf(param.lastRouteId));
            }

            builder.setTimestamp(HWSystem.currentTime());
            builder.setImei("");
            builder.setPhoneNum("");

            // With fishbone enabled, order types 3 and 4 send the configured value only when the
            // battery-swap switch is also on, and 0 otherwise. All other order types send the
            // configured value. With fishbone off, no field is added.
            if (com.didi.hawiinav.common.utils.ApolloConfig.isFishboneEnabled()) {
                if (orderRouteReq.orderType == 4 || orderRouteReq.orderType == 3) {
                    if (com.didi.hawiinav.common.utils.ApolloConfig.isBatterySwapEnabled()) {
                        searchUrlPart += "&fishbone=" + com.didi.hawiinav.common.utils.ApolloConfig.getFishbone();
                    } else {
                        searchUrlPart += "&fishbone=" + 0;
                    }
                } else {
                    searchUrlPart += "&fishbone=" + com.didi.hawiinav.common.utils.ApolloConfig.getFishbone();
                }
            }

            // Order type 5 is the only heat type. It adds dispatch, phone, biztype, scene, source
            // and trajectory fields to the packed query.
            if (isHeatType(orderRouteReq.orderType)) {
                searchUrlPart += "&dispatchid=" + (orderRouteReq.dispatchId == null ? "" : orderRouteReq.dispatchId);
                searchUrlPart += "&dispatchtype=" + (orderRouteReq.dispatchType == null ? "" : orderRouteReq.dispatchType);
                searchUrlPart += (orderRouteReq != null && !TextUtils.isEmpty(orderRouteReq.phone) ? "&phone=" + orderRouteReq.phone : "&phone=");
                searchUrlPart += orderRouteReq != null && orderRouteReq.bizType != 0 ? "&biztype=" + orderRouteReq.bizType : "&biztype=";
                searchUrlPart += "&scene=heat";
                searchUrlPart += "&source_type=" + orderRouteReq.sourceType.ordinal();
                searchUrlPart += buildTrajsParam();
            }

            HWLog.i("navsdk", "RouteEngineReqPack=" + searchUrlPart);


            // The packed engine request is the query URL plus the accumulated query, URL-encoded
            // and stored as UTF-8 bytes inside the protobuf.
            builder.setNaviType(isHeatType(orderRouteReq.orderType) ? Basic.NaviType.HOT_NAVI : Basic.NaviType.ORDER_NAVI)
                    .setRouteEngineReqPack(ByteString.copyFromUtf8(URLEncoder.encode(MapConstant.DID_ORDER_ROUTE_URL + searchUrlPart, "utf-8")));

            // Order types 3 and 4 are sent as version 6 with a traverId, with null replaced by an
            // empty string. All others are sent as version 5.
            if (orderRouteReq.orderType != 4 && orderRouteReq.orderType != 3) {
                builder.setVersion("5");
            } else {
                builder.setVersion("6")
                        .setTraverId(orderRouteReq.traverId == null || orderRouteReq.traverId == null ? "" : orderRouteReq.traverId);
            }

            // Each OD point field holding -1 is left unset rather than sent.
            if (orderRouteReq.odPoints != null) {
                List<Basic.OdPoint> odPointList = new ArrayList<>();
                for (DriverRouteParamReq.OdPoint odPoint : orderRouteReq.odPoints) {
                    if (odPoint != null) {
                        Basic.OdPoint.Builder odPointBuilder = Basic.OdPoint.newBuilder();
                        Basic.DoublePoint.Builder doublePointBuilder = Basic.DoublePoint.newBuilder();
                        doublePointBuilder.setLat((float) odPoint.point.latitude);
                        doublePointBuilder.setLng((float) odPoint.point.longitude);
                        doublePointBuilder.setName(odPoint.name);
                        doublePointBuilder.setUID(odPoint.uid);
                        doublePointBuilder.setChooseFlag(odPoint.chooseFlag);
                        odPointBuilder.setPoint(doublePointBuilder.build());
                        if (odPoint.orderId != -1) {
                            odPointBuilder.setOrderId(odPoint.orderId);
                        }
                        if (odPoint.odType != -1) {
                            odPointBuilder.setOdType(odPoint.odType);
                        }
                        if (odPoint.pointType != -1) {
                            odPointBuilder.setPointType(odPoint.pointType);
                        }
                        odPointList.add(odPointBuilder.build());
                    }
                }
                builder.addAllOdPoints(odPointList);
            }
            // driverId goes through Long.valueOf, so a missing or non-numeric id throws to the
            // caller.
            builder.setTicket(orderRouteReq.ticket == null ? "" : orderRouteReq.ticket)
                    .setSdkmaptype("didi")
                    .setDidiVersion(orderRouteReq.didiVersion != null ? orderRouteReq.didiVersion : "")
                    .setDriverId(Long.valueOf(orderRouteReq.driverId));
            OrderRouteApi.DriverConfig.Builder driverConfigBuilder = OrderRouteApi.DriverConfig.newBuilder();
            driverConfigBuilder.setAutoStartNavi(orderRouteReq.autoStartNavi);
            // An empty engine name is replaced by "didi-native".
            if (TextUtils.isEmpty(orderRouteReq.defaultNaviEngine)) {
                driverConfigBuilder.setDefaultNaviEngine("didi-native");
            } else {
                driverConfigBuilder.setDefaultNaviEngine(orderRouteReq.defaultNaviEngine);
            }
            builder.setConfig(driverConfigBuilder.build());
            HWLog.i("hw_json", "DefaultNaviEngine=" + driverConfigBuilder.getDefaultNaviEngine());
            // Every source type except Hxz is marked as supporting multiple routes.
            if (orderRouteReq.sourceType != DriverRouteParamReq.DriverSourceType.SourceTypeHxz) {
                builder.setIsSupportMultiRoute(true);
            }
            // The same trajectory as the query path is attached here as a protobuf field instead
            // of JSON.
            List<DIDILocation> gpsList = DIDILocationManager.getInstance().getLocationCache(20);
            List<GpsPoint> gpsPoints = null;
            if (gpsList == null || gpsList.size() == 0) {//当前map库没有gps和匹配信息,取navi库埋点缓存
                gpsPoints = com.didi.navi.outer.navigation.NaviRuntime.getCachedGpsPoints();
            } else {
                gpsPoints = collectGpsPoints(gpsList);
            }
            if (null != gpsPoints && gpsPoints.size() > 0) {
                Basic.HisTraj hisTraj = buildHisTraj(gpsPoints);
                if (hisTraj != null) {
                    builder.setTrajs(hisTraj);
                }
            }

            final OrderRouteApi.DriverOrderRouteReq req2 = builder.build();

            HWLog.i("navsdk", "Request orderRoute doPost " + searchType);

            Map<String, String> headers = new HashMap<>();
            if (needRetry > 1) {
                headers.put("DidiMap-Retry", String.valueOf(1));
            }

            netResponse = NetUtil.doPost(com.didi.navi.outer.navigation.NaviRuntime.buildUrl(MapConstant.API_ORDER_ROUTE_URL),
                    req2.toByteArray(), headers);

            if (netResponse == null || netResponse.bytResponse == null || netResponse.bytResponse.length == 0) {
                return null;
            }

            // Only a type 6 request that got a non-empty reply restarts the 30 s window for type
            // 5.
            if (searchType == 6) {
                lastHeatTime = HWSystem.currentTime();
            }
        }

        // Without a current downloader, a received reply is still dropped and null returned.
        com.didi.navi.outer.json.RouteDownloader route1 = getRoute();
        if (route1 == null) {
            return null;
        }

        // Order types other than 5, 6 and 7 are parsed and can carry a server error code. Those
        // three types get the raw bytes with a default error code.
        if (orderRouteReq.orderType != 5 && orderRouteReq.orderType != 6 &&
                orderRouteReq.orderType != 7) {
            route1.setResponse(netResponse.bytResponse);
            return parseRouteResponse(netResponse.bytResponse);
        }

        route1.setResponse(netResponse.bytResponse);
        com.didi.navi.outer.json.RouteResponseData response2 = new com.didi.navi.outer.json.RouteResponseData();
        response2.data = netResponse.bytResponse;
        response2.charset = "utf-8";
        return response2;
    }

    /**
     * Always starts with "&trajs=". The JSON of the trajectory is appended only when points exist
     * and the JSON string is not empty.
     */
    private String buildTrajsParam() {
        String trajs = "&trajs=";
        List<DIDILocation> gpsList = DIDILocationManager.getInstance().getLocationCache(20);
        List<GpsPoint> gpsPoints = null;
        if (gpsList == null || gpsList.size() == 0) {//当前map库没有gps和匹配信息,取navi库埋点缓存
            gpsPoints = com.didi.navi.outer.navigation.NaviRuntime.getCachedGpsPoints();
        } else {
            gpsPoints = collectGpsPoints(gpsList);
        }
        if (gpsPoints != null && gpsPoints.size() > 0) {
            Basic.HisTraj hisTraj = buildHisTraj(gpsPoints);
            if (hisTraj != null) {
                String pbJsonString = JsonFormat.printToString(hisTraj).trim();
                if (!TextUtils.isEmpty(pbJsonString)) {
                    trajs += pbJsonString;
                }
            }
        }

        return trajs;
    }

    /**
     * Encodes the points as a HisTraj, or returns null for an empty list or a null first point.
     * The base point is the first point scaled by 100000 (in both float and double fields). Each
     * later point adds an int delta to the previous one scaled by 10000000. For example,
     * longitudes 116.40000 then 116.40012 give a dlng of 1200.
     */
    private Basic.HisTraj buildHisTraj(List<GpsPoint> gpsPoints) {
        if (null != gpsPoints && gpsPoints.size() > 0) {
            GpsPoint base = gpsPoints.get(0);
            if (base == null) {
                return null;
            }
            final Basic.DoublePoint.Builder baseBuilder = Basic.DoublePoint.newBuilder();
            if (baseBuilder == null) {
                return null;
            }
            baseBuilder.setLat((float) (base.getLatitude() * 100000.0))
                    .setLng((float) (base.getLongitude() * 100000.0))
                    .setDlng(base.getLongitude() * 100000.0)
                    .setDlat(base.getLatitude() * 100000.0);

            List<Long> hisTimeStamp = new ArrayList<>();
            List<Integer> hisDirection = new ArrayList<>();
            List<Integer> hisSpeed = new ArrayList<>();
            List<Float> hisAccuracy = new ArrayList<>();
            List<String> flpExtList = new ArrayList<>();
            List<Integer> satellitesNumList = new ArrayList<>();
            List<Integer> trajDlatList = new ArrayList<>();
            List<Integer> trajDlngList = new ArrayList<>();

            for (int i = 0; i < gpsPoints.size(); i++) {
                Object object = gpsPoints.get(i);
                if (object == null || !(object instanceof GpsPoint)) {
                    continue;
                }

                GpsPoint gpspoint = (GpsPoint) object;

                hisTimeStamp.add(gpspoint.getTimestamp());
                hisDirection.add((int) gpspoint.direction);
                hisSpeed.add((int) (gpspoint.getSpeed()));
                hisAccuracy.add(gpspoint.getAccuracy());
                flpExtList.add(gpspoint.flpStrategy);
                satellitesNumList.add(gpspoint.satelliteNum);
                // A delta is made only when both neighbours are present, so the delta lists hold
                // one entry fewer than the per-point lists, and fewer still when points are null.
                if (i > 0 && gpsPoints.get(i) != null && gpsPoints.get(i - 1) != null) {
                    double diffLng = (gpsPoints.get(i).getLongitude() - gpsPoints.get(i - 1).getLongitude()) * 100000.0 * 100.0;
                    double diffLatE5 = (gpsPoints.get(i).getLatitude() - gpsPoints.get(i - 1).getLatitude()) * 100000.0 * 100.0;
                    trajDlatList.add((int) (diffLatE5));
                    trajDlngList.add((int) (diffLng));
                }
            }

            Basic.DiffGeoPoints.Builder diffPoints = Basic.DiffGeoPoints.newBuilder();
            diffPoints.setBase(baseBuilder.build());
            diffPoints.addAllDlats(trajDlatList);
            diffPoints.addAllDlngs(trajDlngList);

            Basic.HisTraj.Builder hisTrajBuilder = Basic.HisTraj.newBuilder();
            hisTrajBuilder.setHistoryTraj(diffPoints.build());
            hisTrajBuilder.addAllHisTimestamp(hisTimeStamp);
            hisTrajBuilder.addAllHisDirection(hisDirection);
            hisTrajBuilder.addAllHisSpeed(hisSpeed);
            hisTrajBuilder.addAllHisAccuracy(hisAccuracy);
            hisTrajBuilder.addAllFlpExt(flpExtList);
            hisTrajBuilder.addAllSatellitesNum(satellitesNumList);
            Basic.HisTraj hisTraj = hisTrajBuilder.build();
            return hisTraj;
        }
        return null;
    }

    /**
     * 解析算路返回的路况数据
     */
    private com.didi.navi.outer.json.RouteResponseData parseRouteResponse(final byte[] content) {
        if (content == null || content.length == 0) {
            return null;
        }

        OrderRouteApi.DriverOrderRouteRes driverOrderRouteRes=null;
        try{
            driverOrderRouteRes=OrderRouteApi.DriverOrderRouteRes.parseFrom(content);
        } catch (Exception e) {
            return null;
        }


        final com.didi.navi.outer.json.RouteResponseData response = new com.didi.navi.outer.json.RouteResponseData();

        if (driverOrderRouteRes != null && driverOrderRouteRes.getRet() != 0) {
            response.errCode = driverOrderRouteRes.getRet();

            if (driverOrderRouteRes.getRet() == 30009 || driverOrderRouteRes.getRet() == 31010 || driverOrderRouteRes.getRet() == 31012) {

                response.data = content;
                response.charset = "UTF-8";
                response.mandatory = driverOrderRouteRes.getMandatory();
                HWLog.i("nv", "parse 30009 navi data mandatory ++++ " + driverOrderRouteRes.getMandatory() + "++++" + response.mandatory);
            }

            return response;
        }

        // Every ret 0 reply switches later default searches to event type 2.
        this.useRouteV2 = false;

        // The data and the mandatory flag are filled only when the reply carries an engine result
        // pack. Otherwise the response comes back empty with error code 0.
        if (driverOrderRouteRes != null && driverOrderRouteRes.getRouteEngineResPack() != null) {
            response.data = content;
            response.charset = "UTF-8";
            response.mandatory = driverOrderRouteRes.getMandatory();
            HWLog.i("nv", "parse navi data mandatory ++++ " + driverOrderRouteRes.getMandatory() + "++++" + response.mandatory);
            response.errCode = driverOrderRouteRes.getRet();
        }

        return response;
    }

    /**
     * Returns the value just stored. searchWithRetry reads it to stop retrying once navigation has
     * started.
     */
    public boolean setNavigating(final boolean status) {
        return navigating = status;
    }

    public boolean isNavigating() {
        return navigating;
    }

    /**
     * Parses bytes that already exist as if they were a route reply, with type 0 and no param, and
     * builds the same RouteResult as searchRoute. It reports no statistics. Parser exceptions are
     * printed and give null.
     */
    public RouteResult searchByBytes(final byte[] content) {
        final com.didi.navi.outer.json.RouteResponseData result = new com.didi.navi.outer.json.RouteResponseData();
        result.data = content;
        result.charset = "utf-8";

        if (result.data == null || result.data.length == 0) {
            return null;
        }

        SearchResult sr = null;
        try {
            sr = RouteParser.parse(
                    0, null, result, 0, navWrapper);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (sr == null) {
            return null;
        }

        sr.responseData = result;

        final RouteResponse routeResponse = (RouteResponse) sr.data;

        final RouteResult result2 = new RouteResult();
        result2.response = sr.responseData;


        if (sr != null) {
            result2.errorMsg = sr.errMsg;
        }
        result2.errCode = sr.errCode;

        if (routeResponse == null) {
            return result2;
        }

        try {
            if (routeResponse.status == 7) {
                final RouteResult ret = result2;
                ret.segments = new ArrayList<>(0);
                return ret;
            }

            if (routeResponse.status != 2) {
                return result2;
            }

            if (routeResponse.routes == null) {
                return result2;
            }

            final int segCount = routeResponse.routes.size();
            // Unlike searchRoute, status 2 with zero routes gives an empty segment list here
            // rather than none.
            final ArrayList<RouteSegment> segments = new ArrayList<>(
                    segCount);

            for (int i = 0; i < segCount; i++) {
                final com.didi.hawiinav.route.data.NavRoute pSeg =
                        routeResponse.routes.get(i);
                if (pSeg != null) {
                    segments.add(new RouteSegment(pSeg));
                }
            }
            result2.segments = segments;
        } catch (final Exception e) {

            if (TextUtils.isEmpty(result2.errorMsg)) {
                throw e;
            } else {
                com.didi.util.ExceptionReporter.report(e);
            }

        }

        return result2;
    }

    /**
     * Requests again the route with the given id using a TailSearchParam built from its own start
     * and end, the stored search flags and the given tail. It sends type 24 through
     * searchInternal. Exceptions from the search are dropped and give null, as do status 7,
     * statuses other than 2 and 6, and empty route lists. When the parser produced no
     * RouteResponse, the caller gets codes only.
     */
    public RouteResult searchRouteFromRoute(final com.didi.hawiinav.route.data.NavRoute route,
                                            final com.didi.navi.outer.navigation.RouteTail tail) {

        if (route == null || com.didi.hawaii.utils.StringUtil.isEmpty(route.getRouteId())) {
            return null;
        }

        final TailSearchParam param = new TailSearchParam(
                route.getStartPoi(), route.getEndPoi(),
                searchMode, isHot, naviFlag, 0, "", 0, "",
                route.getRouteId(), 0, true, null, routeSource, tail);
        param.viaPoints.clear();

        SearchResult sr = null;

        try {
            sr = searchInternal(24, param);
        } catch (Exception e) {
        }

        if (sr == null) {
            return null;
        }
        final RouteResponse routeResponse = (RouteResponse) sr.data;

        final RouteResult result = new RouteResult();

        if (sr != null) {
            result.errorMsg = sr.errMsg;
            result.errCode = sr.errCode;
        }

        if (routeResponse == null) {
            return result;
        }

        try {
            if (routeResponse.status == 7) {
                return null;
            }

            if (!(routeResponse.status == 2 || routeResponse.status == 6)) {
                return null;
            }

            if (routeResponse.routes == null ||
                    routeResponse.routes.size() <= 0) {
                return null;
            }

            final int segCount = routeResponse.routes.size();
            final ArrayList<RouteSegment> segments = new ArrayList<>(segCount);

            for (int i = 0; i < routeResponse.routes.size(); i++) {
                com.didi.hawiinav.route.data.NavRoute pSeg = routeResponse.routes.get(i);
                if (pSeg != null) {
                    segments.add(new RouteSegment(pSeg));
                }
            }
            result.segments = segments;
        } catch (final Exception e) {
            com.didi.util.ExceptionReporter.report(e);
            return null;
        }

        return result;
    }

    /**
     * When the config switch is on, the bytes are written under binary log tag 1, with the event
     * type encoded by ByteUtils in the first 4 bytes.
     */
    private static void logTrafficData(byte[] bytes, int localEventType) {
        if (com.didi.hawiinav.common.utils.ApolloConfig.isRouteDataLogEnabled()) {
            if (null != bytes) {
                byte[] out = new byte[bytes.length + 4];
                System.arraycopy(com.didi.map.common.utils.ByteUtils.intToBytes(localEventType), 0, out, 0, 4);
                System.arraycopy(bytes, 0, out, 4, bytes.length);
                HWLog.writeBinary((byte) 1, out);
            }
        }
    }

    /**
     * Writes the raw bytes under binary log tag 3 when that config switch is on.
     */
    private static void logNaviData(byte[] bytes) {
        if (com.didi.hawiinav.common.utils.ApolloConfig.isNaviDataLogEnabled()) {
            HWLog.writeBinary((byte) 3, bytes);
        }
    }

    /**
     * True only for 5. Every caller in this class passes an order type.
     */
    private boolean isHeatType(int bizType) {
        return 5 == bizType;
    }
}
