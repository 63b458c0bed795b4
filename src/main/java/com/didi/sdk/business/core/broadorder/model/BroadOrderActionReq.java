/*
 * Wire protobuf message carrying an order id and a driver id. It can be made directly through the
 * public constructor, or through Builder, whose build hands the builder to the private
 * constructor. That constructor fills both fields and then passes the builder to the Message base
 * through setBuilder. Builder can start empty or copy an existing message.
 */
package com.didi.sdk.business.core.broadorder.model;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/** The driver's grab or refusal of an order, sent to the order server on the push link. */
public final class BroadOrderActionReq extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * Tags are the protobuf field numbers on the wire. Changing them breaks decoding for any
     * receiver built with the old numbers.
     */
    @ProtoField(tag = 1, type = Datatype.STRING)
    public final String oid;

    @ProtoField(tag = 2, type = Datatype.STRING)
    public final String driver_id;

    public BroadOrderActionReq(String oid, String driver_id) {
        this.oid = oid;
        this.driver_id = driver_id;
    }

    private BroadOrderActionReq(Builder builder) {
        this(builder.oid, builder.driver_id);
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<BroadOrderActionReq> {
        public String oid;
        public String driver_id;

        public Builder() {
        }

        /**
         * A null message gives an empty builder with both fields null.
         */
        public Builder(BroadOrderActionReq message) {
            super(message);
            if (message != null) {
                this.oid = message.oid;
                this.driver_id = message.driver_id;
            }
        }

        public Builder oid(String oid) {
            this.oid = oid;
            return this;
        }

        public Builder driver_id(String driver_id) {
            this.driver_id = driver_id;
            return this;
        }

        @Override
        public BroadOrderActionReq build() {
            return new BroadOrderActionReq(this);
        }
    }
}
