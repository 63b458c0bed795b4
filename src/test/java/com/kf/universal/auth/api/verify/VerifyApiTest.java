/*
 * Drives the verify API against a LocalServer and checks both the requests it sends and how
 * replies become callback results. Each call gets a callback from into, which stores either the
 * success value or the IOException in one AtomicReference, and await(got) yields what was stored.
 * server.requests holds each received request as a string that starts with the method and path and
 * ends with the JSON body, which is the shape assertRequest matches. AccountService sign-in is
 * shared state, so every test signs out afterwards.
 */
package com.kf.universal.auth.api.verify;

import static com.didichuxing.foundation.rpc.LocalServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.didi.sdk.business.api.AccountService;
import com.didichuxing.foundation.rpc.LocalServer;
import com.didichuxing.foundation.rpc.RpcService;
import com.google.gson.Gson;
import com.kf.universal.auth.api.verify.bean.UnionIdBean;
import com.kf.universal.auth.api.verify.bean.VerifyBean;
import com.kf.universal.base.http.callback.JsonResponseCallback;
import com.kf.universal.base.http.callback.PayServiceCallback;
import com.kf.universal.base.http.model.BaseResponse;
import com.kf.universal.base.http.model.Error;
import com.kf.universal.pay.onecar.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class VerifyApiTest {
    /**
     * Host names LocalServer is asked to serve; with no server open, a pay call fails, as the last
     * network test shows.
     */
    private static final String PAY = "pay.service.example";
    private static final String COMMON = "common.service.example";
    private final Context ctx = RuntimeEnvironment.getApplication();

    /**
     * The success value and the failure exception land in the same reference, so a test tells the
     * outcomes apart with instanceof.
     */
    private static <T> RpcService.Callback<T> into(AtomicReference<Object> ref) {
        return new RpcService.Callback<T>() {
            @Override
            public void onSuccess(T value) {
                ref.set(value);
            }

            @Override
            public void onFailure(IOException e) {
                ref.set(e);
            }
        };
    }

    @After
    public void signOut() {
        AccountService.getInstance().signOut();
    }

    @Test
    public void verifyPostsThePublicParamsAndGetsTheBean() throws Exception {
        // The reply is a JSON object with an empty channels list, which verify must turn into a
        // VerifyBean.
        try (LocalServer server = new LocalServer("{\"channels\":[]}", PAY)) {
            AtomicReference<Object> got = new AtomicReference<>();
            new VerifyApiImpl(ctx).verify(into(got));
            assertTrue(await(got) instanceof VerifyBean);
            // The body must carry the public params, here appid 1001 and a unifiedProductId of 0.
            assertRequest(server.requests.get(0), "/web_wallet/passenger/pay/v2/channel/list",
                    "\"appid\":\"1001\"", "\"unifiedProductId\":\"0\"");
        }
    }

    @Test
    public void eachCallReachesItsPath() throws Exception {
        // Signs in so the token in the public params becomes tok-1, which the bind request must
        // carry.
        AccountService.getInstance().signIn("tok-1", "d1", "130", "t1");
        // Serves both hosts with an empty JSON object; requests from all three calls land in one
        // list in call order.
        try (LocalServer server = new LocalServer("{}", PAY, COMMON)) {
            VerifyApi api = new VerifyApiImpl(ctx);
            AtomicReference<Object> got = new AtomicReference<>();
            api.bindChannel(12, "biz", into(got));
            await(got);
            // Cleared between calls so the value read next belongs to the next call, not the
            // previous one.
            got.set(null);
            // opTypeAuthCode must go out as op_type 2 and the code as auth_code, per the check on
            // the second request.
            api.verifyIdentity(3, "open-1", 7, VerifyApiImpl.opTypeAuthCode, "code-1", into(got));
            await(got);
            got.set(null);
            api.fetchUnionId("app-1", "c-1", into(got));
            assertTrue(await(got) instanceof UnionIdBean);
            // The bind body must nest the public params under publicParam, carrying the signed-in
            // token.
            assertRequest(server.requests.get(0), "/web_wallet/passenger/pay/channel/bind",
                    "\"channel_id\":\"12\"", "\"publicParam\":{", "\"token\":\"tok-1\"");
            assertRequest(server.requests.get(1), "/web_wallet/passenger/pay/channel/identity/verify",
                    "\"auth_code\":\"code-1\"", "\"op_type\":\"2\"");
            assertRequest(server.requests.get(2), "/webapp/platform/oauth2/code2UnionId", "\"app_id\":\"app-1\"");
        }
    }

    /**
     * Fails with the whole request text as its message unless the request starts with POST, the
     * path and the body's opening brace, and contains every fragment somewhere.
     */
    private static void assertRequest(String request, String path, String... parts) {
        assertTrue(request, request.startsWith("POST " + path + " {"));
        for (String part : parts) {
            assertTrue(request, request.contains(part));
        }
    }

    @Test
    public void unmappedHostAndBadReplyReachTheFailure() throws Exception {
        // No LocalServer is open here, so the pay host is unmapped and verify must report an
        // IOException instead of a bean.
        AtomicReference<Object> got = new AtomicReference<>();
        new VerifyApiImpl(ctx).verify(into(got));
        assertTrue(await(got) instanceof IOException);
        // A JSON array where an object is expected must also reach the failure path, after exactly
        // one request was sent.
        try (LocalServer server = new LocalServer("[1]", PAY)) {
            got.set(null);
            new VerifyApiImpl(ctx).verify(into(got));
            assertTrue(await(got) instanceof IOException);
            assertEquals(1, server.requests.size());
        }
    }

    @Test
    public void jsonResponseCallbackTurnsRepliesIntoResults() {
        AtomicReference<Object> got = new AtomicReference<>();
        // Parsed BaseResponse objects are fed in directly, with no server, to check each mapping
        // from reply to PayServiceCallback.
        JsonResponseCallback<VerifyBean> callback = new JsonResponseCallback<>(ctx, VerifyBean.class,
                new PayServiceCallback<VerifyBean>() {
                    @Override
                    public void onSuccess(VerifyBean result) {
                        got.set(result);
                    }

                    @Override
                    public void onFail(Error error) {
                        got.set(error.errno + " " + error.errmsg);
                    }
                });
        Gson gson = new Gson();
        // errno 0 with an object in data comes out through onSuccess as a VerifyBean.
        callback.onSuccess(gson.fromJson("{\"errno\":0,\"data\":{\"a\":1}}", BaseResponse.class));
        assertTrue(got.get() instanceof VerifyBean);
        // A nonzero errno goes to onFail with the server's errno and errmsg unchanged, giving 1002
        // no channel.
        callback.onSuccess(gson.fromJson("{\"errno\":1002,\"errmsg\":\"no channel\"}", BaseResponse.class));
        assertEquals("1002 no channel", got.get());
        // Both a data field that is not an object and a transport failure must come out as errno
        // -1 with the app's net-failed string.
        String netFailed = "-1 " + ctx.getString(R.string.universal_net_failed);
        callback.onSuccess(gson.fromJson("{\"errno\":0,\"data\":[1]}", BaseResponse.class));
        // Reset to null so the next check proves onFailure wrote the message again, instead of
        // reading the value left by this call.
        assertEquals(netFailed, got.getAndSet(null));
        callback.onFailure(new IOException("down"));
        assertEquals(netFailed, got.get());
    }
}
