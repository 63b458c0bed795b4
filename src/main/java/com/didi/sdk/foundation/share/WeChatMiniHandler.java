/*
 * Handles callbacks from WeChat. When WeChat launches the app with a show-message request, the
 * handler parses the message's extra string as a URI and hands it to the router to open the
 * matching page. Responses are ignored.
 */
package com.didi.sdk.foundation.share;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.didi.sdk.business.api.Logger;
import com.didi.sdk.business.api.Navigator;
import com.didi.sdk.wechatbase.WeChatHandler;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;

/**
 * 支持微信小程序，通过路由 跳页
 */
public class WeChatMiniHandler implements WeChatHandler {

    private static final String TAG = "WeChatMiniHandler -> ";

    public WeChatMiniHandler() {}

    @Override
    public void onReq(BaseReq req, Activity activity) {
        // Only show-message requests trigger navigation; any other request type falls through with
        // no effect.
        if (req instanceof ShowMessageFromWX.Req) {
            Logger.getInstance().info(TAG, "App launched by WeChat.");
            Navigator navigator = Navigator.getInstance();
            Intent intent = navigator.newIntent(activity);
            // If parsing throws, parseUri returns null, so the intent's data is null.
            intent.setData(parseUri(((ShowMessageFromWX.Req)req).message.messageExt));
            navigator.start(activity, intent);
        }
    }

    @Override
    public void onResp(BaseResp resp, Activity activity) {
        // do nothing by now
    }

    private Uri parseUri(String json) {

        Uri uri = null;

        try {
            uri = Uri.parse(json);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return uri;
    }
}
