package com.didi.sdk.business.api.dmc

import com.didichuxing.foundation.spi.annotation.ServiceProviderInterface

//长链启动结果监听
@ServiceProviderInterface
interface OnStartPushListener {
    /**
     * Receives the start result as a single flag, isOffline: the mode the connection was started in.
     */
    fun onStartPush(isOffline: Boolean)
}
