/*
 * Exposes SecurityReportHelper through the SecurityReporter interface, registered as that
 * interface's provider by the ServiceProvider annotation so callers can look it up without
 * depending on this package. Each interface method forwards to the same-named static helper
 * method. The nested EventReporter forwards flush, reportEvent and reportTouchEvent the same way,
 * and each reporter creates one of them and hands that same instance out on every getEventHandler
 * call.
 */
package com.didi.sdk.business.securityreport;

import android.app.Application;
import android.view.MotionEvent;

import com.didi.sdk.business.api.SecurityReporter;
import com.didichuxing.foundation.spi.annotation.ServiceProvider;

@ServiceProvider(interfaceClass = SecurityReporter.class)
public class SecurityReporterImpl implements SecurityReporter {

    static class EventReporter implements SecurityReporter.EventHandler {

        @Override
        public void flush() {
            SecurityReportHelper.flush();
        }

        @Override
        public void reportEvent(String event) {
            SecurityReportHelper.reportEvent(event);
        }

        @Override
        public void reportTouchEvent(MotionEvent ev) {
            SecurityReportHelper.reportTouchEvent(ev);
        }
    }

    /**
     * EventReporter has no fields, so sharing one instance among all callers behaves the same as
     * creating a new one each time.
     */
    private final EventHandler eventReporter = new EventReporter();

    @Override
    public void initialize(Application app) {
        // Setup failures are logged inside the helper rather than thrown back to this caller.
        SecurityReportHelper.initialize(app);
    }

    @Override
    public void reportGrabOrderJoin(String msg) {
        SecurityReportHelper.reportGrabOrderJoin(msg);
    }

    @Override
    public void reportGrabOrder(String msg) {
        SecurityReportHelper.reportGrabOrder(msg);
    }

    @Override
    public void reportRefuseOrder(String msg) {
        SecurityReportHelper.reportRefuseOrder(msg);
    }

    @Override
    public void reportSpeedOrder(String msg) {
        SecurityReportHelper.reportSpeedOrder(msg);
    }

    @Override
    public void reportStartCharge(String msg) {
        SecurityReportHelper.reportStartCharge(msg);
    }

    @Override
    public void reportStopCharge(String msg) {
        SecurityReportHelper.reportStopCharge(msg);
    }

    @Override
    public String getToken(String event) {
        return SecurityReportHelper.getToken(event);
    }

    @Override
    public EventHandler getEventHandler() {
        return eventReporter;
    }
}
