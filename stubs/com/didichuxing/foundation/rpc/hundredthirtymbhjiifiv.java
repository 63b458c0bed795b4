package com.didichuxing.foundation.rpc;

/**
 * Stand-in: the RPC service type under its other (obfuscated) name; same as {@link RpcService}.
 */
public interface hundredthirtymbhjiifiv extends RpcService {

    /** The callback under its other name; same as {@link RpcService.Callback}. */
    interface hundredthirtytcwvcce_2<T> extends RpcService.Callback<T> {
    }
}
