/*
 * Checks app-wide services that depend on the Robolectric app, Apollo toggles, the service loader
 * and static SDK recorders. The tests cover app info and the current activity, map vendor choice
 * by package name and toggle, track limits read from a toggle's params, defaults for unset
 * toggles, namespaced stores, and security reports. Toggles and sign-in are static, so @After
 * clears the toggles and signs out after every test.
 */
package com.didi.sdk.business.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import com.didi.common.map.MapVendor;
import com.didi.common.mapvendor.MapVendorSelector;
import com.didi.sdk.business.api.appinfo.AppInfoHolder;
import com.didi.sdk.business.securityreport.SecurityReportHelper;
import com.didi.sdk.foundation.apollo.ApolloConfigImpl;
import com.didi.sdk.foundation.storage.StorageServiceProvider;
import com.didi.security.wireless.adapter.SecurityAdapter;
import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.foundation.spi.ServiceLoader;
import com.didichuxing.tracklib.util.TrackSwitches;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AppServicesTest {

    @After
    public void tearDown() {
        Apollo.clearToggles();
        AccountService.getInstance().signOut();
    }

    @Test
    public void appInfoComesFromTheRunningApp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppInfoHolder info = AppInfoHolder.getInstance();
        assertEquals("Driver", info.getAppName());
        assertEquals("1.0", info.getAppVersion());
        assertFalse(info.isDebug());
        // The activity built with setup() is expected as both the top and the current activity.
        assertSame(activity, info.getTopActivity());
        assertSame(activity, info.getCurrentActivity());
        // A city name set on LocationService is read back through AppInfoHolder.
        LocationService.getInstance().setCityName("Hangzhou");
        assertEquals("Hangzhou", info.getCityName());
    }

    @Test
    public void vendorFollowsPackageAndToggles() {
        // For this driver package a GOOGLE request turns into DIDI while the new-map toggle is
        // off, and into TENCENT once the toggle is on, which stays on for the rest of the test.
        assertEquals(MapVendor.DIDI, MapVendorSelector.selectVendor(MapVendor.GOOGLE, app("com.huaxiaozhu.driver")));
        Apollo.setToggle("didimap_android_new_map_type_toggle", true, null);
        assertEquals(MapVendor.TENCENT, MapVendorSelector.selectVendor(MapVendor.GOOGLE, app("com.huaxiaozhu.driver")));
        // For the rider package, DMAP_ONLY maps to DIDI and GOOGLE stays GOOGLE.
        assertEquals(MapVendor.DIDI, MapVendorSelector.selectVendor(MapVendor.DMAP_ONLY, app("com.huaxiaozhu.rider")));
        assertEquals(MapVendor.GOOGLE, MapVendorSelector.selectVendor(MapVendor.GOOGLE, app("com.huaxiaozhu.rider")));
        assertEquals(MapVendor.TENCENT, MapVendorSelector.selectVendor(MapVendor.TENCENT, app("com.peltelin.driver")));
        // The navi feature is read from the NAVI_FEATURE param of this toggle.
        Apollo.setToggle("didimap_android_hwi_navi_feature_toggle", true, Collections.singletonMap("NAVI_FEATURE", "f1"));
        assertEquals("f1", MapVendorSelector.getNaviFeature());
    }

    @Test
    public void trackSwitchesFollowTheLimitToggle() {
        Map<String, Object> params = new HashMap<>();
        // enable_log 1 reads as true, heart beat 0.5 is taken from the params, and the common
        // limit, which is not in the params, falls back to 0.05.
        params.put("enable_log", 1);
        params.put("omega_limit_heart_beat", 0.5);
        Apollo.setToggle("tracks_config_limit_map", true, params);
        assertTrue(TrackSwitches.isLogEnabled());
        assertEquals(0.5f, TrackSwitches.getHeartBeatLimit(), 0f);
        assertEquals(0.05f, TrackSwitches.getCommonLimit(), 0f);
        // With the toggle off, its params are ignored, so logging is off and the heart beat limit
        // returns to 0.001.
        Apollo.setToggle("tracks_config_limit_map", false, params);
        assertFalse(TrackSwitches.isLogEnabled());
        assertEquals(0.001f, TrackSwitches.getHeartBeatLimit(), 0f);
    }

    @Test
    public void unknownToggleReadsOffWithDefaults() {
        // With no toggle set, the navi feature is an empty string and the exemption switch is
        // false.
        assertEquals("", MapVendorSelector.getNaviFeature());
        assertFalse(TrackSwitches.isDistractionExemptEnabled());
        // An experiment made with a null second argument keeps its name and does not allow by
        // default.
        ApolloService.Experiment experiment = new ApolloConfigImpl().createExperiment("e", null);
        assertEquals("e", experiment.getName());
        assertFalse(experiment.isDefaultAllow());
        assertTrue(Apollo.isStarted());
    }

    @Test
    public void storesKeepTheirNamespacesApart() {
        // getStore and openStore reach the same store for a name, while different names keep
        // separate values under the same key.
        StorageApi storage = ServiceLoader.load(StorageApi.class).get();
        storage.getStore("ns").putString("k", "v1");
        storage.getStore("other").putString("k", "v2");
        assertEquals("v1", storage.getStore("ns").getString("k", null));
        assertEquals("v2", storage.openStore("other").getString("k", null));

        // The older provider's edit and open pair reads back what it wrote under the same name.
        StorageServiceProvider older = new StorageServiceProvider();
        older.edit("old", true).putString("a", "b");
        assertEquals("b", older.open("old").getString("a", null));
    }

    @Test
    public void securityReportsReachTheSdk() {
        // The sign-in values feed the SecurityAdapter callback, as uid 42, phone 138 and ticket
        // tk.
        AccountService.getInstance().signIn("t", "42", "138", "tk");
        SecurityAdapter.clearReported();
        ServiceLoader.load(SecurityReporter.class).get().reportRefuseOrder("m");
        SecurityReportHelper.reportGrabOrder("m");
        // Both report routes are recorded in call order, each as event name, colon, argument.
        assertEquals(java.util.Arrays.asList("event_refuse_order:m", "event_grab_order:m"), SecurityAdapter.getReported());
        assertTrue(SecurityAdapter.isStarted());
        assertEquals("138", SecurityAdapter.getCallback().getPhone());
        assertEquals("42", SecurityAdapter.getCallback().getUid());
        assertEquals("tk", SecurityAdapter.getCallback().getTicket());
    }

    /**
     * The wrapper returns itself as the application context so the selector sees the given package
     * name even if it calls getApplicationContext().
     */
    private static Context app(String packageName) {
        return new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public Context getApplicationContext() {
                return this;
            }

            @Override
            public String getPackageName() {
                return packageName;
            }
        };
    }
}
