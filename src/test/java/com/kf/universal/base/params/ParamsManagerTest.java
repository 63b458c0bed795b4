/*
 * Checks how ParamsManager registers the app's public params and headers into their holders, and
 * the per-class cache behind getInstance. The first test expects a sign-in to show up as the token
 * in the params next to the app id, and expects HeaderHolder to return the very provider given to
 * registerHeaders. The others cover a null params provider and removing a cached instance.
 */
package com.kf.universal.base.params;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;

import com.didi.sdk.business.api.AccountService;
import com.kf.universal.base.params.provider.HeaderProvider;
import com.kf.universal.base.registry.CommonParamsHolder;
import com.kf.universal.base.registry.HeaderHolder;
import com.kf.universal.base.singleton.InstanceCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ParamsManagerTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    @Test
    public void theAppRegistersItsPublicParams() {
        AccountService.getInstance().signIn("tok-1", "d1", "130", "t1");
        try {
            Map<String, Object> params = CommonParamsHolder.getCommonParams().getParams(ctx);
            assertEquals("tok-1", params.get("token"));
            assertEquals("1001", params.get("appid"));
        } finally {
            AccountService.getInstance().signOut();
        }
        HeaderProvider headers = () -> new HashMap<>(Collections.singletonMap("h", "v"));
        ParamsManager.getInstance().registerHeaders(headers);
        assertSame(headers, HeaderHolder.getHeaders());
    }

    @Test
    public void nullProviderGivesOnlyAnEmptyToken() {
        // With a null provider and nobody signed in, getParams still returns a map, holding only
        // token mapped to an empty string.
        ParamsManager.getInstance().registerCommonParams(null);
        assertEquals(Collections.singletonMap("token", ""), CommonParamsHolder.getCommonParams().getParams(ctx));
    }

    @Test
    public void instanceCacheKeepsOneInstancePerClass() {
        ParamsManager first = ParamsManager.getInstance();
        assertSame(first, ParamsManager.getInstance());
        // Removing the cached ParamsManager makes the next getInstance build a new one; a class
        // never cached, such as Integer, gives null.
        InstanceCache.removeInstance(ParamsManager.class);
        assertNotSame(first, ParamsManager.getInstance());
        assertNull(InstanceCache.getInstance(Integer.class));
    }
}
