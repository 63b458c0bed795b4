/*
 * A Wire message of three optional strings under tags 1 to 3; any of them may be null. Creation
 * goes either through the public constructor or through the Builder, whose build() forwards to the
 * private constructor with no required-field check.
 */
package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/** The driver's grab of an order succeeded. */
public final class OspreyOrderStriveSuccReq extends Message {

    private static final long serialVersionUID = 0L;

    @ProtoField(tag = 1, type = Datatype.STRING)
    public final String oid;

    @ProtoField(tag = 2, type = Datatype.STRING)
    public final String driver_id;

    @ProtoField(tag = 3, type = Datatype.STRING)
    public final String msg;

    /**
     * All three parameters are Strings, so the compiler does not catch a mix-up of oid, driver_id
     * and msg.
     */
    public OspreyOrderStriveSuccReq(String oid, String driver_id, String msg) {
        this.oid = oid;
        this.driver_id = driver_id;
        this.msg = msg;
    }

    private OspreyOrderStriveSuccReq(Builder builder) {
        // Reuses the public constructor, then hands the builder to Wire's Message base.
        this(builder.oid, builder.driver_id, builder.msg);
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<OspreyOrderStriveSuccReq> {

        public String oid;
        public String driver_id;
        public String msg;

        public Builder() {
        }

        public Builder oid(String oid) {
            this.oid = oid;
            return this;
        }

        public Builder driver_id(String driver_id) {
            this.driver_id = driver_id;
            return this;
        }

        public Builder msg(String msg) {
            this.msg = msg;
            return this;
        }

        @Override
        public OspreyOrderStriveSuccReq build() {
            return new OspreyOrderStriveSuccReq(this);
        }
    }
}
