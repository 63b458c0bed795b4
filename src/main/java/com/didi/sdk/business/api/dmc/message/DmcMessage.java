/*
 * Wraps a pushed message as the common envelope fields plus a body typed by the caller. Both
 * constructors use Gson to turn the body JSON into T, whose type is resolved from the listener
 * passed in. Malformed JSON or a body that does not fit T makes the constructor throw
 * JsonParseException.
 */
package com.didi.sdk.business.api.dmc.message;

import com.didi.sdk.business.api.dmc.DmcDiPushListener;
import com.didi.sdk.foundation.protobuf.UnifyReq;
import com.didichuxing.foundation.util.TypeResolver;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import org.json.JSONObject;

/**
 * 服务推送的DMC消息；封装了消息体的公共属性和自定义属性
 */

public final class DmcMessage<T> {
    private static final String LOG_PREFIX = "DmcMsg -> ";

    /**
     * 以下7个字段为非透传字段；可以不用定义为@SerializedName
     */
    public Integer id;
    public String msgId;
    public String msgType;
    public Integer businessId;
    public Integer expireTime;
    public String level;
    public String media;

    /**
     * 消息体
     */
    public T msgBody;

    public @interface ErrorCode {
        int CODE_10034 = 10034;
        int CODE_15000 = 15000;
        int CODE_10011 = 10011;
        int CODE_990005 = 990005;
        int CODE_90001 = 90001;
        int CODE_90000 = 90000;
        int CODE_10061 = 10061;
        int CODE_16000 = 16000;
    }

    /**
     * Copies the seven envelope fields from the protobuf request and parses only msg_body into T.
     */
    public DmcMessage(final UnifyReq req, final DmcDiPushListener<T> listener)
            throws JsonParseException {
        this.id = req.id;
        this.msgId = req.msg_id;
        this.msgType = req.msg_type;
        this.businessId = req.business_id;
        this.expireTime = req.expire_time;
        this.level = req.level;
        this.media = req.media;

        Gson gson = new Gson();
        // The target type comes from TypeResolver applied to the listener, so the listener decides
        // what T becomes at runtime.
        this.msgBody = gson.fromJson(req.msg_body, TypeResolver.resolveType(listener));
    }

    public DmcMessage(final JSONObject jsonMsg, final DmcDiPushListener<T> listener)
            throws JsonParseException {
        // A bare JSON object has no envelope, so the ids and expiry get UnifyReq defaults and the
        // string fields become empty. The whole object is then parsed as the body.
        this.id = UnifyReq.DEFAULT_ID;
        this.msgId = "";
        this.msgType = "";
        this.businessId = UnifyReq.DEFAULT_BUSINESS_ID;
        this.expireTime = UnifyReq.DEFAULT_EXPIRE_TIME;
        this.level = "";
        this.media = "";

        Gson gson = new Gson();
        this.msgBody = gson.fromJson(jsonMsg.toString(), TypeResolver.resolveType(listener));
    }
}
