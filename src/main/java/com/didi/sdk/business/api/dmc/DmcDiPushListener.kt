/*
 * Service-provider contract for a listener that receives typed DmcMessage payloads of several
 * message types; onReceived is declared to throw any Throwable.
 */
package com.didi.sdk.business.api.dmc

import com.didi.sdk.business.api.dmc.message.DmcMessage
import com.didichuxing.foundation.spi.annotation.ServiceProviderInterface

/**
 * 自定义消息数据监听
 *DiPush消息接收回调
 *长链消息接收Listener必须包含消息类型
 */
@ServiceProviderInterface
interface DmcDiPushListener<T> {

    @Throws(Throwable::class)
    fun onReceived(msg: DmcMessage<T>)

    //target msg type
    fun getTargetMsgTypes(): IntArray
}
