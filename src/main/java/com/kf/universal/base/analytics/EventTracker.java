/*
 * Reports an analytics event through OmegaSDK after adding the current order's base attributes,
 * taken from PayParamsHolder.
 */
package com.kf.universal.base.analytics;

import com.didichuxing.omega.sdk.init.OmegaSDK;
import com.kf.universal.open.param.UniversalPayParams;

import java.util.HashMap;
import java.util.Map;

public class EventTracker {
    public static void trackEvent(String key) {
        trackEvent(key, null);
    }

    /**
     * When pay parameters exist, the caller's map is changed in place and sent, so it must be
     * writable. With no pay parameters the map goes out as given, possibly null.
     */
    public static void trackEvent(String key, Map<String, Object> inParams) {
        // base数据
        UniversalPayParams payParams = PayParamsHolder.INSTANCE.getPayParams();
        if (payParams != null) {
            Map<String, Object> params = inParams;
            if (params == null) {
                params = new HashMap<>();
            }
            params.put(Analytics.ParamKeys.BUSINESS_ID, payParams.bid);
            params.put(Analytics.ParamKeys.ORDER_ID, payParams.oid);
            params.put(Analytics.ParamKeys.ORDER_STATUS, payParams.orderStatus);
            params.put(Analytics.ParamKeys.CAR_LEVEL, payParams.carLevel);
            // Prepay orders always report source 1. For example, isPrepay false with source 3
            // reports 3.
            params.put(Analytics.ParamKeys.SOURCE, payParams.isPrepay ? 1 : payParams.source);
            inParams = params;
        }
        OmegaSDK.trackEvent(key, inParams);
    }
}
