/*
 * Records the three broad-order screen events through the analytics SDK. Each public method names
 * its event and one extra numeric attribute. track then builds the attribute map with the order id
 * and the trans params and sends it.
 */
package com.didi.sdk.business.core.broadorder.tracker;

import com.didichuxing.omega.sdk.Omega;

import java.util.HashMap;
import java.util.Map;

/** The broad-order screens' analytics events. */
public final class BroadOrderTracker {

    private BroadOrderTracker() {
    }

    public static void trackShow(String oid, int orderType, String transParams) {
        track("broad_order_show", oid, "order_type", orderType, transParams);
    }

    public static void trackRefuseClick(String oid, int productCategory, String transParams) {
        track("broad_order_refuse_click", oid, "product_category", productCategory, transParams);
    }

    public static void trackGrabClick(String oid, int productCategory, String transParams) {
        track("broad_order_grab_click", oid, "product_category", productCategory, transParams);
    }

    private static void track(String event, String oid, String key, int value, String transParams) {
        // A fresh map is built for each event. A null oid or transParams is stored as a null
        // value, which HashMap allows.
        Map<String, Object> attrs = new HashMap<>();
        attrs.put("oid", oid);
        attrs.put(key, value);
        attrs.put("trans_params", transParams);
        Omega.trackEvent(event, attrs);
    }
}
