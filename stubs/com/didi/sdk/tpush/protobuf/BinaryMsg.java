/*
 * Unlike Wire-generated messages, which override equals and hashCode over their fields, this stub
 * keeps the identity equality it inherits. Two packets with the same type, payload and city are
 * therefore not equal here.
 */
package com.didi.sdk.tpush.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import okio.ByteString;

/** Stand-in for the push SDK's wire packet: a message type, its payload and the sender's city. */
public final class BinaryMsg extends Message {

    private static final long serialVersionUID = 0L;

    public static final Long DEFAULT_CITY_ID = 0L;

    @ProtoField(tag = 1, type = Datatype.INT32, label = Label.REQUIRED)
    public final Integer type;

    @ProtoField(tag = 2, type = Datatype.BYTES, label = Label.REQUIRED)
    public final ByteString payload;

    @ProtoField(tag = 3, type = Datatype.INT64)
    public final Long city_id;

    @ProtoField(tag = 4, type = Datatype.STRING)
    public final String location_country;

    @ProtoField(tag = 5, type = Datatype.STRING)
    public final String location_cityid;

    public BinaryMsg(Integer type, ByteString payload, Long city_id, String location_country, String location_cityid) {
        this.type = type;
        this.payload = payload;
        this.city_id = city_id;
        this.location_country = location_country;
        this.location_cityid = location_cityid;
    }

    private BinaryMsg(Builder builder) {
        this(builder.type, builder.payload, builder.city_id, builder.location_country, builder.location_cityid);
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<BinaryMsg> {

        public Integer type;
        public ByteString payload;
        public Long city_id;
        public String location_country;
        public String location_cityid;

        public Builder() {
        }

        public Builder(BinaryMsg message) {
            super(message);
            if (message == null) {
                return;
            }
            this.type = message.type;
            this.payload = message.payload;
            this.city_id = message.city_id;
            this.location_country = message.location_country;
            this.location_cityid = message.location_cityid;
        }

        public Builder type(Integer type) {
            this.type = type;
            return this;
        }

        public Builder payload(ByteString payload) {
            this.payload = payload;
            return this;
        }

        public Builder city_id(Long city_id) {
            this.city_id = city_id;
            return this;
        }

        public Builder location_country(String location_country) {
            this.location_country = location_country;
            return this;
        }

        public Builder location_cityid(String location_cityid) {
            this.location_cityid = location_cityid;
            return this;
        }

        @Override
        public BinaryMsg build() {
            checkRequiredFields();
            return new BinaryMsg(this);
        }
    }
}
