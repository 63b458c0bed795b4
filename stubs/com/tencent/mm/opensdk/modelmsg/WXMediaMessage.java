package com.tencent.mm.opensdk.modelmsg;

/** Stand-in for the WeChat open SDK: a message, with the extra text a mini program passes. */
public class WXMediaMessage {
    public String messageExt;
}
