package com.didi.sdk.business.core.broadorder.model;

/** The server's answer to a grab: succeeded, failed, taken by another driver or cancelled. */
public class BroadOrderStriveResult {
    public static final int SUCCEED = 0;
    public static final int FAILED = 1;
    public static final int STRIVED = 2;
    public static final int CANCELLED = 3;

    public final String oid;
    public final int result;
    public final int code;
    public final String msg;

    public BroadOrderStriveResult(String oid, int result, int code, String msg) {
        this.oid = oid;
        this.result = result;
        this.code = code;
        this.msg = msg;
    }

    public String getOrderID() {
        return oid;
    }
}
