/*
 * Fans one push channel out to listeners by message type: the push layer hands onReceiveData the
 * raw bytes of the channel that getMsgType names, and every registered listener whose target types
 * hold the numeric msg_type gets a message. Listeners may change from any thread while dispatch
 * runs.
 */
package com.didi.sdk.foundation.push.didi.listener

import com.didi.sdk.business.api.DiLog
import com.didi.sdk.business.api.dmc.DmcDiPushListener
import com.didi.sdk.business.api.dmc.message.DmcMessage
import com.didi.sdk.dpush.AbsPushRcvDataListener
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.UnifyReq
import com.squareup.wire.Wire
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Receives the DMC pushes ([msgType]: a UnifyReq) and hands each registered DmcDiPushListener
 * whose target types hold the message's msg_type a DmcMessage with the body parsed into its type.
 */
open class DmcDiPushListenerInner(
    private val msgType: MsgType = MsgType.kMsgTypeDmcPushMessageReq
) : AbsPushRcvDataListener() {

    /**
     * A copy-on-write set: the dispatch loop walks a snapshot, and registering an equal listener
     * twice keeps one entry.
     */
    private val listeners = CopyOnWriteArraySet<DmcDiPushListener<*>>()

    fun register(listener: DmcDiPushListener<*>) {
        listeners.add(listener)
    }

    fun unregister(listener: DmcDiPushListener<*>) {
        listeners.remove(listener)
    }

    override fun getMsgType(): Int = msgType.value

    override fun onReceiveData(data: ByteArray?) {
        val req = try {
            // Null data ends the call before any parsing.
            Wire().parseFrom(data ?: return, UnifyReq::class.java)
        } catch (e: Exception) {
            DiLog.getInstance().info(TAG, "undecodable dmc push: $e")
            return
        }
        // msg_type travels as a string; a null or non-numeric one such as "abc" drops the push,
        // while "1001" reaches listeners that target 1001.
        val type = req.msg_type?.toIntOrNull() ?: return
        for (listener in listeners) {
            if (type in listener.getTargetMsgTypes()) {
                @Suppress("UNCHECKED_CAST")
                val typed = listener as DmcDiPushListener<Any?>
                // A failing listener is logged, and the loop goes on to the others.
                try {
                    typed.onReceived(DmcMessage(req, typed))
                } catch (th: Throwable) {
                    DiLog.getInstance().info(TAG, "${listener.javaClass.name} failed: $th")
                }
            }
        }
    }

    private companion object {
        const val TAG = "DmcDiPush -> "
    }
}
