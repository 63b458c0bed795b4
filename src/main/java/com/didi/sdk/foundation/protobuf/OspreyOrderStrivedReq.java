/*
 * Has the same shape as DriverOrderCancelledReq: two optional strings under tags 1 and 2, a
 * Builder with chained setters, and a build() that checks no fields.
 */
package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/** Another driver has taken the order. */
public final class OspreyOrderStrivedReq extends Message {

    private static final long serialVersionUID = 0L;

    @ProtoField(tag = 1, type = Datatype.STRING)
    public final String oid;

    @ProtoField(tag = 2, type = Datatype.STRING)
    public final String msg;

    /**
     * Both parameters are Strings, so swapping oid and msg still compiles.
     */
    public OspreyOrderStrivedReq(String oid, String msg) {
        this.oid = oid;
        this.msg = msg;
    }

    private OspreyOrderStrivedReq(Builder builder) {
        this(builder.oid, builder.msg);
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<OspreyOrderStrivedReq> {

        /**
         * These stay null unless set, and build() copies them as they are.
         */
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
        public OspreyOrderStrivedReq build() {
            return new OspreyOrderStrivedReq(this);
        }
    }
}
