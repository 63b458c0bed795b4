/*
 * Carries an order-cancelled push's order id and message. toStriveResult recasts it as a CANCELLED
 * strive result with code 0 and the same message, so it can be handled as a strive result.
 */
package com.didi.sdk.business.core.broadorder.model;

/** An order-cancelled push for the shown order. */
public class BroadOrderResultCancelled {
    public final String oid;
    public final String msg;

    public BroadOrderResultCancelled(String oid, String msg) {
        this.oid = oid;
        this.msg = msg;
    }

    /**
     * cancelled must be non-null, since its fields are read directly.
     */
    public static BroadOrderStriveResult toStriveResult(BroadOrderResultCancelled cancelled) {
        return new BroadOrderStriveResult(cancelled.oid, BroadOrderStriveResult.CANCELLED, 0, cancelled.msg);
    }
}
