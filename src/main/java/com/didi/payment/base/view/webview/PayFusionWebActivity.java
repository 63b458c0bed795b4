/*
 * Builds a WebView in code with a default WebViewClient and exposes a JsBridge to page scripts as
 * "JsBridge". It then shows the WebModel extra's title and loads its url. The activity serves as
 * its own HybridableContainer through getActivity.
 */
package com.didi.payment.base.view.webview;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.didi.onehybrid.container.HybridableContainer;
import com.didi.onehybrid.jsbridge.JsBridge;

/** Shows the pay web page of its WEB_MODEL extra: loads the url and shows the title. */
public class PayFusionWebActivity extends Activity implements HybridableContainer {

    public static final String WEB_MODEL = "WEB_MODEL";

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        // A default WebViewClient keeps links inside this WebView rather than handing them to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.addJavascriptInterface(new JsBridge(this), "JsBridge");
        setContentView(webView);
        WebModel model = (WebModel) getIntent().getSerializableExtra(WEB_MODEL);
        // Without a model the page stays blank; a model without a url only sets the title.
        if (model != null) {
            setTitle(model.title);
            if (model.url != null) {
                webView.loadUrl(model.url);
            }
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    protected void onDestroy() {
        // Destroying the WebView frees its resources when the page closes.
        webView.destroy();
        super.onDestroy();
    }
}
