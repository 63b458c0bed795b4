/*
 * Static helpers that report assistant analytics events through TrackEvent. Each builds one event
 * with a fixed name from its arguments and reports it at once. Location arguments go through
 * formatLocation, which turns a null LatLng into an empty string rather than failing.
 * trackAssistantClose alone also writes a log line before reporting. No state is shared between
 * calls.
 */
package com.didi.nav.sdk.common.assistant;

import com.didi.map.outer.model.LatLng;
import com.didi.nav.sdk.common.utils.NavLog;
import com.didi.nav.sdk.common.utils.TrackEvent;

/**
 * 添加埋点的统一管理
 */
public class AssistantTracker {

    /**
     * Log tag used only by trackAssistantClose for its session id and close type line.
     */
    private static final String LOG_MODULE = "voas_AssistantOmega";

    /**
     * 领航小助手气泡展示
     */
    public static void trackAssistantPopupShow(LatLng latlng, String driverId) {
        TrackEvent.create("driver_navi_hmi_didi_assistant_popup_sw")
                .add("location", formatLocation(latlng))
                .add("driver_id", driverId)
                .report();
    }

    /**
     * 领航小助手气泡点击
     */
    public static void trackAssistantPopupClick(LatLng latlng, String driverId) {
        TrackEvent.create("driver_navi_hmi_didi_assistant_popup_ck")
                .add("location", formatLocation(latlng))
                .add("driver_id", driverId)
                .report();
    }

    /**
     * 领航小助手气泡关闭按钮
     */
    public static void trackAssistantPopupClose(LatLng latlng, String driverId) {
        TrackEvent.create("driver_navi_hmi_didi_assistant_popup_close")
                .add("location", formatLocation(latlng))
                .add("driver_id", driverId)
                .report();
    }

    /**
     * 领航小助手引导语展示
     */
    public static void trackGuideShow(LatLng latlng, String driverId, String sound) {
        // The sound argument is reported under the "text" key.
        TrackEvent.create("driver_navi_hmi_didi_assistant_guide_sw")
                .add("location", formatLocation(latlng))
                .add("driver_id", driverId)
                .add("text", sound)
                .report();
    }

    /**
     * 领航小助手引导语点击
     */
    public static void trackGuideClick(LatLng latlng, String driverId, String sound) {
        TrackEvent.create("driver_navi_hmi_didi_assistant_guide_ck")
                .add("location", formatLocation(latlng))
                .add("driver_id", driverId)
                .add("text", sound)
                .report();
    }

    /**
     * 领航小助手展示
     */
    public static void trackAssistantShow(LatLng latlng, String driverId, String pageId) {
        // pageId is reported under the "pageid" key, which trackAssistantActive also uses.
        TrackEvent.create("driver_navi_hmi_didi_assistant_sw")
                .add("location", formatLocation(latlng))
                .add("driver_id", driverId)
                .add("pageid", pageId)
                .report();
    }

    public static final String TYPE_FIRST = "1";
    public static final String TYPE_SECOND = "2";

    /**
     * 领航小助手激活
     */
    public static void trackAssistantActive(LatLng latlng, String driverId, String pageId, String type,
                                            String sessionId) {
        // The type argument goes out under the "method" key. trackAssistantClose uses that same
        // key for its close type.
        TrackEvent.create("driver_navi_hmi_didi_assistant_active")
                .add("location", formatLocation(latlng))
                .add("driver_id", driverId)
                .add("pageid", pageId)
                .add("method", type)
                .add("session_id", sessionId)
                .report();
    }

    /**
     * 领航小助手激活后，每次点击操作
     */
    public static void trackAssistantAction(String sessionId, String actionId, String actionResult) {
        // Carries no location or driver id. Only the session id links each action to the
        // activation event that reported the same session id.
        TrackEvent.create("driver_navi_hmi_didi_assistant_action")
                .add("session_id", sessionId)
                .add("action_id", actionId)
                .add("action_result", actionResult)
                .report();
    }

    /**
     * 领航小助手关闭
     */
    public static void trackAssistantClose(String sessionId, int closeType) {
        // The log line is written before the event, so it appears even if reporting does not go
        // through.
        NavLog.log(LOG_MODULE, "acmeAssistantCloseReport:session_id:" + sessionId + ", method:" + closeType);
        // closeType is converted with String.valueOf, so a close type of 3 is sent as "3".
        TrackEvent.create("driver_navi_hmi_didi_assistant_close")
                .add("session_id", sessionId)
                .add("method", String.valueOf(closeType))
                .report();
    }

    /**
     * 领航小助手引导（guidenon）展示
     */
    public static void trackGuideNonShow(String driverId) {
        // Carries only the driver id, with no location field.
        TrackEvent.create("driver_navi_hmi_didi_assistant_guidenon_sw")
                .add("driver_id", driverId)
                .report();
    }

    /**
     * 领航小助手引导（guidenon）点击
     */
    public static void trackGuideNonClick(String driverId) {
        TrackEvent.create("driver_navi_hmi_didi_assistant_guidenon_ck")
                .add("driver_id", driverId)
                .report();
    }


    private static String formatLocation(LatLng latLng) {
        // Longitude comes first: latitude 39.9 and longitude 116.3 give "116.3,39.9".
        return latLng == null ? "" : (latLng.longitude + "," + latLng.latitude);
    }
}
