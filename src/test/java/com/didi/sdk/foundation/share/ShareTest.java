/*
 * Checks the app's sharing setup. The share service resolved from ServiceManager is the screenshot
 * one without any setup in the test, and the WeChat entry screen turns a mini-program message into
 * a view intent. openFromWeChat() sends a request the way the WeChat SDK delivers it, then builds
 * the entry activity from the intent that send started.
 */
package com.didi.sdk.foundation.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.didi.sdk.business.api.ServiceManager;
import com.didi.sdk.business.api.ShareServiceProvider;
import com.peltelin.driver.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.LaunchFromWX;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    @Test
    public void screenshotShareIsRegisteredAtStart() {
        assertTrue(ServiceManager.getInstance().getService(ShareServiceProvider.Service.class)
                instanceof ScreenshotShareService);
    }

    @Test
    public void weChatMiniProgramRequestOpensItsRoute() {
        // The message's messageExt is the route: the entry screen starts an ACTION_VIEW intent
        // limited to the app's own package, with that string as its data.
        ShowMessageFromWX.Req req = new ShowMessageFromWX.Req();
        req.message = new WXMediaMessage();
        req.message.messageExt = "driver://order/detail?oid=7";
        Intent intent = shadowOf(openFromWeChat(req)).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("com.peltelin.driver", intent.getPackage());
        assertEquals("driver://order/detail?oid=7", intent.getDataString());

        // A plain launch request carries no message, so no activity is started.
        assertNull(shadowOf(openFromWeChat(new LaunchFromWX.Req())).getNextStartedActivity());
    }

    /** Sends the request to the app's WeChat entry screen as WeChat does, and starts that screen. */
    private static Activity openFromWeChat(BaseReq req) {
        Application app = RuntimeEnvironment.getApplication();
        MMessageActV2.Args args = new MMessageActV2.Args();
        // Targets this app's package and marks the bundle with the message token, which send
        // carries to the target along with the request fields.
        args.targetPkgName = app.getPackageName();
        args.bundle = new Bundle();
        req.toBundle(args.bundle);
        args.bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        // send starts an activity on the application; the shadow hands back that intent, which
        // becomes the entry activity's launch intent.
        MMessageActV2.send(app, args);
        return Robolectric.buildActivity(WXEntryActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }
}
