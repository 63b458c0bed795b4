/*
 * Checks how WebRouter opens a pay web page and how the page reports back. WebRouter uses an
 * intent factory if one is set, otherwise a host web opener, and otherwise starts
 * PayFusionWebActivity. That activity loads the PayInfo url into a WebView whose JsBridge routes
 * PayHybridModule calls into the activity's result and its finishing. The factory and the opener
 * are static, so the @After hook nulls both to keep the tests independent.
 */
package com.didi.payment.base.view.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.didi.onehybrid.jsbridge.JsBridge;
import com.didi.payment.base.host.HostBridge;
import com.didi.payment.base.router.WebRouter;
import com.didi.payment.base.model.PayInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class PayWebTest {

    @After
    public void reset() {
        WebRouter.setIntentFactory(null);
        HostBridge.setWebOpener(null);
    }

    /**
     * This builds a fresh PayInfo each time so that one test cannot change another's fixture.
     */
    private static PayInfo page() {
        PayInfo info = new PayInfo();
        info.url = "https://pay.example/coupons";
        info.title = "Coupons";
        return info;
    }

    @Test
    public void openShowsThePageInPayFusionWebActivity() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        WebRouter.open(caller, page());
        // Robolectric records started intents instead of launching them, and
        // getNextStartedActivity takes the next one.
        Intent started = shadowOf(caller).getNextStartedActivity();
        assertEquals(PayFusionWebActivity.class.getName(), started.getComponent().getClassName());

        // Building the activity from the recorded intent checks that the title and the url travel
        // through that intent.
        PayFusionWebActivity web = Robolectric.buildActivity(PayFusionWebActivity.class, started).setup().get();
        assertEquals("Coupons", web.getTitle());
        // The WebView is expected to be the first child of the content root.
        WebView view = (WebView) ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("https://pay.example/coupons", shadowOf(view).getLastLoadedUrl());
    }

    @Test
    public void factoryComesBeforeTheHostOpener() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicReference<PayInfo> opened = new AtomicReference<>();
        HostBridge.setWebOpener(opened::set);
        PayInfo info = page();
        WebRouter.open(caller, info);
        // getAndSet(null) empties the reference so that the later assertNull shows the opener is
        // not called once a factory is set.
        assertSame(info, opened.getAndSet(null));
        assertNull(shadowOf(caller).getNextStartedActivity());

        // The factory's intent is started in place of the default activity, and it carries the url
        // as an extra.
        WebRouter.setIntentFactory(model -> new Intent("pay.OPEN_WEB").putExtra("url", model.url));
        WebRouter.open(caller, info);
        Intent started = shadowOf(caller).getNextStartedActivity();
        assertEquals("https://pay.example/coupons", started.getStringExtra("url"));
        assertNull(opened.get());
    }

    @Test
    public void thePagesBridgeCallsReachPayHybridModule() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        WebRouter.open(caller, page());
        Intent started = shadowOf(caller).getNextStartedActivity();
        PayFusionWebActivity web = Robolectric.buildActivity(PayFusionWebActivity.class, started).setup().get();
        WebView view = (WebView) ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
        // The Robolectric shadow keeps the objects registered with addJavascriptInterface, here
        // under the name "JsBridge".
        JsBridge bridge = (JsBridge) shadowOf(view).getJavascriptInterface("JsBridge");

        bridge.invoke("PayHybridModule", "noSuchMethod", "{}");
        // Bridge calls are handled on the main looper, so idle() runs them before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
        // An unknown method name is ignored, and the page stays open.
        assertFalse(web.isFinishing());

        // coupon_id becomes the para_coupons_select string extra, and select_best_combination
        // becomes an int extra, with -1 showing it was missing.
        bridge.invoke("PayHybridModule", "selectedCoupon", "{\"coupon_id\":\"c-1\",\"select_best_combination\":1}");
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity shadow = shadowOf(web);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("c-1", shadow.getResultIntent().getStringExtra("para_coupons_select"));
        assertEquals(1, shadow.getResultIntent().getIntExtra("para_select_best_combination", -1));
        assertTrue(web.isFinishing());

        // The call is still handled after the page has finished, and its raw JSON argument
        // replaces the result intent, which the same shadow then reads.
        bridge.invoke("PayHybridModule", "selectDeduction", "{\"amount\":5}");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("{\"amount\":5}", shadow.getResultIntent().getStringExtra("param_change_dachejin"));
    }
}
