/*
 * Checks two pieces of the push message API. PushConfig.Companion.build takes a Kotlin builder
 * lambda that must set the app; the pushed-in host comes back unchanged, and the kick-off flag and
 * callback keep their defaults. DmcMessage turns a JSON or UnifyReq body into the listener's body
 * type. It fills a default envelope when only JSON is given, and lets Gson's parse error escape on
 * a malformed body.
 */
package com.didi.sdk.business.api.dmc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.app.Application;

import com.didi.sdk.business.api.dmc.message.DmcMessage;
import com.didi.sdk.foundation.protobuf.UnifyReq;
import com.google.gson.JsonParseException;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import kotlin.UninitializedPropertyAccessException;
import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class PushConfigTest {

    /**
     * Target type for body parsing; field a matches the JSON key "a" used in every message below.
     */
    static class Body {
        int a;
    }

    /**
     * Passed to DmcMessage so the message can parse its body into Body; the empty handler and the
     * single target type 1 are enough here.
     */
    static class BodyListener implements DmcDiPushListener<Body> {
        @Override
        public void onReceived(DmcMessage<Body> msg) {
        }

        @Override
        public int[] getTargetMsgTypes() {
            return new int[] {1};
        }
    }

    @Test
    public void buildsTheConfigAndNeedsTheApp() {
        Application app = RuntimeEnvironment.getApplication();
        // The builder lambda is a Kotlin function type, so it must return Unit.INSTANCE; only app
        // and host are set, so every other config value shows its default.
        PushConfig config = PushConfig.Companion.build(b -> {
            b.setApp(app).setPushHost("h");
            return Unit.INSTANCE;
        });
        assertEquals("h", config.getPushHost());
        assertFalse(config.getNeedHandleKickOffError());
        assertNull(config.getCallback());
        // With no app set, reading the app inside build fails as an uninitialized lateinit
        // property rather than yielding a config.
        assertThrows(UninitializedPropertyAccessException.class,
                () -> PushConfig.Companion.build(b -> Unit.INSTANCE));
    }

    @Test
    public void jsonMessageGetsDefaultEnvelopeAndTypedBody() throws Exception {
        // Built from bare JSON, so there is no envelope: msgId falls back to "" and id to
        // UnifyReq.DEFAULT_ID.
        DmcMessage<Body> msg = new DmcMessage<>(new JSONObject("{\"a\":1}"), new BodyListener());
        assertEquals(1, msg.msgBody.a);
        assertEquals("", msg.msgId);
        assertEquals(UnifyReq.DEFAULT_ID, msg.id);
        // The body is cut off after the colon, so Gson rejects it and the constructor throws
        // instead of building a message with an empty body.
        UnifyReq bad = new UnifyReq.Builder().msg_body("{\"a\":").build();
        assertThrows(JsonParseException.class, () -> new DmcMessage<>(bad, new BodyListener()));
    }
}
