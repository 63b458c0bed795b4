/*
 * Checks small feedback helpers: the feedback directory created under the app cache, the
 * map-to-JSON converter, size formatting, the host whitelist and toasts posted through the main
 * looper.
 */
package com.didichuxing.afanty.feedback.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class FeedbackSupportTest {

    @Test
    public void feedbackDirIsMadeUnderTheCache() {
        Application app = RuntimeEnvironment.getApplication();
        // init creates the directory as well as recording it.
        FeedbackDir.init(app);
        assertEquals(new File(app.getCacheDir(), "feedback"), FeedbackDir.getDir());
        assertTrue(FeedbackDir.getDir().isDirectory());
    }

    @Test
    public void jsonKeepsTypesAndDropsOthers() throws Exception {
        Map<String, Object> map = new HashMap<>();
        map.put("s", "x");
        map.put("i", 7);
        map.put("l", 8L);
        map.put("d", 1.5);
        map.put("b", true);
        map.put("m", Collections.singletonMap("k", "v"));
        map.put("a", Arrays.asList(1, "two"));
        // Strings, ints, longs, doubles, nested maps and lists survive, while a Boolean entry is
        // left out. The long is read with getLong, so the check does not depend on which number
        // type the parser picks.
        JSONObject json = new JSONObject(JsonConverter.toJsonString(map));
        assertEquals("x", json.get("s"));
        assertEquals(7, json.get("i"));
        assertEquals(8L, json.getLong("l"));
        assertEquals(1.5, json.getDouble("d"), 0);
        assertFalse(json.has("b"));
        assertEquals("v", json.getJSONObject("m").get("k"));
        assertEquals("two", json.getJSONArray("a").get(1));

        // A null map gives an empty string, while an empty map gives {}.
        assertEquals("", JsonConverter.toJsonString(null));
        assertEquals("{}", JsonConverter.toJsonString(new HashMap<>()));
    }

    @Test
    public void formatsSizesChecksWhitelistAndShowsToast() {
        // Below 1024 the count is printed in bytes. Above that it is divided by 1024 per unit and
        // shown with two decimals: 1536 / 1024 = 1.50KB and 1048576 / 1024 / 1024 = 1.00MB.
        assertEquals("1023B", SupportUtils.formatSize(1023));
        assertEquals("1.50KB", SupportUtils.formatSize(1536));
        assertEquals("1.00MB", SupportUtils.formatSize(1048576));

        // A subdomain of a listed domain matches, and so does a bare listed host. A host that
        // merely ends with the same letters, without a dot boundary, does not match.
        assertTrue(SupportUtils.isInWhitelist("https://a.rides.example/x"));
        assertTrue(SupportUtils.isInWhitelist("graph.qq.com"));
        assertFalse(SupportUtils.isInWhitelist("https://xrides.example/"));

        SupportUtils.showToast("sent");
        // The toast is shown through the main looper, so it appears only after idling.
        ShadowLooper.idleMainLooper();
        assertEquals("sent", ShadowToast.getTextOfLatestToast());
    }
}
