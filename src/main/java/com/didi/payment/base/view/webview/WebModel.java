package com.didi.payment.base.view.webview;

import java.io.Serializable;

/** The page PayFusionWebActivity shows, handed in as its WEB_MODEL extra. */
public class WebModel implements Serializable {
    public String url;
    public String title;

    public WebModel(String url, String title) {
        this.url = url;
        this.title = title;
    }
}
