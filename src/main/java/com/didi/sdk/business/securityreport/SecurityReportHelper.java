/*
 * Static facade over SecurityAdapter. initialize registers a callback that supplies the user's
 * phone, uid and ticket, then starts the adapter. Each order report method pairs one fixed event
 * name with the caller's message. flush, reportEvent, reportTouchEvent and getToken pass their
 * argument through unchanged. Only initialize catches exceptions; every other method lets an
 * adapter exception reach its caller.
 */
package com.didi.sdk.business.securityreport;

import android.app.Application;
import android.view.MotionEvent;

import com.didi.sdk.business.api.BusinessLogger;
import com.didi.sdk.business.api.UserInfoManager;
import com.didi.security.wireless.adapter.SecurityAdapter;
import com.didi.security.wireless.adapter.SecurityInitCallback;

public class SecurityReportHelper {

    private static final String LOG_TAG = "SecurityReportHelper -> ";

    /**
     * Event names used as the first argument to SecurityAdapter.report; each report method below
     * uses exactly one of them.
     */
    private static final String GRAB_ORDER_JOIN_EVENT = "event_grab_order_join";
    private static final String GRAB_ORDER_EVENT = "event_grab_order";
    private static final String REFUSE_ORDER_EVENT = "event_refuse_order";
    private static final String SPEED_ORDER_EVENT = "event_speed_order";
    private static final String START_CHARGE_EVENT = "event_start_charge";
    private static final String STOP_CHARGE_EVENT = "event_stop_charge";

    public static void initialize(Application app) {
        try {
            // The callback reads UserInfoManager on every call instead of caching, so the adapter
            // always gets the values current at the moment it asks.
            SecurityAdapter.initialize(app, new SecurityInitCallback() {

                @Override
                public String getPhone() {
                    return UserInfoManager.getInstance().getPhone();
                }

                @Override
                public String getUid() {
                    return UserInfoManager.getInstance().getUid();
                }

                @Override
                public String getTicket() {
                    return UserInfoManager.getInstance().getTicket();
                }

                @Override
                public void onInit(int i) {

                }
            });
            // Runs only after initialize succeeds; if initialize throws, control jumps to the
            // catch and start is skipped.
            SecurityAdapter.start();
        } catch (Exception e) {
            // Logging and swallowing the failure lets the app keep running without the security
            // SDK.
            BusinessLogger.getInstance().error(LOG_TAG, "Initialize security SDK error", e);
        }
    }

    public static void reportGrabOrderJoin(String msg) {
        SecurityAdapter.report(GRAB_ORDER_JOIN_EVENT, msg);
    }

    public static void reportGrabOrder(String msg) {
        SecurityAdapter.report(GRAB_ORDER_EVENT, msg);
    }

    public static void reportRefuseOrder(String msg) {
        SecurityAdapter.report(REFUSE_ORDER_EVENT, msg);
    }

    public static void reportSpeedOrder(String msg) {
        SecurityAdapter.report(SPEED_ORDER_EVENT, msg);
    }

    public static void reportStartCharge(String msg) {
        SecurityAdapter.report(START_CHARGE_EVENT, msg);
    }

    public static void reportStopCharge(String msg) {
        SecurityAdapter.report(STOP_CHARGE_EVENT, msg);
    }

    public static void flush() {
        SecurityAdapter.flush();
    }

    public static void reportEvent(String event) {
        SecurityAdapter.reportEvent(event);
    }

    public static void reportTouchEvent(MotionEvent ev) {
        SecurityAdapter.reportTouchEvent(ev);
    }

    /**
     * Returns exactly what the adapter gives for this event name, with no null check or caching
     * here.
     */
    public static String getToken(String event) {
        return SecurityAdapter.getToken(event);
    }
}
