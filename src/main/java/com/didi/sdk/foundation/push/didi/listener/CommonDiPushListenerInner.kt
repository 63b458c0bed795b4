/*
 * Decodes each received push as an AppPushMessageReq and reads its payload as UTF-8 text. It then
 * calls onReceived on every registered listener whose target type equals the message's type. The
 * MsgType it answers to is a constructor parameter that defaults to the common push type, and the
 * class is open.
 */
package com.didi.sdk.foundation.push.didi.listener

import com.didi.sdk.business.api.DiLog
import com.didi.sdk.business.api.dmc.CommonDiPushListener
import com.didi.sdk.dpush.AbsPushRcvDataListener
import com.didi.sdk.foundation.protobuf.AppPushMessageReq
import com.didi.sdk.foundation.protobuf.MsgType
import com.squareup.wire.Wire
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Receives the common pushes ([msgType]: an AppPushMessageReq with a JSON payload) and hands the
 * JSON to each registered CommonDiPushListener whose target type is the payload's type.
 */
open class CommonDiPushListenerInner(
    private val msgType: MsgType = MsgType.kMsgTypeCommonPushMessageReq
) : AbsPushRcvDataListener() {

    /**
     * A copy-on-write set ignores duplicates, and a listener added or removed during dispatch does
     * not change the loop already running.
     */
    private val listeners = CopyOnWriteArraySet<CommonDiPushListener>()

    fun register(listener: CommonDiPushListener) {
        listeners.add(listener)
    }

    fun unregister(listener: CommonDiPushListener) {
        listeners.remove(listener)
    }

    override fun getMsgType(): Int = msgType.value

    override fun onReceiveData(data: ByteArray?) {
        val msg = try {
            // Null data returns before parsing; a decode error is logged and the push is dropped.
            Wire().parseFrom(data ?: return, AppPushMessageReq::class.java)
        } catch (e: Exception) {
            DiLog.getInstance().info(TAG, "undecodable common push: $e")
            return
        }
        // Null when the push carries no payload, and listeners then receive null.
        val json = msg.payload?.utf8()
        for (listener in listeners) {
            if (listener.getTargetMsgType() == msg.type) {
                // A failing listener is logged and skipped, so later listeners still get the push.
                try {
                    listener.onReceived(json)
                } catch (th: Throwable) {
                    DiLog.getInstance().info(TAG, "${listener.javaClass.name} failed: $th")
                }
            }
        }
    }

    private companion object {
        const val TAG = "CommonDiPush -> "
    }
}
