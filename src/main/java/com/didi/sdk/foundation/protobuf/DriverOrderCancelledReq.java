package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/** An order was cancelled. */
public final class DriverOrderCancelledReq extends Message {

    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_OID = "";
    public static final String DEFAULT_MSG = "";

    @ProtoField(tag = 1, type = Datatype.STRING)
    public final String oid;

    @ProtoField(tag = 2, type = Datatype.STRING)
    public final String msg;

    public DriverOrderCancelledReq(String oid, String msg) {
        this.oid = oid;
        this.msg = msg;
    }

    private DriverOrderCancelledReq(Builder builder) {
        this(builder.oid, builder.msg);
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<DriverOrderCancelledReq> {

        public String oid;
        public String msg;

        public Builder() {
        }

        public Builder(DriverOrderCancelledReq message) {
            super(message);
            if (message == null) {
                return;
            }
            this.oid = message.oid;
            this.msg = message.msg;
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
