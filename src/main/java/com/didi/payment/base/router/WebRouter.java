/*
 * Opens a PayInfo's url and title as a web page through the first available route: an injected
 * WebIntentFactory, then the host's web opener, then the built-in PayFusionWebActivity.
 */
package com.didi.payment.base.router;

import android.content.Context;
import android.content.Intent;

import com.didi.payment.base.host.HostBridge;
import com.didi.payment.base.model.PayInfo;
import com.didi.payment.base.view.webview.PayFusionWebActivity;
import com.didi.payment.base.view.webview.WebModel;

public class WebRouter {

    /**
     * Static, so one factory serves every caller in the process until replaced.
     */
    private static WebIntentFactory intentFactory;

    public static void open(Context context, PayInfo payInfo) {

        if (intentFactory != null) {
            context.startActivity(intentFactory.createIntent(new WebModel(payInfo.url, payInfo.title)));
        } else if (HostBridge.getWebOpener() != null) {
            HostBridge.getWebOpener().openWeb(payInfo);
        } else {
            Intent intent = new Intent(context, PayFusionWebActivity.class);
            intent.putExtra(PayFusionWebActivity.WEB_MODEL, new WebModel(payInfo.url, payInfo.title));
            context.startActivity(intent);
        }
    }

    /**
     * Passing null brings back the host-opener and default routes.
     */
    public static void setIntentFactory(WebIntentFactory intentFactory) {
        WebRouter.intentFactory = intentFactory;
    }

}
