/*
 * Covers the POI base module's logging, stage timing, timing event, request params and small value
 * classes. Several of these are singletons or static switches, so a test restores what it changes:
 * MapLog's logcat flag, DebugSwitch, the stage timer, the timing tracker and the tracked-event
 * list. Log output is read back through ShadowLog under the maplog tag, and sent events through
 * the analytics SDK's recorded list.
 */
package com.sdk.poibase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import com.didichuxing.omega.sdk.Omega;
import com.didichuxing.omega.sdk.common.record.Event;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.RpcPoiBaseInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PoiBaseTest {

    @Test
    public void mapLogGoesToLogcatAndToTheLoggerWhenDebugIsOn() {
        // Clears earlier captured logs so the count below covers this test only.
        ShadowLog.clear();
        MapLog.setLogcatEnabled(true);
        // With logcat on, the debug line is formatted with its argument and stored as T x=1 with a
        // trailing space.
        MapLog.logDebug("T", "x=%d", 1);
        MapLog.setLogcatEnabled(false);
        // With both logcat and debug off, this info line must not appear at all.
        MapLog.logInfo("T", "hidden");
        DebugSwitch.setEnabled(true);
        // With debug on but logcat off, the info line and the warning appear under maplog while
        // the debug line does not, giving three entries in all.
        MapLog.logInfo("T", "y");
        MapLog.logDebug("T", "debug only to logcat");
        MapLog.warnWithException("T", new IllegalStateException("boom"));
        DebugSwitch.setEnabled(false);

        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("maplog");
        assertEquals(3, logs.size());
        assertEquals(Log.DEBUG, logs.get(0).type);
        assertEquals("T x=1 ", logs.get(0).msg);
        assertEquals(Log.INFO, logs.get(1).type);
        assertEquals("T y ", logs.get(1).msg);
        assertEquals(Log.WARN, logs.get(2).type);
        assertEquals("boom", logs.get(2).throwable.getMessage());
    }

    @Test
    public void stageTimerReportsEachStageOnceUntilReset() {
        List<String> stages = new ArrayList<>();
        MapStageTimer timer = MapStageTimer.getInstance();
        // Records stage, key and whether the interval from init start was at least 500 ms.
        timer.setCallback((stage, key, interval) -> stages.add(stage + key + (interval >= 500)));
        // Init start is set 1000 ms back, so the first interval reported is at least 500 and
        // records true.
        timer.setInitStartTime(System.currentTimeMillis() - 1000);
        timer.reportStage(MapStageTimer.stageInit);
        // A repeated report of an already reported stage is dropped, as the single init entry in
        // the expected list shows.
        timer.reportStage(MapStageTimer.stageInit);
        timer.reportStage(MapStageTimer.stagePinShow);
        timer.reportStage(MapStageTimer.stagePinShow);
        // reset lets pinShow report again; both pinShow intervals are expected under 500 ms.
        timer.reset();
        timer.reportStage(MapStageTimer.stagePinShow);
        assertEquals("[1key_map_inittrue, 5key_map_pin_showfalse, 5key_map_pin_showfalse]", stages.toString());
    }

    @Test
    public void timingTrackerSendsOneEventWithAllKeys() {
        Omega.clearTrackedEvents();
        MapTimingTracker tracker = MapTimingTracker.getInstance();
        // Reset first so values from an earlier test cannot fill the keys of this event.
        tracker.reset();
        tracker.markAppLaunch(MapTimingTracker.cold);
        tracker.markMapCreate();
        tracker.recordLocFirstShow(116.3, 39.9);
        tracker.recordAnnotationUpdate(116.4, 39.8, 42L);
        // A second annotation update must neither send a second event nor replace the first
        // values, since the attrs still hold 42.
        tracker.recordAnnotationUpdate(1, 2, 3L);

        List<Event> events = Omega.getTrackedEvents();
        assertEquals(1, events.size());
        assertEquals("map_element_show_time", events.get(0).getEventId());
        Map<String, Object> attrs = events.get(0).getAllAttrs();
        assertEquals("cold", attrs.get(MapTimingTracker.appLaunchType));
        assertTrue((Long) attrs.get(MapTimingTracker.mapCreateTime) > 0);
        assertEquals(116.3, attrs.get(MapTimingTracker.locFirstShowLng));
        assertEquals(42L, attrs.get(MapTimingTracker.annotationUpdateTime));
        // Moments never recorded, map show and internal map init, are sent as -1.
        assertEquals(-1, attrs.get(MapTimingTracker.mapShowTime));
        assertEquals(-1, attrs.get(MapTimingTracker.internalMapInitializedTime));
        // An explicit report right after reset still sends an event, bringing the count to two.
        tracker.reset();
        tracker.report();
        assertEquals(2, Omega.getTrackedEvents().size());
    }

    @Test
    public void deleteParamsFallBackToPassengerId() {
        PoiDeleteParam param = new PoiDeleteParam();
        param.passengerId = "p1";
        param.poiId = "poi";
        // With userId unset, user_id falls back to passengerId; api_version is a fixed value.
        Map<String, Object> map = param.buildParams(RuntimeEnvironment.getApplication());
        assertEquals("p1", map.get("user_id"));
        assertEquals("1.0.1", map.get("api_version"));
        assertEquals("poi", map.get("poiid"));
        // Once userId is set it takes precedence over passengerId.
        param.userId = "u1";
        assertEquals("u1", param.buildParams(RuntimeEnvironment.getApplication()).get("user_id"));
    }

    @Test
    public void regionCheck() {
        // Null params, a missing current address and an address without the global flag all count
        // as outside; only isGlobalRequest turns the answer true here.
        assertFalse(RegionChecker.isAddressInRegion(null));
        AddressParam param = new AddressParam();
        assertFalse(RegionChecker.isAddressInRegion(param));
        param.currentAddress = new RpcPoiBaseInfo();
        assertFalse(RegionChecker.isAddressInRegion(param));
        param.isGlobalRequest = true;
        assertTrue(RegionChecker.isAddressInRegion(param));
    }

    @Test
    public void productCategoryMatches() {
        ProductCategory category = ProductCategory.getInstance();
        // allCategory matches null, default and all but no other name; defaultCategory matches
        // neither an empty name nor default.
        category.category = ProductCategory.allCategory;
        assertTrue(category.matches(null) && category.matches("default") && category.matches("all"));
        assertFalse(category.matches("x"));
        category.category = ProductCategory.defaultCategory;
        assertFalse(category.matches("") || category.matches("default"));
    }

    @Test
    public void configHostsAndPointPairs() {
        // The flag is set back to false after the check so other tests see it off.
        MapConfig.setEnabled(true);
        assertTrue(MapConfig.isEnabled());
        MapConfig.setEnabled(false);
        // Switching hosts rewrites the static baseUrl, so the default host is restored last.
        MapHostConfig.useBackupHost();
        assertEquals("https://map-poi.example", MapHostConfig.baseUrl);
        MapHostConfig.useDefaultHost();
        assertEquals("https://poi-map.example", MapHostConfig.baseUrl);

        RpcPoi poi = new RpcPoi();
        PoiSelectPointPair pair = new PoiSelectPointPair(poi);
        // A poi with no base_info is not valid; once base_info with a latitude is set, it is.
        assertFalse(pair.hasValidPoi());
        poi.base_info = new RpcPoiBaseInfo();
        poi.base_info.lat = 30.2;
        assertTrue(pair.hasValidPoi());
        // copy keeps the same RpcPoi object instead of duplicating it.
        assertSame(poi, pair.copy().rpcPoi);
        WayPointDataPair way = new WayPointDataPair(3, true, poi);
        assertTrue(way.isHasPass && way.isEnableEdit);
        // This constructor leaves sourceType empty and rpcCity null.
        assertEquals("", way.sourceType);
        assertNull(way.rpcCity);
    }
}
