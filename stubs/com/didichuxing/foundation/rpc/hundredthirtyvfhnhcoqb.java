package com.didichuxing.foundation.rpc;

import android.content.Context;

/**
 * Stand-in: the RPC client's factory under its other (obfuscated) name; same as
 * {@link RpcServiceFactory}.
 */
public class hundredthirtyvfhnhcoqb extends RpcServiceFactory {

    public hundredthirtyvfhnhcoqb(Context context) {
        super(context);
    }

    /** {@link #newRpcService}. */
    public <T extends RpcService> T hundredthirtytcwvcce(Class<T> type, String baseUrl) {
        return newRpcService(type, baseUrl);
    }
}
