/*
 * Collects parameters for one named tracking event and hands them to the Omega SDK on send. Each
 * setter fills the same HashMap and returns this, so calls chain.
 */
package com.didi.payment.base.track;

import android.text.TextUtils;

import com.didi.payment.base.log.PayLogger;
import com.didichuxing.omega.sdk.common.OmegaConfig;
import com.didichuxing.omega.sdk.init.OmegaSDK;

import java.util.HashMap;
import java.util.Map;

public class EventBuilder {

    private String eventName;

    private Map<String, Object> params = new HashMap<>();

    protected EventBuilder(String eventName) {
        this.eventName = eventName;
    }

    public EventBuilder withPmn(String pmn) {
        return put("pmn", pmn);
    }

    public EventBuilder withSe(String se) {
        return put("se", se);
    }

    /**
     * Null keys or values are dropped; a repeated key overwrites the earlier value.
     */
    public EventBuilder put(String key, Object value) {
        if (key != null && value != null)
            params.put(key, value);
        return this;
    }

    /**
     * Booleans are stored as numbers, e.g. true becomes 1, false becomes 0.
     */
    public EventBuilder putBoolean(String key, boolean value) {
        params.put(key, value ? 1 : 0);
        return this;
    }

    /**
     * Unlike put, entries copied from info keep any null values.
     */
    public EventBuilder putAll(Map<String, Object> info) {
        if (info == null) return this;
        params.putAll(info);
        return this;
    }

    public void send() {
        // A null or empty event name sends nothing.
        if (TextUtils.isEmpty(eventName))
            return;
        // An uninitialized SDK only logs a warning; the event is still passed on.
        if (!OmegaConfig.IS_INIT) {
            PayLogger.warn("PayBase", "PayTracker", "Omega not init.");
        }
        OmegaSDK.trackEvent(eventName, params);
    }

}
