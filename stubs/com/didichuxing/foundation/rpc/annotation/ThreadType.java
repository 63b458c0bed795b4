package com.didichuxing.foundation.rpc.annotation;

/** Stand-in: where the RPC client calls a callback back. */
public enum ThreadType {
    MAIN,
    WORKER
}
