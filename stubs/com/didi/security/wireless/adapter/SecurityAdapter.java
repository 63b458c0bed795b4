package com.didi.security.wireless.adapter;

import android.app.Application;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the security SDK: records each reported event ("name:message", or the bare event)
 * so a run can read them back with {@link #getReported()}; sends nothing. Its token is the
 * signed-in uid and ticket read through the init callback.
 */
public final class SecurityAdapter {

    private static final List<String> REPORTED = Collections.synchronizedList(new ArrayList<>());
    private static volatile SecurityInitCallback callback;
    private static volatile boolean started;

    private SecurityAdapter() {
    }

    public static void initialize(Application app, SecurityInitCallback initCallback) {
        callback = initCallback;
        initCallback.onInit(0);
    }

    public static void start() {
        started = callback != null;
    }

    public static boolean isStarted() {
        return started;
    }

    public static SecurityInitCallback getCallback() {
        return callback;
    }

    public static void report(String event, String msg) {
        REPORTED.add(event + ":" + msg);
    }

    public static void reportEvent(String event) {
        REPORTED.add(event);
    }

    public static void reportTouchEvent(MotionEvent ev) {
        REPORTED.add("touch:" + ev.getActionMasked());
    }

    public static void flush() {
        REPORTED.add("flush");
    }

    public static String getToken(String event) {
        SecurityInitCallback c = callback;
        return c == null ? "" : event + "|" + c.getUid() + "|" + c.getTicket();
    }

    public static List<String> getReported() {
        synchronized (REPORTED) {
            return new ArrayList<>(REPORTED);
        }
    }

    public static void clearReported() {
        REPORTED.clear();
    }
}
