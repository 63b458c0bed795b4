/*
 * Checks several navigation helpers: the event names and attribute maps that the route-selection
 * and assistant trackers send to Omega, the loading indicator AssistantViewListener adds to an
 * AssistantView's voice area, turn-icon bitmaps, GsonUtils parsing, the fields of
 * RouteRequestParams and the callback slot in BaseRouteCallback. The tracker test signs an account
 * in before its calls and out after them, because trackHomeStart takes driver_id from the
 * signed-in account while the assistant trackers take it as an argument.
 */
package com.didi.nav.sdk.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.view.ViewGroup;

import com.didi.map.outer.model.LatLng;
import com.didi.map.sdk.assistant.ui.AssistantView;
import com.didi.map.sdk.assistant.ui.loading.LoadingHelper;
import com.didi.nav.driving.sdk.routeselection.RouteSelectionTracker;
import com.didi.nav.sdk.common.assistant.AssistantTracker;
import com.didi.nav.sdk.common.assistant.AssistantViewListener;
import com.didi.nav.sdk.common.assistant.GsonUtils;
import com.didi.nav.sdk.common.routerequest.BaseRouteCallback;
import com.didi.nav.sdk.common.routerequest.RouteRequestContract;
import com.didi.nav.sdk.common.routerequest.RouteRequestService;
import com.didi.nav.sdk.common.utils.TurnIconProvider;
import com.didi.sdk.business.api.AccountService;
import com.didichuxing.omega.sdk.Omega;
import com.didichuxing.omega.sdk.common.record.Event;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NavHelpersTest {

    @Test
    public void trackersReportNamesAndParams() {
        // Omega's event list is static, so it is cleared first to make the expected count exactly
        // 3.
        Omega.clearTrackedEvents();
        AccountService.getInstance().signIn("t", "d9", "p", "k");
        RouteSelectionTracker.trackHomeStart(1, "home");
        AssistantTracker.trackAssistantPopupShow(new LatLng(39.9, 116.3), "d1");
        AssistantTracker.trackGuideShow(null, "d1", "hi");
        AccountService.getInstance().signOut();

        List<Event> events = Omega.getTrackedEvents();
        assertEquals(3, events.size());
        assertEquals("map_selfdriving_homepage_start", events.get(0).getEventId());
        // The attributes are compared through toString, so both the keys and their iteration order
        // must match, and driver_id d9 comes from the signIn call.
        assertEquals("{driver_id=d9, dest_input_way=1, source=home}", events.get(0).getAllAttrs().toString());
        assertEquals("driver_navi_hmi_didi_assistant_popup_sw", events.get(1).getEventId());
        // LatLng(39.9, 116.3) is written longitude first, as "116.3,39.9".
        assertEquals("{location=116.3,39.9, driver_id=d1}", events.get(1).getAllAttrs().toString());
        assertEquals("driver_navi_hmi_didi_assistant_guide_sw", events.get(2).getEventId());
        // A null location is kept as an empty value instead of being dropped.
        assertEquals("{location=, driver_id=d1, text=hi}", events.get(2).getAllAttrs().toString());
    }

    @Test
    public void assistantLoadingFollowsTheView() {
        AssistantView view = new AssistantView(RuntimeEnvironment.getApplication());
        ViewGroup voice = view.getVoiceViewParent();
        AssistantViewListener listener = new AssistantViewListener();
        // Starting the loading adds a view tagged LoadingHelper.TAG under the voice parent, and
        // ending it removes that view.
        listener.onLoadingStart(view);
        assertNotNull(voice.findViewWithTag(LoadingHelper.TAG));
        listener.onLoadingEnd(view);
        assertNull(voice.findViewWithTag(LoadingHelper.TAG));
        listener.onLoadingStart(view);
        // A height change while loading removes the indicator, just as onLoadingEnd does.
        listener.onHeightChanged(view, 120);
        assertNull(voice.findViewWithTag(LoadingHelper.TAG));
        // Passing null views only has to complete without throwing, since nothing is asserted
        // after these calls.
        listener.onLoadingStart(null);
        listener.onHeightChanged(null, 1);
    }

    @Test
    public void turnIconsComeFromTheirFolders() {
        TurnIconProvider provider = new TurnIconProvider(RuntimeEnvironment.getApplication());
        Bitmap normal = provider.getNormalTurnIcon("left");
        Bitmap big = provider.getBigTurnIcon("left");
        // The widths of 24 and 48 show that the normal and big icons come from different folders
        // for the same name.
        assertEquals(24, normal.getWidth());
        assertEquals(48, big.getWidth());
        // An unknown icon name gives null instead of throwing.
        assertNull(provider.getBigTurnIcon("none"));
    }

    static class Sample {
        int a;
    }

    @Test
    public void jsonRouteParamsAndCallback() {
        assertEquals(5, GsonUtils.fromJson("{\"a\":5}", Sample.class).a);
        // Empty input yields null instead of an exception.
        assertNull(GsonUtils.fromJson("", Sample.class));

        // The positional arguments have to land in the named fields, which the string check
        // confirms as origin, destination, city code, plate, vehicle type and sort type.
        RouteRequestService.RouteRequestParams params = new RouteRequestService.RouteRequestParams(
                true, "o", "d", 0, "w", "010", "P", 1, 2, false, true);
        assertEquals("o>d 010 P 1 2", params.origin + ">" + params.destination + " " + params.cityCode
                + " " + params.plateNumber + " " + params.vehicleType + " " + params.sortType);
        assertTrue(params.useTraffic && params.avoidHighways && !params.avoidTolls);

        // The local subclass exposes the protected listener field so the test can see which
        // callback is held.
        class Requester extends BaseRouteCallback {
            Requester(Application app) {
                super(app);
            }

            RouteRequestContract.Callback callback() {
                return listener;
            }
        }
        Requester requester = new Requester(RuntimeEnvironment.getApplication());
        RouteRequestContract.Callback first = new RouteRequestContract.Callback() { };
        RouteRequestContract.Callback second = new RouteRequestContract.Callback() { };
        requester.setCallback(first);
        // A second setCallback replaces the first, so the last callback set is the one held.
        requester.setCallback(second);
        assertSame(second, requester.callback());
    }
}
