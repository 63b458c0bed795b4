package com.didichuxing.foundation.rpc;

import java.io.IOException;

/**
 * Stand-in for the RPC client's service type: every service interface that the client builds
 * answers through a {@link Callback}.
 */
public interface RpcService {

    /** The reply of one call: the parsed body, or the failure. */
    interface Callback<T> {
        void onSuccess(T value);

        void onFailure(IOException e);
    }
}
