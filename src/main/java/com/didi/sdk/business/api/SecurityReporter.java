package com.didi.sdk.business.api;

import android.app.Application;
import android.view.MotionEvent;

/** Reports the driver's order actions to the security SDK; found through the service loader. */
public interface SecurityReporter {

    /** Hands raw events to the security SDK. */
    interface EventHandler {
        void flush();

        void reportEvent(String event);

        void reportTouchEvent(MotionEvent ev);
    }

    void initialize(Application app);

    void reportGrabOrderJoin(String msg);

    void reportGrabOrder(String msg);

    void reportRefuseOrder(String msg);

    void reportSpeedOrder(String msg);

    void reportStartCharge(String msg);

    void reportStopCharge(String msg);

    String getToken(String event);

    EventHandler getEventHandler();
}
