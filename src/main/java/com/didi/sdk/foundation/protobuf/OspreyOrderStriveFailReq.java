/*
 * A Wire message of two strings and one int32 under tags 1 to 3, all optional, so any may be null.
 * The Builder collects them through chained setters, and build() passes them to the private
 * constructor without a required-field check.
 */
package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/** The driver's grab of an order failed. */
public final class OspreyOrderStriveFailReq extends Message {

    private static final long serialVersionUID = 0L;

    @ProtoField(tag = 1, type = Datatype.STRING)
    public final String oid;

    /**
     * Boxed Integer: null means the code was not sent, which differs from a sent 0.
     */
    @ProtoField(tag = 2, type = Datatype.INT32)
    public final Integer code;

    @ProtoField(tag = 3, type = Datatype.STRING)
    public final String msg;

    public OspreyOrderStriveFailReq(String oid, Integer code, String msg) {
        this.oid = oid;
        this.code = code;
        this.msg = msg;
    }

    private OspreyOrderStriveFailReq(Builder builder) {
        // Same argument order as the public constructor: oid, code, msg.
        this(builder.oid, builder.code, builder.msg);
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<OspreyOrderStriveFailReq> {

        public String oid;
        public Integer code;
        public String msg;

        public Builder() {
        }

        public Builder oid(String oid) {
            this.oid = oid;
            return this;
        }

        public Builder code(Integer code) {
            this.code = code;
            return this;
        }

        public Builder msg(String msg) {
            this.msg = msg;
            return this;
        }

        @Override
        public OspreyOrderStriveFailReq build() {
            return new OspreyOrderStriveFailReq(this);
        }
    }
}
