package com.tencent.mm.opensdk.modelmsg;

import com.tencent.mm.opensdk.modelbase.BaseReq;

/** Stand-in for the WeChat open SDK: WeChat (e.g. a mini program) asks the app to show a message. */
public class ShowMessageFromWX {

    public static class Req extends BaseReq {
        public WXMediaMessage message;
    }
}
