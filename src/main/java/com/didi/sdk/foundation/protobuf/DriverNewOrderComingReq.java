/*
 * A Wire message with fifteen optional fields describing an offered order: ids and labels as
 * strings, counts and kinds as int32, and the start and destination each as a name plus latitude
 * and longitude doubles. Messages come from either the public constructor or the Builder. The
 * Builder's build() copies every field without a required-field check, so any field may come out
 * null.
 */
package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/** A new order offered to the driver. */
public final class DriverNewOrderComingReq extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * Each field is identified on the wire by its tag, not its name or position, so changing a tag
     * or datatype makes existing senders and receivers misread it.
     */
    @ProtoField(tag = 1, type = Datatype.STRING)
    public final String oid;

    /**
     * Boxed Integer so that null can stand for a field absent from the decoded message.
     */
    @ProtoField(tag = 2, type = Datatype.INT32)
    public final Integer order_type;

    @ProtoField(tag = 3, type = Datatype.STRING)
    public final String from;

    @ProtoField(tag = 4, type = Datatype.INT32)
    public final Integer product_category;

    @ProtoField(tag = 5, type = Datatype.INT32)
    public final Integer left_refuse_count;

    /**
     * INT32 values are varints; a negative value takes ten bytes on the wire.
     */
    @ProtoField(tag = 6, type = Datatype.INT32)
    public final Integer wait_time;

    @ProtoField(tag = 7, type = Datatype.STRING)
    public final String t_wait_desc;

    @ProtoField(tag = 8, type = Datatype.STRING)
    public final String trans_params;

    @ProtoField(tag = 9, type = Datatype.STRING)
    public final String order_desc;

    @ProtoField(tag = 10, type = Datatype.STRING)
    public final String start_name;

    /**
     * DOUBLE fields use a fixed 64-bit encoding. Tags 1 to 15 fit the field key in one byte:
     * start_lat's key is (11 << 3) | 1 = 89, while a tag of 16 or above needs a two-byte key.
     */
    @ProtoField(tag = 11, type = Datatype.DOUBLE)
    public final Double start_lat;

    @ProtoField(tag = 12, type = Datatype.DOUBLE)
    public final Double start_lng;

    @ProtoField(tag = 13, type = Datatype.STRING)
    public final String dest_name;

    /**
     * Set independently of dest_lng, so one can be present without the other.
     */
    @ProtoField(tag = 14, type = Datatype.DOUBLE)
    public final Double dest_lat;

    @ProtoField(tag = 15, type = Datatype.DOUBLE)
    public final Double dest_lng;

    /**
     * Arguments follow tag order, 1 to 15; neighbours often share a type, such as the Double lat
     * and lng pairs and the many Strings, so a swapped argument still compiles.
     */
    public DriverNewOrderComingReq(String oid, Integer order_type, String from, Integer product_category, Integer left_refuse_count, Integer wait_time, String t_wait_desc, String trans_params, String order_desc, String start_name, Double start_lat, Double start_lng, String dest_name, Double dest_lat, Double dest_lng) {
        this.oid = oid;
        this.order_type = order_type;
        this.from = from;
        this.product_category = product_category;
        this.left_refuse_count = left_refuse_count;
        this.wait_time = wait_time;
        this.t_wait_desc = t_wait_desc;
        this.trans_params = trans_params;
        this.order_desc = order_desc;
        this.start_name = start_name;
        this.start_lat = start_lat;
        this.start_lng = start_lng;
        this.dest_name = dest_name;
        this.dest_lat = dest_lat;
        this.dest_lng = dest_lng;
    }

    private DriverNewOrderComingReq(Builder builder) {
        this(builder.oid, builder.order_type, builder.from, builder.product_category, builder.left_refuse_count, builder.wait_time, builder.t_wait_desc, builder.trans_params, builder.order_desc, builder.start_name, builder.start_lat, builder.start_lng, builder.dest_name, builder.dest_lat, builder.dest_lng);
        // Called after the fields are assigned, handing the builder to Wire's Message base.
        setBuilder(builder);
    }

    /**
     * The mutable counterpart: set public fields or use the chained setters, each of which returns
     * the builder, then call build() once every wanted field is set.
     */
    public static final class Builder extends Message.Builder<DriverNewOrderComingReq> {

        public String oid;
        public Integer order_type;
        public String from;
        public Integer product_category;
        public Integer left_refuse_count;
        public Integer wait_time;
        public String t_wait_desc;
        public String trans_params;
        public String order_desc;
        public String start_name;
        public Double start_lat;
        public Double start_lng;
        public String dest_name;
        public Double dest_lat;
        public Double dest_lng;

        public Builder() {
        }

        public Builder oid(String oid) {
            this.oid = oid;
            return this;
        }

        public Builder order_type(Integer order_type) {
            this.order_type = order_type;
            return this;
        }

        public Builder from(String from) {
            this.from = from;
            return this;
        }

        public Builder product_category(Integer product_category) {
            this.product_category = product_category;
            return this;
        }

        public Builder left_refuse_count(Integer left_refuse_count) {
            this.left_refuse_count = left_refuse_count;
            return this;
        }

        public Builder wait_time(Integer wait_time) {
            this.wait_time = wait_time;
            return this;
        }

        public Builder t_wait_desc(String t_wait_desc) {
            this.t_wait_desc = t_wait_desc;
            return this;
        }

        public Builder trans_params(String trans_params) {
            this.trans_params = trans_params;
            return this;
        }

        public Builder order_desc(String order_desc) {
            this.order_desc = order_desc;
            return this;
        }

        public Builder start_name(String start_name) {
            this.start_name = start_name;
            return this;
        }

        public Builder start_lat(Double start_lat) {
            this.start_lat = start_lat;
            return this;
        }

        public Builder start_lng(Double start_lng) {
            this.start_lng = start_lng;
            return this;
        }

        public Builder dest_name(String dest_name) {
            this.dest_name = dest_name;
            return this;
        }

        public Builder dest_lat(Double dest_lat) {
            this.dest_lat = dest_lat;
            return this;
        }

        public Builder dest_lng(Double dest_lng) {
            this.dest_lng = dest_lng;
            return this;
        }

        /**
         * No checkRequiredFields call here, unlike AppPushMessageReq, since no field is marked
         * required.
         */
        @Override
        public DriverNewOrderComingReq build() {
            return new DriverNewOrderComingReq(this);
        }
    }
}
