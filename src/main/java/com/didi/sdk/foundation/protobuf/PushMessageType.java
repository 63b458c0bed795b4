/*
 * The numbers carried in AppPushMessageReq.type for app pushes, one per payload message class in
 * this package, from 1 to 5.
 */
package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.ProtoEnum;

/** The payload types of an app push ({@link AppPushMessageReq#type}). */
public enum PushMessageType implements ProtoEnum {
    kPushMessageTypeDriverNewOrderComingReq(1),
    kPushMessageTypeDriverOrderCancelledReq(2),
    kPushMessageTypeOspreyOrderStriveSuccReq(3),
    kPushMessageTypeOspreyOrderStriveFailReq(4),
    kPushMessageTypeOspreyOrderStrivedReq(5);

    /**
     * Wire encodes this number, not the ordinal.
     */
    private final int value;

    PushMessageType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
