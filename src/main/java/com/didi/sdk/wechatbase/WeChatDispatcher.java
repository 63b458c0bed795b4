package com.didi.sdk.wechatbase;

import android.app.Activity;

import com.didichuxing.foundation.spi.ServiceLoader;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * Hands what WeChat sends to the app to every {@link WeChatHandler} registered with the service
 * loader.
 */
public final class WeChatDispatcher {

    private static final ServiceLoader<WeChatHandler> HANDLERS = ServiceLoader.load(WeChatHandler.class);

    private WeChatDispatcher() {
    }

    public static void onReq(BaseReq req, Activity activity) {
        for (WeChatHandler handler : HANDLERS) {
            handler.onReq(req, activity);
        }
    }

    public static void onResp(BaseResp resp, Activity activity) {
        for (WeChatHandler handler : HANDLERS) {
            handler.onResp(resp, activity);
        }
    }
}
