package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.ProtoEnum;

/** The push link's message types. */
public enum MsgType implements ProtoEnum {
    /** App push: an {@link AppPushMessageReq} whose payload type is a {@link PushMessageType}. */
    kMsgTypeAppPushMessageReq(0x0101),
    /** Common push: an {@link AppPushMessageReq} with a JSON payload for a common listener. */
    kMsgTypeCommonPushMessageReq(0x0102),
    /** DMC push: a {@link UnifyReq}. */
    kMsgTypeDmcPushMessageReq(0x0103),
    kMsgTypeHhCommonPushMessageReq(0x0202),
    kMsgTypeHhDmcPushMessageReq(0x0203);

    private final int value;

    MsgType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
