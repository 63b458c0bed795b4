/*
 * Checks the tracking reporters against in-test sinks: Omega's recorded-event list and the per-app
 * listener registry for the Omega reporter, a local HTTP server that receives the stats POST, and
 * CrossPlatformTracker's record list for engine events. Omega and CrossPlatformTracker keep their
 * events in static state, so each test clears its sink before reporting and reads it afterwards.
 * The stats host comes from a system property, which the HTTP test sets before reporting and
 * clears in a finally block so later tests do not post to a stopped server.
 */
package com.didi.mait.sdk.tracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.didi.crossplatform.track.CrossPlatformTracker;
import com.didi.crossplatform.track.model.EngineItem;
import com.didi.mait.sdk.Mait;
import com.didi.mait.sdk.bean.BundleConfig;
import com.didichuxing.omega.sdk.Omega;
import com.didichuxing.omega.sdk.common.record.Event;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MaitReportersTest {

    @Test
    public void omegaReportsReachTheAppListenerAndAnalytics() {
        // Each list records what one listener saw, so the test can tell which registrations are
        // actually called.
        List<String> first = new ArrayList<>();
        List<String> second = new ArrayList<>();
        // Recording the app_version attribute next to the event id proves that the version passed
        // to reportAppInit reaches the listener's attributes, giving "tech_mait_sdk_init 1.0".
        EventDispatcher.register("app-omega", (event, atts) -> first.add(event + " " + atts.get("app_version")));
        // This is a second listener under the same app id, and the test expects it to receive
        // nothing, so only the first registration for an id is called.
        EventDispatcher.register("app-omega", (event, atts) -> second.add(event));
        // Clearing here makes indices 0 and 1 of the tracked list refer to this test's two
        // reports.
        Omega.clearTrackedEvents();

        OmegaEventReporter.reportAppInit("app-omega", "1.0", true);
        // No listener is registered for this id, yet the relaunch is still tracked in Omega, which
        // is why Omega holds two events while first holds one.
        OmegaEventReporter.reportRelaunch("app-unknown");

        assertEquals(Arrays.asList("tech_mait_sdk_init 1.0"), first);
        assertTrue(second.isEmpty());
        List<Event> tracked = Omega.getTrackedEvents();
        assertEquals(2, tracked.size());
        assertEquals("tech_mait_sdk_init", tracked.get(0).getEventId());
        // The boolean third argument of reportAppInit arrives as the is_last_app_crash attribute.
        assertEquals(true, tracked.get(0).getAllAttrs().get("is_last_app_crash"));
        assertEquals("tech_mait_sdk_relaunch", tracked.get(1).getEventId());
    }

    @Test
    public void formatModulesJoinsIdAndVersion() {
        BundleConfig config = new BundleConfig();
        config.modules = Arrays.asList(module(3, "1.2"), module(7, "2.0"));
        // Each module becomes id:version, and the modules are joined by commas with no spaces in
        // list order, so ids 3 and 7 give "3:1.2,7:2.0".
        assertEquals("3:1.2,7:2.0", MaitEventReporter.formatModules(config));
        // A null config yields an empty string instead of throwing.
        assertEquals("", MaitEventReporter.formatModules(null));
    }

    @Test
    public void reportInitPostsItsPayloadToTheStatsServer() throws Exception {
        // The queue has a capacity of 4 because the handler uses add, which throws on a full
        // queue, so this leaves room for extra requests.
        BlockingQueue<String> received = new ArrayBlockingQueue<>(4);
        // Port 0 lets the OS choose a free port, which is read back through getAddress() when
        // building the stats host.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/golden/stat", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                byte[] buf = new byte[1024];
                // The loop copies the body until read returns 0 or -1.
                for (int n; (n = in.read(buf)) > 0; ) {
                    body.write(buf, 0, n);
                }
            }
            // The Content-Type header and the body are joined by a newline so one queue entry
            // carries both, and split with a limit of 2 later keeps any newlines inside the body.
            received.add(exchange.getRequestHeaders().getFirst("Content-Type") + "\n"
                    + body.toString("UTF-8"));
            // A response length of -1 sends the status with no body.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        System.setProperty(MaitEventReporter.STAT_HOST_SETTING,
                "http://127.0.0.1:" + server.getAddress().getPort());
        try {
            // The POST is awaited with a 20-second poll, and a null result means no request
            // arrived in that time.
            MaitEventReporter.reportInit("app-stat", "6.1.0", 0, 1);
            String request = received.poll(20, TimeUnit.SECONDS);
            assertNotNull(request);
            String[] parts = request.split("\n", 2);
            assertEquals("application/json", parts[0]);
            JsonObject payload = JsonParser.parseString(parts[1]).getAsJsonObject();
            assertEquals("mait_tracker", payload.get("pn").getAsString());
            assertEquals(Mait.userAgent, payload.get("ua").getAsString());
            assertEquals("android", payload.get("ot").getAsString());
            assertEquals("tech_mait_sdk_init", payload.get("e").getAsString());
            // attrs is sent as a JSON string inside the payload, so it has to be parsed a second
            // time.
            JsonObject attrs = JsonParser.parseString(payload.get("attrs").getAsString()).getAsJsonObject();
            assertEquals("app-stat", attrs.get("app_id").getAsString());
            assertEquals("6.1.0", attrs.get("native_version").getAsString());
        } finally {
            System.clearProperty(MaitEventReporter.STAT_HOST_SETTING);
            server.stop(0);
        }
    }

    @Test
    public void engineDownloadBundleReachesTheTracker() {
        // Clearing the static record list makes get(0) the record from this call.
        CrossPlatformTracker.clearTracked();
        // The integer error type 2 is expected as the string "2", and 150L is expected unchanged
        // as timeCost.
        EngineEventReporter.reportDownloadBundle("app-engine", "2.3", false, 2, 150L);

        CrossPlatformTracker.Record record = CrossPlatformTracker.getTracked().get(0);
        assertEquals("Hummer", record.info.engineName);
        assertEquals("app-engine", record.info.appId);
        assertEquals("2.3", record.info.appVersion);
        assertEquals(EngineItem.CommonIndicator.DOWNLOAD_BUNDLE, record.item.indicator);
        assertEquals(false, record.item.success);
        assertEquals("2", record.item.errorType);
        assertEquals(150L, record.item.timeCost);
    }

    private static BundleConfig.Module module(long id, String version) {
        BundleConfig.Module module = new BundleConfig.Module();
        module.id = id;
        module.version = version;
        return module;
    }
}
