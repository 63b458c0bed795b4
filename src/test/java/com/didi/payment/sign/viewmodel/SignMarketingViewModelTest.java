/*
 * Checks that SignMarketingViewModel posts a marketing request to LocalServer and gives its
 * callback the parsed response only when errNo is 0, and null for any other errNo or for a reply
 * that cannot be parsed.
 */
package com.didi.payment.sign.viewmodel;

import static com.didichuxing.foundation.rpc.LocalServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.didi.payment.sign.server.bean.SignMarketingResponse;
import com.didichuxing.foundation.rpc.LocalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class SignMarketingViewModelTest {

    /**
     * The callback stores "null" in place of a null response because a null in the AtomicReference
     * means no callback yet, and await waits for a value.
     */
    private static Object request(SignMarketingViewModel model) throws InterruptedException {
        AtomicReference<Object> got = new AtomicReference<>();
        HashMap<String, Object> params = new HashMap<>();
        params.put("uid", "u-1");
        model.requestSignMarketingInfo(params, "home", response -> {
            got.set(response == null ? "null" : response);
            return Unit.INSTANCE;
        });
        return await(got);
    }

    @Test
    public void marketingInfoIsHandedOnlyWhenErrNoIsZero() throws Exception {
        // LocalServer answers every request with its reply field, which the test changes between
        // requests on the same model.
        try (LocalServer server = new LocalServer("{\"errNo\":0}", "api.example")) {
            SignMarketingViewModel model = new SignMarketingViewModel(RuntimeEnvironment.getApplication());
            assertTrue(request(model) instanceof SignMarketingResponse);
            String sent = server.requests.get(0);
            // The body holds the fixed event show_content, the location from the second argument,
            // and the caller's params merged at top level.
            assertTrue(sent, sent.startsWith("POST /requestMarketing {") && sent.contains("\"event\":\"show_content\"")
                    && sent.contains("\"location\":\"home\"") && sent.contains("\"uid\":\"u-1\""));
            server.reply = "{\"errNo\":3}";
            assertEquals("null", request(model));
            // A reply that is not JSON also gives null instead of an exception.
            server.reply = "not json {";
            assertEquals("null", request(model));
        }
    }
}
