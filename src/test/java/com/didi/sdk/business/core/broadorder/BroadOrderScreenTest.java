/*
 * Drives the broad-order screens end to end. A payload is wrapped in an AppPushMessageReq, handed
 * to DPushManager as a raw push and run on the main looper. The activity the push started is then
 * built from its captured intent. The driver's actions are checked through the messages
 * TPushManager records as sent, counted from sentBefore so earlier tests don't leak in. Results
 * are checked through a BroadOrderEventManager listener that logs into results. setUp signs in,
 * brings the link up, clears the order cache and resets the click throttle; tearDown undoes each
 * step and destroys any open screen.
 */
package com.didi.sdk.business.core.broadorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.didi.sdk.business.api.MapServiceFactory;
import com.didi.sdk.business.api.OrderApi;
import com.didi.sdk.business.api.AccountService;
import com.didi.sdk.business.core.broadorder.model.BroadOrderActionReq;
import com.didi.sdk.business.core.broadorder.model.BroadOrderRefuseResponse;
import com.didi.sdk.business.core.broadorder.model.BroadOrderStriveResult;
import com.didi.sdk.business.core.broadorder.view.helper.BroadOrderEventManager;
import com.didi.sdk.business.core.broadorder.view.show.BroadGrabOrderShowFragment;
import com.didi.sdk.business.core.broadorder.view.show.BroadOrderActivity;
import com.didi.sdk.business.core.broadorder.view.view.BroadOrderButton;
import com.didi.sdk.dpush.DPushManager;
import com.didi.sdk.foundation.qrscan.CaptureExtendActivity;
import com.didi.sdk.foundation.protobuf.AppPushMessageReq;
import com.didi.sdk.foundation.protobuf.DriverNewOrderComingReq;
import com.didi.sdk.foundation.protobuf.DriverOrderCancelledReq;
import com.didi.sdk.foundation.protobuf.MsgType;
import com.didi.sdk.foundation.protobuf.OspreyOrderStriveFailReq;
import com.didi.sdk.foundation.protobuf.OspreyOrderStriveSuccReq;
import com.didi.sdk.foundation.protobuf.OspreyOrderStrivedReq;
import com.didi.sdk.foundation.protobuf.PushMessageType;
import com.didi.sdk.tools.utils.ClickUtil;
import com.didi.sdk.tpush.contrl.TPushManager;
import com.squareup.wire.Message;
import com.squareup.wire.Wire;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import okio.ByteString;

/** The broad-order screens, driven by pushes delivered through the push stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BroadOrderScreenTest {
    /**
     * order_type values: 0 opens the assign layout with btn_continue, 1 the grab layout with
     * btn_grab.
     */
    private static final int ASSIGN = 0;
    private static final int GRAB = 1;

    /**
     * Log read by the assertions, one entry per callback, in the form "strive <id> <result>" or
     * "refuse <id> <errno>".
     */
    private final List<String> results = new ArrayList<>();
    private final BroadOrderEventManager.ResultListener listener = new BroadOrderEventManager.ResultListener() {
        @Override
        public void onStriveResult(String id, BroadOrderStriveResult result) {
            // A null result is logged as "null", so a missing result still shows up as an entry
            // instead of throwing.
            results.add("strive " + id + " " + (result == null ? null : result.result));
        }

        @Override
        public void onRefuseResult(String id, BroadOrderRefuseResponse response) {
            results.add("refuse " + id + " " + response.errno);
        }
    };
    /**
     * Kept so tearDown can pause, stop and destroy the last screen a test opened; openOrder
     * overwrites it.
     */
    private ActivityController<BroadOrderActivity> controller;
    /**
     * Size of TPushManager's sent list at setup; sent() starts from this index.
     */
    private int sentBefore;

    @Before
    public void setUp() throws Exception {
        // Pushes ClickUtil's static last-click time far into the past, so the first click of each
        // test is not taken as a repeat. Half of Long.MIN_VALUE keeps the current time minus it
        // inside the long range.
        Field lastClick = ClickUtil.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.setLong(null, Long.MIN_VALUE / 2);
        // The driver id "d42" reappears in the results of the taken-by-another and cancelled
        // cases.
        AccountService.getInstance().signIn("token", "d42", "555", "ticket");
        // The link must be up, or grab and refuse sends fail with a toast instead of being
        // recorded.
        TPushManager.getInstance().startConnection(false);
        BroadOrderCache.getInstance().clear();
        BroadOrderEventManager.getInstance().addListener(listener);
        sentBefore = TPushManager.getInstance().getSentMessages().size();
    }

    @After
    public void tearDown() {
        BroadOrderEventManager.getInstance().removeListener(listener);
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        AccountService.getInstance().signOut();
        BroadOrderCache.getInstance().clear();
    }

    /**
     * Advances the main looper's clock by the given time and runs the tasks that come due, which
     * is what moves the countdowns.
     */
    private static void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    /**
     * The inner push type selects the payload parser, and the outer kMsgTypeAppPushMessageReq
     * routes the wrapper. Idling afterwards runs the handlers the delivery posted, so callers can
     * assert right away.
     */
    private static void push(PushMessageType type, Message payload) {
        byte[] wrapper = new AppPushMessageReq(type.getValue(), ByteString.of(payload.toByteArray())).toByteArray();
        DPushManager.getInstance().deliver(MsgType.kMsgTypeAppPushMessageReq.getValue(), wrapper);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A new-order push; the screen it starts is opened. */
    private BroadOrderActivity openOrder(int type, int waitTime) {
        push(PushMessageType.kPushMessageTypeDriverNewOrderComingReq, new DriverNewOrderComingReq("o1", type, "radar", 7, 2,
                waitTime, "Wait for the result", "tp", "Airport run", "Main St 1", 30.1, 120.1, "Airport", 30.2, 120.3));
        Application app = RuntimeEnvironment.getApplication();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(BroadOrderActivity.class.getName(), started.getComponent().getClassName());
        controller = Robolectric.buildActivity(BroadOrderActivity.class, started).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /**
     * Joins the text of each visible TextView, depth first, with a trailing "|", e.g. "Accept
     * order|30s left|". Hidden TextViews add nothing, so the assertions also check visibility,
     * though only each TextView's own.
     */
    private static String text(View view) {
        if (view instanceof TextView) {
            return view.getVisibility() == View.VISIBLE ? ((TextView) view).getText() + "|" : "";
        }
        StringBuilder sb = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                sb.append(text(((ViewGroup) view).getChildAt(i)));
            }
        }
        return sb.toString();
    }

    /**
     * A live view over the sent list, starting at this test's first message.
     */
    private List<TPushManager.SentMessage> sent() {
        List<TPushManager.SentMessage> all = TPushManager.getInstance().getSentMessages();
        return all.subList(sentBefore, all.size());
    }

    /**
     * Decodes a sent message as a BroadOrderActionReq to read which order it acted on.
     */
    private static String sentOid(TPushManager.SentMessage message) throws Exception {
        return new Wire().parseFrom(message.data, BroadOrderActionReq.class).oid;
    }

    /**
     * The card text comes from the push's title and address fields, and the route from its start
     * and end coordinates. With a wait time of 30, three idle seconds leave "27s left".
     */
    @Test
    public void newOrderPushOpensAssignScreenWithCountdown() {
        BroadOrderActivity activity = openOrder(ASSIGN, 30);
        assertEquals("Airport run|Main St 1|Airport|", text(activity.findViewById(R.id.view_broad_order_card)));
        assertEquals("30.1,120.1;30.2,120.3", MapServiceFactory.getInstance().getLastRouteInfo());
        assertEquals("Accept order|30s left|", text(activity.findViewById(R.id.btn_continue)));
        assertEquals("Refuse|2 refusals left|", text(activity.findViewById(R.id.btn_refuse)));
        idle(Duration.ofSeconds(3));
        assertEquals("Accept order|27s left|", text(activity.findViewById(R.id.btn_continue)));
    }

    /**
     * The first tap shows the button loading and sends one strive message for o1. The success push
     * then closes the screen with result 0.
     */
    @Test
    public void assignGrabSucceeds() throws Exception {
        BroadOrderActivity activity = openOrder(ASSIGN, 30);
        BroadOrderButton grab = activity.findViewById(R.id.btn_continue);
        grab.performClick();
        assertTrue(grab.isLoading());
        assertEquals(OrderApi.MSG_TYPE_STRIVE_ORDER, sent().get(0).type);
        assertEquals("o1", sentOid(sent().get(0)));

        push(PushMessageType.kPushMessageTypeOspreyOrderStriveSuccReq, new OspreyOrderStriveSuccReq("o1", "d42", "ok"));
        assertTrue(activity.isFinishing());
        assertEquals("[strive o1 0]", results.toString());
    }

    /**
     * While the grab is pending, a later tap on either button sends nothing, so only one message
     * goes out. The fail push reports result 1, clears loading and leaves the screen open.
     */
    @Test
    public void assignGrabFailsAndSecondTapIsIgnored() {
        BroadOrderActivity activity = openOrder(ASSIGN, 30);
        BroadOrderButton grab = activity.findViewById(R.id.btn_continue);
        grab.performClick();
        idle(Duration.ofSeconds(1));
        activity.findViewById(R.id.btn_refuse).performClick();
        grab.performClick();
        assertEquals(1, sent().size());

        push(PushMessageType.kPushMessageTypeOspreyOrderStriveFailReq, new OspreyOrderStriveFailReq("o1", 5, "late"));
        assertFalse(grab.isLoading());
        assertFalse(activity.isFinishing());
        assertEquals("[strive o1 1]", results.toString());
    }

    /**
     * A refusal is reported with errno 0 as soon as it is sent, before any push arrives.
     */
    @Test
    public void assignRefuseSendsAndItsErrorShowsToast() {
        BroadOrderActivity activity = openOrder(ASSIGN, 30);
        BroadOrderButton refuse = activity.findViewById(R.id.btn_refuse);
        refuse.performClick();
        assertEquals(OrderApi.MSG_TYPE_REFUSE_ORDER, sent().get(0).type);
        assertEquals("[refuse o1 0]", results.toString());

        // a new order resets the guard; with the link down the refusal fails
        push(PushMessageType.kPushMessageTypeDriverNewOrderComingReq, new DriverNewOrderComingReq.Builder().oid("o2").wait_time(30).build());
        // The idle second moves past the click throttle; without it the next tap could be dropped
        // as a repeat instead of hitting the dead link.
        idle(Duration.ofSeconds(1));
        TPushManager.getInstance().stopConnection();
        refuse.performClick();
        // The send fails while the link is down: a toast appears, the button doesn't stay loading
        // and nothing is added to the sent list.
        assertEquals("No connection to the order server", ShadowToast.getTextOfLatestToast());
        assertFalse(refuse.isLoading());
        assertEquals(1, sent().size());

        // the same button can be tried again once the link is back
        idle(Duration.ofSeconds(1));
        TPushManager.getInstance().startConnection(false);
        refuse.performClick();
        // After a failed send the same button works again, bringing the count to two.
        assertEquals(2, sent().size());
    }

    /**
     * With a wait time of 2, three idle seconds run the countdown out, and the screen sends a
     * strive on its own.
     */
    @Test
    public void assignCountdownEndGrabsAutomatically() throws Exception {
        openOrder(ASSIGN, 2);
        idle(Duration.ofSeconds(3));
        assertEquals(OrderApi.MSG_TYPE_STRIVE_ORDER, sent().get(0).type);
    }

    /**
     * On the grab layout the wait text and countdown sit under the refuse button. A
     * strived-by-another push closes the screen and logs the driver id d42 with result 2.
     */
    @Test
    public void grabOrderScreenGrabsAndIsTakenByAnother() {
        BroadOrderActivity activity = openOrder(GRAB, 30);
        assertEquals("Grab order|", text(activity.findViewById(R.id.btn_grab)));
        assertEquals("Don't grab|Wait for the result|30s left|", text(activity.findViewById(R.id.btn_refuse)));
        activity.findViewById(R.id.btn_grab).performClick();
        assertEquals(OrderApi.MSG_TYPE_STRIVE_ORDER, sent().get(0).type);

        push(PushMessageType.kPushMessageTypeOspreyOrderStrivedReq, new OspreyOrderStrivedReq("o1", "taken"));
        assertTrue(activity.isFinishing());
        assertEquals("[strive d42 2]", results.toString());
    }

    /**
     * The second tap a second later is ignored, and the refuse button's countdown still reads 30s
     * while the grab is pending.
     */
    @Test
    public void grabOrderScreenWaitsForItsResult() {
        BroadOrderActivity activity = openOrder(GRAB, 30);
        activity.findViewById(R.id.btn_grab).performClick();
        idle(Duration.ofSeconds(1));
        activity.findViewById(R.id.btn_grab).performClick();
        assertEquals(1, sent().size());
        assertEquals("Don't grab|Wait for the result|30s left|", text(activity.findViewById(R.id.btn_refuse)));

        push(PushMessageType.kPushMessageTypeOspreyOrderStriveSuccReq, new OspreyOrderStriveSuccReq("o1", "d42", "ok"));
        assertTrue(activity.isFinishing());
        assertEquals("[strive o1 0]", results.toString());
    }

    /**
     * Refusing a grab order just closes the screen without sending anything. The first screen is
     * destroyed before openOrder replaces controller, so tearDown doesn't miss it; a wait time of
     * 1 then times out within two idle seconds.
     */
    @Test
    public void grabRefuseAndCountdownEndDismiss() {
        BroadOrderActivity activity = openOrder(GRAB, 30);
        activity.findViewById(R.id.btn_refuse).performClick();
        assertTrue(activity.isFinishing());
        assertTrue(sent().isEmpty());
        controller.pause().stop().destroy();

        activity = openOrder(GRAB, 1);
        idle(Duration.ofSeconds(2));
        assertTrue(activity.isFinishing());
    }

    /**
     * A cancel push for the shown order closes it and logs result 3 against the driver id.
     */
    @Test
    public void orderCancelledPushDismissesGrabScreen() {
        BroadOrderActivity activity = openOrder(GRAB, 30);
        push(PushMessageType.kPushMessageTypeDriverOrderCancelledReq, new DriverOrderCancelledReq("o1", "cancelled"));
        assertTrue(activity.isFinishing());
        assertEquals("[strive d42 3]", results.toString());
    }

    /**
     * A cancel push and a strived-by-another push for order "zz" are both ignored: the screen
     * stays, no result is logged and grabbing still sends.
     */
    @Test
    public void resultsForAnotherOrderLeaveTheScreen() {
        BroadOrderActivity activity = openOrder(GRAB, 30);
        push(PushMessageType.kPushMessageTypeDriverOrderCancelledReq, new DriverOrderCancelledReq("zz", "cancelled"));
        push(PushMessageType.kPushMessageTypeOspreyOrderStrivedReq, new OspreyOrderStrivedReq("zz", "taken"));
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.btn_grab).performClick();
        assertEquals(OrderApi.MSG_TYPE_STRIVE_ORDER, sent().get(0).type);
        assertTrue(results.isEmpty());
    }

    /**
     * A grab-type order arriving on an open assign screen swaps the layout inside the same
     * activity. The builder sets no wait text, so the refuse button shows only "Don't grab|20s
     * left|".
     */
    @Test
    public void newOrderOfTheOtherTypeShowsOnItsOwnScreen() {
        BroadOrderActivity activity = openOrder(ASSIGN, 30);
        push(PushMessageType.kPushMessageTypeDriverNewOrderComingReq,
                new DriverNewOrderComingReq.Builder().oid("o2").order_type(GRAB).wait_time(20).build());
        assertNull(activity.findViewById(R.id.btn_continue));
        assertEquals("Grab order|", text(activity.findViewById(R.id.btn_grab)));
        assertEquals("Don't grab|20s left|", text(activity.findViewById(R.id.btn_refuse)));
    }

    /**
     * While the QR scanner screen is showing, a new order starts no screen and is not cached, so
     * it stays gone after the scanner closes.
     */
    @Test
    public void newOrderIsDroppedWhileTheScannerShows() {
        ActivityController<CaptureExtendActivity> scanner = Robolectric.buildActivity(CaptureExtendActivity.class).setup();
        push(PushMessageType.kPushMessageTypeDriverNewOrderComingReq, new DriverNewOrderComingReq.Builder().oid("o3").build());
        scanner.pause().stop().destroy();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertNull(BroadOrderCache.getInstance().getCacheState().getOrder());
    }

    /**
     * Built without a push intent, the screen's first fragment has no view.
     */
    @Test
    public void illegalCacheShowsNoView() {
        controller = Robolectric.buildActivity(BroadOrderActivity.class).setup();
        Fragment assign = controller.get().getSupportFragmentManager().getFragments().get(0);
        assertNull(assign.getView());
        controller.pause().stop().destroy();

        openOrder(GRAB, 30);
        controller.pause().stop().destroy();
        // After o1 is ended in the cache, a new screen still picks the grab fragment but shows no
        // view and finishes.
        BroadOrderCache.getInstance().end("o1");
        controller = Robolectric.buildActivity(BroadOrderActivity.class).setup();
        Fragment grab = controller.get().getSupportFragmentManager().getFragments().get(0);
        assertTrue(grab instanceof BroadGrabOrderShowFragment);
        assertNull(grab.getView());
        assertTrue(controller.get().isFinishing());
    }
}
