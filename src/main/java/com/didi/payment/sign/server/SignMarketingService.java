package com.didi.payment.sign.server;

import com.didichuxing.foundation.rpc.RpcService;

import java.util.HashMap;

/** The sign-up marketing server: the reply body comes back as a JSON string. */
public interface SignMarketingService extends RpcService {
    void requestMarketing(HashMap<String, Object> params, RpcService.Callback<String> callback);
}
