/*
 * A Wire message of two strings under tags 1 and 2, both optional, so either may be null after
 * decoding or building. The Builder mirrors the fields with chained setters, and build() does no
 * required-field check.
 */
package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/** An order was cancelled. */
public final class DriverOrderCancelledReq extends Message {

    private static final long serialVersionUID = 0L;

    @ProtoField(tag = 1, type = Datatype.STRING)
    public final String oid;

    @ProtoField(tag = 2, type = Datatype.STRING)
    public final String msg;

    public DriverOrderCancelledReq(String oid, String msg) {
        this.oid = oid;
        this.msg = msg;
    }

    /**
     * Routes the builder's values through the public constructor, so both creation paths assign
     * fields the same way.
     */
    private DriverOrderCancelledReq(Builder builder) {
        this(builder.oid, builder.msg);
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<DriverOrderCancelledReq> {

        public String oid;
        public String msg;

        public Builder() {
        }

        public Builder oid(String oid) {
            this.oid = oid;
            return this;
        }

        public Builder msg(String msg) {
            this.msg = msg;
            return this;
        }

        @Override
        public DriverOrderCancelledReq build() {
            return new DriverOrderCancelledReq(this);
        }
    }
}
