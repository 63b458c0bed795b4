package com.didi.sdk.business.core.broadorder.model;

/** The answer to a refusal: errno 0 when it was sent, else the error and its message. */
public class BroadOrderRefuseResponse {
    public final String oid;
    public final int errno;
    public final String errmsg;

    public BroadOrderRefuseResponse(String oid, int errno, String errmsg) {
        this.oid = oid;
        this.errno = errno;
        this.errmsg = errmsg;
    }
}
