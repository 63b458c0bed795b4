package com.didi.sdk.foundation.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.didi.sdk.business.api.ServiceManager;
import com.didi.sdk.business.api.ShareServiceProvider;
import com.didi.sdk.wechatbase.WeChatDispatcher;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    @Test
    public void screenshotShareIsRegisteredAtStart() {
        assertTrue(ServiceManager.getInstance().getService(ShareServiceProvider.Service.class)
                instanceof ScreenshotShareService);
    }

    @Test
    public void weChatMiniProgramRequestOpensItsRoute() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShowMessageFromWX.Req req = new ShowMessageFromWX.Req();
        req.message = new WXMediaMessage();
        req.message.messageExt = "driver://order/detail?oid=7";
        WeChatDispatcher.onReq(req, activity);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("com.peltelin.driver", intent.getPackage());
        assertEquals("driver://order/detail?oid=7", intent.getDataString());

        WeChatDispatcher.onReq(new BaseReq() { }, activity);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
