/*
 * A Wire message with a required int32 type and an optional bytes payload; the Builder is the only
 * path that checks the required field.
 */
package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import okio.ByteString;

/** The app-push wrapper: the payload's type (a PushMessageType value, or a common listener's target type) and its bytes. */
public final class AppPushMessageReq extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * Tag 1 is REQUIRED: build() fails through checkRequiredFields while this is null, but the
     * public constructor does not check it.
     */
    @ProtoField(tag = 1, type = Datatype.INT32, label = Label.REQUIRED)
    public final Integer type;

    /**
     * Raw bytes whose format depends on type; CommonDiPushListenerInner decodes them as UTF-8
     * JSON.
     */
    @ProtoField(tag = 2, type = Datatype.BYTES)
    public final ByteString payload;

    public AppPushMessageReq(Integer type, ByteString payload) {
        this.type = type;
        this.payload = payload;
    }

    private AppPushMessageReq(Builder builder) {
        this(builder.type, builder.payload);
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<AppPushMessageReq> {

        public Integer type;
        public ByteString payload;

        public Builder() {
        }

        public Builder type(Integer type) {
            this.type = type;
            return this;
        }

        public Builder payload(ByteString payload) {
            this.payload = payload;
            return this;
        }

        @Override
        public AppPushMessageReq build() {
            checkRequiredFields();
            return new AppPushMessageReq(this);
        }
    }
}
