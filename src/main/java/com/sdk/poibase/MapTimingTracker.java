/*
 * Collects first-occurrence timestamps and values for the map start-up path in one string-keyed
 * map shared behind synchronized methods of a singleton. Each record or mark method writes its
 * keys only when its guard key is still absent, so the first value wins. report fills ten missing
 * timing keys with -1 and sends the whole map as one analytics event. That happens once until
 * reset. recordAnnotationUpdate calls report itself, so whatever has been recorded by then is what
 * gets sent.
 */
package com.sdk.poibase;

import com.didichuxing.omega.sdk.Omega;
import com.didichuxing.omega.sdk.common.record.Event;

import java.util.HashMap;
import java.util.Map;

/**
 * 追踪地图各点打点数据
 */
public class MapTimingTracker {

    private static MapTimingTracker instance;
    /**
     * Values mix types: Long for clock times, String for the launch type, Integer for vendor,
     * product and error codes and for the -1 placeholders, and Double for coordinates.
     */
    private Map<String, Object> timestamps;
    /**
     * Set by the first report and cleared only by reset.
     */
    private boolean reported;

    public static final String splashStartTime              = "splash_start_time";
    public static final String appLaunchType                = "app_launch_type";
    /**
     * These two are values passed to markAppLaunch, not map keys.
     */
    public static final String hot                          = "hot";
    public static final String cold                         = "cold";
    public static final String mainactivityOnstartTime      = "mainactivity_onstart_time";//主页面onStart时间
    public static final String mainactivityCreateTime       = "mainactivity_create_time";//主页面onCreate时间
    public static final String mapfragmentCreateTime        = "mapfragment_create_time";//MapFragment onCreate时间
    public static final String appLaunchTime                = "app_launch_time";//启动时间
    public static final String mapCreateTime                = "map_create_time";//地图内调用map创建时间
    public static final String mapInitializeTime            = "map_initialize_time";//地图内调用map的initialize接口时间
    /**
     * Has no dedicated setter here; it reaches the map through recordTime or as the -1 default in
     * report.
     */
    public static final String internalMapInitializedTime   = "internal_map_initialized_time"; //内部地图通知地图初始化完成时间
    public static final String mapShowTime                  = "map_show_time";//地图内调用map的showMap接口时间
    public static final String mapVendor                    = "map_vendor";//被使用的地图厂商
    public static final String mapviewAdjustCount           = "mapview_adjust_count";//mapview调整次数
    public static final String mapviewAdjustEndTime         = "mapview_adjust_end_time";//mapview调整结束时间
    public static final String locFirstShowLat              = "loc_first_show_lat";//首定坐标点
    public static final String locFirstShowLng              = "loc_first_show_lng";//首定坐标点
    public static final String locFirstShowTime             = "loc_first_show_time";//首定成功时间
    public static final String locStartTime                 = "loc_start_time";//首定开始时间
    public static final String locFirstErrCode              = "loc_first_err_code";//首次定位失败的错误码
    public static final String locFirstErrTime              = "loc_first_err_time";//首次定位失败的时间
    public static final String locFirstCallbackTime         = "loc_first_callback_time";//首次定位回调打点
    public static final String pinRequestLat                = "pin_request_lat";//司乘码拉取时请求点
    public static final String pinRequestLng                = "pin_request_lng";
    public static final String pinRequestTime               = "pin_request_time";
    public static final String pinResponseLat               = "pin_response_lat"; //司乘码拉取返回码
    public static final String pinResponseLng               = "pin_response_lng";
    public static final String pinResponseTime              = "pin_response_time";
    public static final String pinResponseState             = "pin_response_state";
    public static final String pinResultLat1                = "pin_result_lat1";//司乘码拉取结果
    public static final String pinResultLng1                = "pin_result_lng1";
    public static final String pinResultLat2                = "pin_result_lat2";//司乘码拉取结果
    public static final String pinResultLng2                = "pin_result_lng2";
    public static final String pinResultLat3                = "pin_result_lat3";//司乘码拉取结果
    public static final String pinResultLng3                = "pin_result_lng3";
    public static final String annotationUpdateLat          = "annotation_update_lat";//添加点位时传入的点位
    public static final String annotationUpdateLng          = "annotation_update_lng";
    public static final String annotationUpdateTime         = "annotation_update_time";//添加点位时间
    public static final String productid                    = "productid";//产品线
    public static final String addProductidTime             = "add_productid_time";//产品线时间
    public static final String locationpoiRequestTime       = "locationpoi_request_time";//请求反查时间
    public static final String locationpoiResponseTime      = "locationpoi_response_time"; //反查回调时间
    public static final String locationpoiResponseCode      = "locationpoi_response_code"; //反查回调错误码
    public static final String bubbleEtaShowTime            = "bubble_eta_show_time"; //气泡显示eta时间
    public static final String bubbleShowTime               = "bubble_show_time"; //气泡显示名字的时间
    public static final String bubbleEtaShowContent         = "bubble_eta_show_content"; //气泡显示eta内容

    private MapTimingTracker() {
        timestamps = new HashMap<>();
    }

    /**
     * The whole accessor is synchronized, so concurrent first calls still create only one
     * instance.
     */
    public static synchronized MapTimingTracker getInstance() {
        if (instance == null) {
            instance = new MapTimingTracker();
        }
        return instance;
    }

    /**
     * 记录指定key的时间点，仅首次记录生效
     */
    public synchronized void recordTime(String key) {
        long time = System.currentTimeMillis();
        // Logs on every call, even when the key already exists, so the log can show later times
        // that the map ignores.
        MapLog.logInfo("Track", "%s=%s", key, time);
        // First write wins; a repeated key keeps its original time.
        if (!timestamps.containsKey(key)) {
            timestamps.put(key, time);
        }
    }

    public synchronized void ensureState() {
        if (timestamps == null) {
            return;
        }
    }

    public synchronized void markAppLaunch(String applaunchType) {
        // The launch type and launch time are written together under one guard; a later call with
        // "cold" after "hot" changes neither.
        if (timestamps.get(appLaunchType) == null) {
            timestamps.put(appLaunchType, applaunchType);  //热启和冷启的区分
            timestamps.put(appLaunchTime, System.currentTimeMillis());  //启动时间
        }
    }

    public synchronized void markMapCreate() {
        if (timestamps.get(mapCreateTime) == null) {
            timestamps.put(mapCreateTime, System.currentTimeMillis());
        }
    }

    public synchronized void markMapInitialize() {
        if (timestamps.get(mapInitializeTime) == null) {
            timestamps.put(mapInitializeTime, System.currentTimeMillis());
        }
    }

    public synchronized void markMapShow() {
        if (timestamps.get(mapShowTime) == null) {
            timestamps.put(mapShowTime, System.currentTimeMillis());
        }
    }

    public synchronized void recordMapVendor(int vendor) {
        if (timestamps.get(mapVendor) == null) {
            timestamps.put(mapVendor, vendor);
        }
    }

    public synchronized void recordLocFirstShow(double lng, double lat) {
        // Only the longitude key is checked, but all three keys are written together, so they stay
        // consistent.
        if (timestamps.get(locFirstShowLng) == null) {
            timestamps.put(locFirstShowLng, lng);
            timestamps.put(locFirstShowLat, lat);
            timestamps.put(locFirstShowTime, System.currentTimeMillis());
        }
    }

    /**
     * The time comes from the caller rather than the clock, unlike recordLocFirstShow.
     */
    public synchronized void recordPinRequest(double lng, double lat, long time) {
        if (timestamps.get(pinRequestLng) == null) {
            timestamps.put(pinRequestLng, lng);
            timestamps.put(pinRequestLat, lat);
            timestamps.put(pinRequestTime, time);
        }
    }

    public synchronized void recordPinResponse(double lng, double lat, int state, long time) {
        if (timestamps.get(pinResponseLng) == null) {
            timestamps.put(pinResponseLng, lng);
            timestamps.put(pinResponseLat, lat);
            timestamps.put(pinResponseState, state);
            timestamps.put(pinResponseTime, time);
        }
    }

    public synchronized void recordPinResult1(double lng, double lat) {
        // These result methods guard on the latitude key instead. The three result slots are
        // independent, so each keeps its own first point.
        if (timestamps.get(pinResultLat1) == null) {
            timestamps.put(pinResultLat1, lat);
            timestamps.put(pinResultLng1, lng);
        }
    }

    public synchronized void recordPinResult2(double lng, double lat) {
        if (timestamps.get(pinResultLat2) == null) {
            timestamps.put(pinResultLat2, lat);
            timestamps.put(pinResultLng2, lng);
        }
    }

    public synchronized void recordPinResult3(double lng, double lat) {
        if (timestamps.get(pinResultLat3) == null) {
            timestamps.put(pinResultLat3, lat);
            timestamps.put(pinResultLng3, lng);
        }
    }

    public synchronized void recordAnnotationUpdate(double lng, double lat, long time) {
        if (timestamps.get(annotationUpdateLng) == null) {
            timestamps.put(annotationUpdateLng, lng);
            timestamps.put(annotationUpdateLat, lat);
            timestamps.put(annotationUpdateTime, time);
        }
        // Runs on every call, even when the update itself was ignored. Because report fills
        // defaults, the first annotation update freezes any still-missing timings at -1.
        report(); //触发一次打点
    }

    public synchronized void recordProductId(int productId) {
        // Same keys as productid and addProductidTime; the class prefix changes nothing.
        if (timestamps.get(MapTimingTracker.productid) == null) {
            timestamps.put(MapTimingTracker.productid, productId);
            timestamps.put(MapTimingTracker.addProductidTime, System.currentTimeMillis());
        }
    }

    public synchronized void recordLocFirstErr(int error) {
        if (timestamps.get(locFirstErrCode) == null) {
            timestamps.put(locFirstErrCode, error);
            timestamps.put(locFirstErrTime, System.currentTimeMillis());
        }
    }

    /**
     * The matching request time has no setter here and is only written through recordTime.
     */
    public synchronized void recordLocationPoiResponse(int errCode) {
        if (timestamps.get(locationpoiResponseCode) == null) {
            timestamps.put(locationpoiResponseCode, errCode);
            timestamps.put(locationpoiResponseTime, System.currentTimeMillis());
        }
    }

    public synchronized void reset() {
        // Clearing both the map and the flag lets every first-value guard and the single report
        // fire again.
        timestamps.clear();
        reported = false;
    }

    /**
     * Defaults cover only these ten timing keys; coordinate, code, vendor and launch keys stay
     * absent if never recorded. The defaults are written even after reporting, and because get no
     * longer returns null, a later markMapShow keeps -1 until reset.
     */
    public synchronized void report() {
        if (timestamps.get(mapCreateTime) == null) {
            timestamps.put(mapCreateTime, -1);
        }
        if (timestamps.get(mapInitializeTime) == null) {
            timestamps.put(mapInitializeTime, -1);
        }
        if (timestamps.get(locFirstShowTime) == null) {
            timestamps.put(locFirstShowTime, -1);
        }
        if (timestamps.get(mapShowTime) == null) {
            timestamps.put(mapShowTime, -1);
        }
        if (timestamps.get(pinRequestTime) == null) {
            timestamps.put(pinRequestTime, -1);
        }
        if (timestamps.get(pinResponseTime) == null) {
            timestamps.put(pinResponseTime, -1);
        }
        if (timestamps.get(annotationUpdateTime) == null) {
            timestamps.put(annotationUpdateTime, -1);
        }
        if (timestamps.get(addProductidTime) == null) {
            timestamps.put(addProductidTime, -1);
        }
        if (timestamps.get(locFirstErrTime) == null) {
            timestamps.put(locFirstErrTime, -1);
        }
        if (timestamps.get(internalMapInitializedTime) == null) {
            timestamps.put(internalMapInitializedTime, -1);
        }

        // Sent once per reset; repeat calls only refill defaults.
        if (!reported) {
            Event event = Omega.newEvent("map_element_show_time");
            // The event receives every entry, including the -1 placeholders.
            event.putAllAttrs(timestamps);
            event.putNetType();
            Omega.trackEvent(event);
            reported = true;
        }
    }

}
