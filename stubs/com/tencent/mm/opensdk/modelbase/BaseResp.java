package com.tencent.mm.opensdk.modelbase;

/** Stand-in for the WeChat open SDK: a response WeChat sends to the app. */
public abstract class BaseResp {
}
