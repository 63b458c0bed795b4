/*
 * Service-provider contract for a listener that receives a raw, nullable message string of one
 * message type.
 */
package com.didi.sdk.business.api.dmc

import com.didichuxing.foundation.spi.annotation.ServiceProviderInterface

@ServiceProviderInterface
interface CommonDiPushListener {
    @Throws(Throwable::class)
    fun onReceived(msg: String?)
    fun getTargetMsgType(): Int
}
