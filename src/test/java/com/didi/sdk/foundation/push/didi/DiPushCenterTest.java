/*
 * Exercises DiPushCenter. Starting depends on sign-in, and the connection shows as a notification.
 * Raw pushes are routed by outer message type and then inner type to common, DMC and typed order
 * listeners, including one loaded through the service registry. release and init detach and
 * reattach those loaded listeners. sendMessage stamps the current city onto outgoing BinaryMsg
 * data. The same method runs before and after each test, so every test starts and ends signed out,
 * with no city and an empty RECEIVED.
 */
package com.didi.sdk.foundation.push.didi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.didi.sdk.business.api.LocationService;
import com.didi.sdk.business.api.dmc.CommonDiPushListener;
import com.didi.sdk.business.api.dmc.DmcDiPushListener;
import com.didi.sdk.business.api.dmc.OnStartPushListener;
import com.didi.sdk.business.api.dmc.message.DmcMessage;
import com.didi.sdk.business.api.AccountService;
import com.didi.sdk.dpush.DPushManager;
import com.didi.sdk.foundation.protobuf.AppPushMessageReq;
import com.didi.sdk.foundation.protobuf.DriverNewOrderComingReq;
import com.didi.sdk.foundation.protobuf.DriverOrderCancelledReq;
import com.didi.sdk.foundation.protobuf.MsgType;
import com.didi.sdk.foundation.protobuf.PushMessageType;
import com.didi.sdk.foundation.protobuf.UnifyReq;
import com.didi.sdk.foundation.push.didi.listener.broadorder.BroadOrderDiPushListener;
import com.didi.sdk.foundation.push.didi.listener.broadorder.OrderCancelledDiPushListener;
import com.didi.sdk.tpush.contrl.TPushManager;
import com.didi.sdk.tpush.protobuf.BinaryMsg;
import com.peltelin.driver.app.BaseApplication;
import com.squareup.wire.Message;
import com.squareup.wire.Wire;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import okio.ByteString;

@RunWith(RobolectricTestRunner.class)
public class DiPushCenterTest {

    /** Registered through src/test/resources/META-INF/services, as the app's listeners are. */
    public static class NewOrderListener extends BroadOrderDiPushListener {
        /**
         * Static because the registry creates its own instance, which the test cannot reach; the
         * public static class with its default constructor is what lets the loader create it.
         */
        static final List<DriverNewOrderComingReq> RECEIVED = new ArrayList<>();

        @Override
        public void onReceive(DriverNewOrderComingReq msg) {
            RECEIVED.add(msg);
        }
    }

    static class Body {
        int a;
    }

    /**
     * Collects, in order, whatever the listeners built in each test receive.
     */
    private final List<Object> received = new ArrayList<>();

    @Before
    @After
    public void tearDown() {
        AccountService.getInstance().signOut();
        LocationService.getInstance().setCity(-1, "");
        NewOrderListener.RECEIVED.clear();
    }

    private static void signIn() {
        AccountService.getInstance().signIn("t", "d1", "p", "k");
    }

    /**
     * Sends the message's encoded bytes as if they came from the link, under the given outer
     * message type.
     */
    private static void deliver(MsgType type, Message msg) {
        DPushManager.getInstance().deliver(type.getValue(), msg.toByteArray());
    }

    /**
     * Wraps a payload with its inner type; the outer type is chosen later in deliver.
     */
    private static AppPushMessageReq appPush(int type, byte[] payload) {
        return new AppPushMessageReq.Builder().type(type).payload(ByteString.of(payload)).build();
    }

    private static NotificationManager notifications() {
        return (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void startFollowsSignIn() {
        // Signed out, start does not connect.
        AccountService.getInstance().signOut();
        DiPushCenter.INSTANCE.start();
        assertFalse(DiPushCenter.INSTANCE.isConnected());

        signIn();
        DiPushCenter.INSTANCE.stop();
        OnStartPushListener onStart = received::add;
        DiPushCenter.INSTANCE.registerOnStartPushListener(onStart);
        DiPushCenter.INSTANCE.registerPushOnlineReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.add(intent.getAction());
            }
        });
        ((BaseApplication) RuntimeEnvironment.getApplication()).onCreate();
        shadowOf(Looper.getMainLooper()).idle();
        DiPushCenter.INSTANCE.unregisterOnStartPushListener(onStart);

        assertTrue(DiPushCenter.INSTANCE.isConnected());
        // The start listener is called with false, and the online broadcast arrives after it.
        assertEquals(List.of(false, "action_link_state_online"), received);
        assertEquals("Connected, waiting for orders", shadowOf(notifications()).getAllNotifications()
                .get(0).extras.getString(Notification.EXTRA_TITLE));
        TPushManager.getInstance().stopConnection();
        // Dropping the link replaces the notification title rather than adding a second
        // notification.
        assertEquals("Order server connection lost", shadowOf(notifications()).getAllNotifications()
                .get(0).extras.getString(Notification.EXTRA_TITLE));

        AccountService.getInstance().signOut();
        assertFalse(DiPushCenter.INSTANCE.isConnected());
        // Signing out disconnects and removes every notification.
        assertEquals(0, shadowOf(notifications()).size());
    }

    @Test
    public void pushesReachTheListenersOfTheirType() throws Exception {
        signIn();
        CommonDiPushListener common = new CommonDiPushListener() {
            @Override
            public void onReceived(String msg) {
                received.add(msg);
            }

            @Override
            public int getTargetMsgType() {
                return 7;
            }
        };
        DmcDiPushListener<Body> dmc = new DmcDiPushListener<Body>() {
            @Override
            public void onReceived(DmcMessage<Body> msg) {
                received.add(msg.msgId + "/" + msg.id + "/" + msg.msgBody.a);
            }

            @Override
            public int[] getTargetMsgTypes() {
                return new int[] {41, 42};
            }
        };
        DiPushCenter.INSTANCE.registerCommonPushListener(common);
        // Registering the same listener twice still delivers each push to it once, as the single
        // "{a:1}" in the result shows.
        DiPushCenter.INSTANCE.registerCommonPushListener(common);
        DiPushCenter.INSTANCE.registerDmcPushListener(dmc);
        try {
            deliver(MsgType.kMsgTypeCommonPushMessageReq, appPush(7, "{\"a\":1}".getBytes()));
            // Inner type 8 matches no common listener, so this push is dropped.
            deliver(MsgType.kMsgTypeCommonPushMessageReq, appPush(8, "{\"a\":2}".getBytes()));
            // msg_type "42" is a string that matches the listener's 42; id, msg_id and body come
            // through as "m1/5/3".
            deliver(MsgType.kMsgTypeHhDmcPushMessageReq, new UnifyReq.Builder().id(5).msg_id("m1")
                    .msg_type("42").msg_body("{\"a\":3}").build());
            // Type 43 is not among the targeted types, so nothing is recorded.
            deliver(MsgType.kMsgTypeDmcPushMessageReq, new UnifyReq.Builder().msg_type("43")
                    .msg_body("{\"a\":4}").build());
        } finally {
            DiPushCenter.INSTANCE.unregisterCommonPushListener(common);
            DiPushCenter.INSTANCE.unregisterDmcPushListener(dmc);
        }
        // After unregistering, a type 7 push no longer reaches the common listener.
        deliver(MsgType.kMsgTypeCommonPushMessageReq, appPush(7, "{\"a\":5}".getBytes()));
        assertEquals(List.of("{\"a\":1}", "m1/5/3"), received);

        DriverNewOrderComingReq order = new DriverNewOrderComingReq.Builder().oid("o1")
                .left_refuse_count(2).build();
        // A new-order payload inside an app push reaches the registry-loaded listener, decoded
        // with its fields.
        deliver(MsgType.kMsgTypeAppPushMessageReq, appPush(
                PushMessageType.kPushMessageTypeDriverNewOrderComingReq.getValue(), order.toByteArray()));
        assertEquals(1, NewOrderListener.RECEIVED.size());
        assertEquals("o1", NewOrderListener.RECEIVED.get(0).oid);
        assertEquals(Integer.valueOf(2), NewOrderListener.RECEIVED.get(0).left_refuse_count);
    }

    /**
     * Each listener prefixes the order id with its name, so the result shows which listener got
     * the push and in what order.
     */
    private OrderCancelledDiPushListener cancelledListener(String name) {
        return new OrderCancelledDiPushListener() {
            @Override
            public void onReceive(DriverOrderCancelledReq msg) {
                received.add(name + msg.oid);
            }
        };
    }

    @Test
    public void broadOrderListenersTakeOnlyTheirPayloadType() {
        signIn();
        OrderCancelledDiPushListener first = cancelledListener("a");
        OrderCancelledDiPushListener second = cancelledListener("b");
        DiPushCenter.INSTANCE.registerPushListener(first);
        // As with common listeners, a double registration delivers once.
        DiPushCenter.INSTANCE.registerPushListener(first);
        DiPushCenter.INSTANCE.registerPushListener(second);
        deliver(MsgType.kMsgTypeAppPushMessageReq, appPush(
                PushMessageType.kPushMessageTypeDriverOrderCancelledReq.getValue(),
                new DriverOrderCancelledReq.Builder().oid("o2").build().toByteArray()));
        DiPushCenter.INSTANCE.unregisterPushListener(first);
        DiPushCenter.INSTANCE.unregisterPushListener(second);

        // Listeners are called in registration order; the new-order listener ignores a cancel
        // payload.
        assertEquals(List.of("ao2", "bo2"), received);
        assertTrue(NewOrderListener.RECEIVED.isEmpty());
    }

    @Test
    public void releaseDetachesTheAppsListenersUntilInit() {
        signIn();
        AppPushMessageReq order = appPush(PushMessageType.kPushMessageTypeDriverNewOrderComingReq.getValue(),
                new DriverNewOrderComingReq.Builder().oid("o3").build().toByteArray());
        // After release, start alone does not bring back the loaded listeners: the order reaches
        // no listener and starts no screen.
        DiPushCenter.INSTANCE.release();
        DiPushCenter.INSTANCE.start();
        deliver(MsgType.kMsgTypeAppPushMessageReq, order);
        assertTrue(NewOrderListener.RECEIVED.isEmpty());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // init reattaches them, so the same push is received once.
        DiPushCenter.INSTANCE.init(RuntimeEnvironment.getApplication());
        deliver(MsgType.kMsgTypeAppPushMessageReq, order);
        assertEquals(1, NewOrderListener.RECEIVED.size());
    }

    @Test
    public void sendStampsTheCityAndReturnsTheId() throws Exception {
        Wire wire = new Wire();
        LocationService.getInstance().setCity(5, "CN");
        BinaryMsg plain = new BinaryMsg.Builder().type(3).payload(ByteString.encodeUtf8("x")).build();
        // The returned id equals the id TPushManager recorded for the send. The city 5 and "CN"
        // are stamped into city_id, location_cityid (as text) and location_country.
        BigInteger id = DiPushCenter.sendMessage(9, plain);
        TPushManager.SentMessage sent = last();
        assertEquals(BigInteger.valueOf(sent.id), id);
        BinaryMsg stamped = wire.parseFrom(sent.data, BinaryMsg.class);
        assertEquals(Long.valueOf(5), stamped.city_id);
        assertEquals("5", stamped.location_cityid);
        assertEquals("CN", stamped.location_country);

        BinaryMsg own = new BinaryMsg.Builder(plain).city_id(8L).location_country("FR").build();
        // A message that already has a city and country is sent byte for byte as given.
        DiPushCenter.sendMessage(9, own);
        assertArrayEquals(own.toByteArray(), last().data);

        // The byte-array overload parses and stamps the data, so the current city 5 and "CN"
        // replace the 8 and "FR" inside it.
        DiPushCenter.sendMessage(9, own.toByteArray());
        BinaryMsg rebuilt = wire.parseFrom(last().data, BinaryMsg.class);
        assertEquals(Long.valueOf(5), rebuilt.city_id);
        assertEquals("CN", rebuilt.location_country);

        byte[] garbage = {0x0a, 0x05};
        // Bytes that don't parse as a BinaryMsg are sent unchanged.
        DiPushCenter.sendMessage(9, garbage);
        assertArrayEquals(garbage, last().data);
    }

    /**
     * The most recent message TPushManager recorded; fails if nothing was sent.
     */
    private static TPushManager.SentMessage last() {
        List<TPushManager.SentMessage> all = TPushManager.getInstance().getSentMessages();
        return all.get(all.size() - 1);
    }
}
