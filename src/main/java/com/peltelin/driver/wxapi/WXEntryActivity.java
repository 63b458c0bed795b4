/*
 * Runs when WeChat starts this screen. Each intent, whether at creation or delivered again to the
 * running instance, goes to the WeChat API, which calls back onReq or onResp. Each callback hands
 * the object to WeChatDispatcher, then finishes the screen.
 */
package com.peltelin.driver.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.didi.sdk.wechatbase.WeChatDispatcher;
import com.peltelin.driver.app.ConfigCenter;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/** The screen WeChat opens for the app: hands WeChat's request or response to WeChatDispatcher. */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Covers intents delivered to an instance that already exists; without this line, they
        // would never reach handleIntent.
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        WXAPIFactory.createWXAPI(this, ConfigCenter.getWechatId(), false).handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        WeChatDispatcher.onReq(req, this);
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        WeChatDispatcher.onResp(resp, this);
        finish();
    }
}
