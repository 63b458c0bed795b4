package com.didi.payment.base.host;

import com.didi.payment.base.model.PayInfo;

/** What the host app hands to the pay module: its own way to open a web page, if it has one. */
public class HostBridge {

    public interface WebOpener {
        void openWeb(PayInfo payInfo);
    }

    private static WebOpener webOpener;

    public static WebOpener getWebOpener() {
        return webOpener;
    }

    /** Null (the default) lets the pay module open its own web page. */
    public static void setWebOpener(WebOpener opener) {
        webOpener = opener;
    }
}
