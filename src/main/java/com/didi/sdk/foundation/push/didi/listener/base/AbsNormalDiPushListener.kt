/*
 * Base for typed app-push receivers: a subclass names the outer message type, the payload type it
 * wants and the payload class, and gets decoded payloads through onReceive. Decoding has two
 * stages, first the bytes as an AppPushMessageReq and then its payload as the subclass's class,
 * and a failure in either stage is logged without reaching onReceive.
 */
package com.didi.sdk.foundation.push.didi.listener.base

import com.didi.sdk.business.api.DiLog
import com.didi.sdk.dpush.AbsPushRcvDataListener
import com.didi.sdk.foundation.protobuf.AppPushMessageReq
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.squareup.wire.Message
import com.squareup.wire.Wire

/**
 * Receives the app pushes of [getMsgTypeEnum], keeps those whose payload type is
 * [getPayloadTypeEnum], decodes the payload into [getPayloadMsgTypeClazz] and hands it to
 * [onReceive].
 */
abstract class AbsNormalDiPushListener<T : Message> : AbsPushRcvDataListener(), DiPushListener {

    abstract fun getMsgTypeEnum(): MsgType

    abstract fun getPayloadTypeEnum(): PushMessageType

    abstract fun getPayloadMsgTypeClazz(): Class<T>

    abstract fun onReceive(msg: T)

    override fun getMsgType(): Int = getMsgTypeEnum().value

    override fun onReceiveData(data: ByteArray?) {
        val payload: T = try {
            val wrapper = WIRE.parseFrom(data ?: return, AppPushMessageReq::class.java)
            // A push carrying another payload type is dropped without a log.
            if (wrapper.type != getPayloadTypeEnum().value) {
                return
            }
            // A missing payload decodes as an empty message with default fields.
            val bytes = wrapper.payload?.toByteArray() ?: ByteArray(0)
            WIRE.parseFrom(bytes, getPayloadMsgTypeClazz())
        } catch (e: Exception) {
            DiLog.getInstance().info(TAG, "undecodable push for ${javaClass.name}: $e")
            return
        }
        // Runs outside the try, so an exception thrown by onReceive reaches the caller unlogged.
        onReceive(payload)
    }

    companion object {
        private const val TAG = "NormalDiPush -> "
        private val WIRE = Wire()
    }
}
