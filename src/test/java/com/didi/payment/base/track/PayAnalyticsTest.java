/*
 * Checks the two pay tracking paths that end in Omega. EventTracker merges the UniversalPayParams
 * currently held in PayParamsHolder into an event's attributes. The Tracker builder from
 * OmegaTracker drops null values, sends booleans as 1 or 0, and sends nothing for an empty name.
 * The @Before hook clears Omega's static event list so the indices in each test start from zero.
 */
package com.didi.payment.base.track;

import static org.junit.Assert.assertEquals;

import com.didichuxing.omega.sdk.Omega;
import com.didichuxing.omega.sdk.common.record.Event;
import com.kf.universal.base.analytics.Analytics;
import com.kf.universal.base.analytics.EventTracker;
import com.kf.universal.base.analytics.PayParamsHolder;
import com.kf.universal.open.param.UniversalPayParams;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PayAnalyticsTest {

    @Before
    public void clear() {
        Omega.clearTrackedEvents();
    }

    @Test
    public void eventTrackerAddsThePayParamsWhenSet() {
        UniversalPayParams pay = new UniversalPayParams();
        pay.bid = 260;
        pay.oid = "o-1";
        pay.isPrepay = true;
        pay.source = 5;
        PayParamsHolder.INSTANCE.setPayParams(pay);
        // The attribute map is a mutable HashMap, so the tracker can add the pay fields to it.
        EventTracker.trackEvent(Analytics.EventIds.PAY_BILL_SW, new HashMap<>(Collections.singletonMap("k", "v")));
        // Setting the holder back to null shows that the next event carries no pay fields, which
        // is why it expects an empty map.
        PayParamsHolder.INSTANCE.setPayParams(null);
        EventTracker.trackEvent("kf_plain");

        List<Event> events = Omega.getTrackedEvents();
        Map<String, Object> attrs = events.get(0).getAllAttrs();
        assertEquals("kf_pay_bill_sw", events.get(0).getEventId());
        assertEquals(260, attrs.get("business_id"));
        assertEquals("o-1", attrs.get("order_id"));
        // The tracked source is 1 although pay.source was set to 5, so this attribute is not
        // copied straight from that field.
        assertEquals(1, attrs.get("source"));
        assertEquals("v", attrs.get("k"));
        assertEquals("kf_plain", events.get(1).getEventId());
        assertEquals(Collections.emptyMap(), events.get(1).getAllAttrs());
    }

    @Test
    public void builderSendsBooleansAsNumbersSkipsNullsAndNeedsAName() {
        Tracker tracker = new OmegaTracker();
        // The second argument is stored under pmn, while a null third argument and a null value
        // for "a" leave no attributes behind.
        tracker.createEvent("pay_x", "wx", null).put("a", null).putBoolean("b", true).putBoolean("c", false).send();
        // An empty event name sends nothing, and neither does track with a null argument; the size
        // of 1 asserted below is the only check of both.
        tracker.createEvent("").put("a", 1).send();
        tracker.track("pay_y", null);

        List<Event> events = Omega.getTrackedEvents();
        assertEquals(1, events.size());
        Map<String, Object> expected = new HashMap<>();
        expected.put("pmn", "wx");
        expected.put("b", 1);
        expected.put("c", 0);
        assertEquals(expected, events.get(0).getAllAttrs());
    }
}
